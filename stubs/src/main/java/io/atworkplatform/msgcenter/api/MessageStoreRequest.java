package io.atworkplatform.msgcenter.api;

import java.io.Serializable;

/**
 * Stand-in for the platform's message center API: asks to keep a message in a tenant's history,
 * or among the offline messages of its owner.
 */
public class MessageStoreRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        HISTORY,
        OFFLINE
    }

    private Type type;
    private String tenantId;
    private String owner;
    private Message message;

    MessageStoreRequest(Builder builder) {
        this.type = builder.type;
        this.tenantId = builder.tenantId;
        this.owner = builder.owner;
        this.message = builder.message;
    }

    public Type type() {
        return type;
    }

    public String tenantId() {
        return tenantId;
    }

    public String owner() {
        return owner;
    }

    public Message message() {
        return message;
    }

    public static Builder historyType() {
        return new Builder(Type.HISTORY);
    }

    public static Builder offlineType() {
        return new Builder(Type.OFFLINE);
    }

    public static class Builder {
        Type type;
        String tenantId;
        String owner;
        Message message;

        Builder(Type type) {
            this.type = type;
        }

        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder owner(String owner) {
            this.owner = owner;
            return this;
        }

        public Builder message(Message message) {
            this.message = message;
            return this;
        }

        public MessageStoreRequest build() {
            return new MessageStoreRequest(this);
        }
    }
}
