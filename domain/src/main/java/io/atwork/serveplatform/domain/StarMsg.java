/*
 * Persists a starred message of a service account: which message, who starred it, when, and a
 * remark. The Builder supplies a generated id and the current time as starTime; msgTime stays 0
 * unless msgTime(long) is called.
 */
package io.atwork.serveplatform.domain;

import io.atworkcommons.UUIDGenerator;

import java.io.Serializable;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 精选消息
 *
 */
@Entity
@Table(name = "serve_star_msgs")
@Access(AccessType.FIELD)
public class StarMsg implements Serializable {

    private static final long serialVersionUID = -6137866336379392580L;

    @Id
    @Column(name = "id")
    private String id;
    @Column(name = "app_id")
    private String appId;
    /**
     * 使用消息的 serveId 作为参考
     */
    @Column(name = "msg_id")
    private String msgId;
    @Column(name = "remarks")
    private String remarks;
    @Column(name = "operator")
    private String operator;
    @Column(name = "star_time")
    private long starTime;
    /**
     * Kept apart from starTime, so the message's own time and the time it was starred can differ.
     */
    @Column(name = "msg_time")
    private long msgTime;

    /**
     * for jpa
     */
    StarMsg() {
    }

    StarMsg(Builder builder) {
        this.id = builder.id;
        this.appId = builder.appId;
        this.msgId = builder.msgId;
        this.remarks = builder.remarks;
        this.operator = builder.operator;
        this.starTime = builder.starTime;
        this.msgTime = builder.msgTime;
    }

    public String id() {
        return id;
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

    /**
     * The only setter, so after building, the remark is the only field that can be edited; every
     * other column keeps the value the builder gave it.
     */
    public void remarks(String remarks) {
        this.remarks = remarks;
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

    public static class Builder {

        /**
         * Each builder draws a new id from UUIDGenerator when it is created. Stars built from
         * separate builders get separate ids, while calling build() twice on one builder gives two
         * objects with the same id.
         */
        String id = UUIDGenerator.nextUUID();
        String appId;
        String msgId;
        String remarks;
        String operator;
        long msgTime;
        /**
         * Taken when the builder is created, not at build(); starTime(long) replaces it.
         */
        long starTime = System.currentTimeMillis();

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

        public StarMsg build() {
            return new StarMsg(this);
        }
    }
}
