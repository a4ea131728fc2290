/*
 * Holds a tenant, client, device and message as a Task. Values are set only through Builder, whose
 * package-private fields the constructor copies. The instance offers no setters, so a built task
 * keeps what the builder held at build time.
 */
package io.atwork.serveplatform.schdcenter;

import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.schdcenter.api.Task;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * A message a client sent to a serve app, with the session it came from. Client2ServeAppHandler
 * records it and hands it on as a ServeTask.
 */
public class Client2ServeAppTask implements Task {

    private static final long serialVersionUID = -2846391046730781524L;

    private String tenantId;

    private String clientId;

    private String deviceId;

    private Message message;

    /**
     * Leaves every field null; the builder path is the only one that sets them.
     */
    Client2ServeAppTask() {
    }

    /**
     * Copies the four builder fields without checks; the message object is shared with the
     * builder, not copied.
     */
    Client2ServeAppTask(Builder builder) {
        this.tenantId = builder.tenantId;
        this.clientId = builder.clientId;
        this.deviceId = builder.deviceId;
        this.message = builder.message;
    }

    public String tenantId() {
        return tenantId;
    }

    public String clientId() {
        return clientId;
    }

    public String deviceId() {
        return deviceId;
    }

    public Message message() {
        return message;
    }

    @Override
    public String toString() {
        // Lists every field by reflection in short-prefix style, the message through its own
        // toString.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String tenantId;
        String clientId;
        String deviceId;
        Message message;

        Builder() {
        }

        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder message(Message message) {
            this.message = message;
            return this;
        }

        /**
         * No field is required: building with none set gives a task whose accessors all return
         * null.
         */
        public Client2ServeAppTask build() {
            return new Client2ServeAppTask(this);
        }
    }
}
