package io.atworkplatform.msgcenter.api;

import io.atworkcommons.UUIDGenerator;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the platform's message center API: a message from one party to another. A new
 * message gets a delivery id and the current time unless they are set.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        SERVE_NO
    }

    private Type type;
    private String from;
    private String to;
    private Map<String, Object> body;
    private String deliveryId;
    private long deliveryTime;

    Message(Builder builder) {
        this.type = builder.type;
        this.from = builder.from;
        this.to = builder.to;
        this.body = builder.body;
        this.deliveryId = builder.deliveryId;
        this.deliveryTime = builder.deliveryTime;
    }

    public Type type() {
        return type;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public Map<String, Object> body() {
        return body;
    }

    public String deliveryId() {
        return deliveryId;
    }

    public long deliveryTime() {
        return deliveryTime;
    }

    public static Builder serveNoType() {
        return new Builder(Type.SERVE_NO);
    }

    public static class Builder {
        Type type;
        String from;
        String to;
        Map<String, Object> body = new LinkedHashMap<>();
        String deliveryId = UUIDGenerator.nextUUID();
        long deliveryTime = System.currentTimeMillis();

        Builder(Type type) {
            this.type = type;
        }

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder to(String to) {
            this.to = to;
            return this;
        }

        public Builder body(Map<String, Object> body) {
            this.body.putAll(body);
            return this;
        }

        public Builder body(String key, Object value) {
            this.body.put(key, value);
            return this;
        }

        public Builder deliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
            return this;
        }

        public Builder deliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
            return this;
        }

        public Message build() {
            return new Message(this);
        }
    }
}
