/*
 * Holds one starred message as returned by StarMsgQueryService: its own id, the message id, app
 * id, remarks, operator, the message's time and the time it was starred. Instances are built
 * through the Builder, whose setters may be called in any order. Only getters are exposed, so a
 * record is read-only once built.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class StarMsgRecord implements Serializable {

    private static final long serialVersionUID = -7451477094569418907L;

    /**
     * A separate field from msgId, filled in by its own builder setter.
     */
    private String id;

    private String msgId;

    private String appId;

    private String remarks;

    private String operator;

    /**
     * Holds the message's own timestamp, which is not the starring time; the two longs are never
     * derived from each other.
     */
    private long msgTime;

    /**
     * Defaults to 0 when the builder never sets it; nothing stamps the current time.
     */
    private long starTime;

    StarMsgRecord() {
    }

    /**
     * Copies every builder field; assignment order does not matter, since each field is
     * independent.
     */
    StarMsgRecord(Builder builder) {
        this.id = builder.id;
        this.msgId = builder.msgId;
        this.appId = builder.appId;
        this.remarks = builder.remarks;
        this.operator = builder.operator;
        this.starTime = builder.starTime;
        this.msgTime = builder.msgTime;
    }

    public String id() {
        return id;
    }

    public String msgId() {
        return msgId;
    }

    public String appId() {
        return appId;
    }

    public String remarks() {
        return remarks;
    }

    public String operator() {
        return operator;
    }

    public long starTime() {
        return starTime;
    }

    public long msgTime() {
        return msgTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * No setter checks its input, and unset strings stay null while unset times stay 0. Each build
     * call makes a new record.
     */
    public static class Builder {
        String id;
        String msgId;
        String appId;
        String remarks;
        String operator;
        long msgTime;
        long starTime;
        Builder() {
        }
        public Builder id(String id) {
            this.id = id;
            return this;
        }
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }
        public Builder msgId(String msgId) {
            this.msgId = msgId;
            return this;
        }
        public Builder remarks(String remarks) {
            this.remarks = remarks;
            return this;
        }
        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }
        public Builder starTime(long starTime) {
            this.starTime = starTime;
            return this;
        }
        public Builder msgTime(long msgTime) {
            this.msgTime = msgTime;
            return this;
        }
        public StarMsgRecord build() {
            return new StarMsgRecord(this);
        }
    }
}
