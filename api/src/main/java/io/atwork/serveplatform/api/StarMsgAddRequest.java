/*
 * Carries the data for starring a message into StarMsgService.star: app id, message id, remarks,
 * operator and message time. Values go through the chained Builder and build. Unlike the delete
 * and get requests, nothing here checks for blank ids, so a request built with no setter calls has
 * null strings and a time of 0.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class StarMsgAddRequest implements Serializable {

    private static final long serialVersionUID = -3164276929923863405L;

    private String appId;

    private String msgId;

    private String remarks;

    private String operator;

    /**
     * A long timestamp supplied by the caller; it is 0 if never set, and the builder does not
     * default it to the current time.
     */
    private long msgTime;

    /**
     * Leaves all strings null and msgTime at 0.
     */
    StarMsgAddRequest() {
    }

    /**
     * Copies all five builder values, so later changes to the builder do not affect this request.
     */
    StarMsgAddRequest(Builder builder) {
        this.appId = builder.appId;
        this.msgId = builder.msgId;
        this.remarks = builder.remarks;
        this.operator = builder.operator;
        this.msgTime = builder.msgTime;
    }

    public String appId() {
        return appId;
    }

    public String msgId() {
        return msgId;
    }

    public String remarks() {
        return remarks;
    }

    public String operator() {
        return operator;
    }

    public long msgTime() {
        return msgTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Setters accept any value, including null or blank ids, and each build call creates a
     * separate request.
     */
    public static class Builder {
        String appId;
        String msgId;
        String remarks;
        String operator;
        long msgTime;
        Builder() {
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
        public Builder msgTime(long msgTime) {
            this.msgTime = msgTime;
            return this;
        }
        public StarMsgAddRequest build() {
            return new StarMsgAddRequest(this);
        }
    }
}
