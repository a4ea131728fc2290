/*
 * Carries one service message: its type, a body of named values, an id and a timestamp. Messages
 * start from ServeMsg.type(...), which returns a Builder that already holds a generated serveId
 * and the current time, so callers usually only add body entries before build(). asMap() flattens
 * a message into a single map.
 */
package io.atwork.serveplatform.domain;

import com.google.common.collect.Maps;

import io.atworkcommons.UUIDGenerator;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务消息
 *
 */
public class ServeMsg implements Serializable {

    private static final long serialVersionUID = 3797186758003554184L;

    public static final String TYPE = "type";
    public static final String BODY = "body";

    private Type type;
    /**
     * 内容
     */
    private Map<String, Object> body;
    private String serveId;
    private long serveTime;

    public enum Type {
        SUBSCRIBE,
        UNSUBSCRIBE,
        EVENT,
        TEXT,
        IMAGE,
        FILE,
        VOICE,
        VIDEO,
        NOTICE,
        LOC,
        ARTICLE;
    }

    ServeMsg() {
    }

    ServeMsg(Builder builder) {
        this.type = builder.type;
        this.body = builder.body;
        this.serveId = builder.serveId;
        this.serveTime = builder.serveTime;
    }

    public Type type() {
        return type;
    }

    /**
     * The cast is unchecked, so the caller's assignment fixes T. A value of another type fails
     * with ClassCastException at that assignment, and a missing name gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T body(String name) {
        return (T) this.body().get(name);
    }

    public Map<String, Object> body() {
        return body;
    }

    public String serveId() {
        return serveId;
    }

    public long serveTime() {
        return serveTime;
    }

    /**
     * Body entries are copied first and "type" is put last, so a body entry under the key "type"
     * is replaced by the type name, e.g. TEXT.
     */
    public Map<String, Object> asMap() {
        Map<String, Object> map = Maps.newHashMap();
        map.putAll(body);
        map.put(TYPE, type.name());
        return map;
    }

    public static Builder type(String type) {
        // Upper-cases first, so "text" becomes TEXT. A null name stays null and makes valueOf
        // throw NullPointerException.
        return ServeMsg.type(Type.valueOf(StringUtils.upperCase(type)));
    }

    public static Builder type(Type type) {
        return new Builder(type);
    }

    public static class Builder {

        Type type;
        Map<String, Object> body = Maps.newHashMap();
        String serveId = UUIDGenerator.nextUUID();
        long serveTime = System.currentTimeMillis();

        Builder(Type type) {
            this.type = type;
        }

        public Builder body(String name, Object value) {
            body.put(name, value);
            return this;
        }

        /**
         * Replaces any entries added earlier with body(name, value) by a copy of the given map;
         * later body(name, value) calls add to that copy.
         */
        public Builder body(Map<String, Object> body) {
            this.body = Maps.newHashMap(body);
            return this;
        }

        public Builder serveId(String serveId) {
            this.serveId = serveId;
            return this;
        }

        public Builder serveTime(long serveTime) {
            this.serveTime = serveTime;
            return this;
        }

        public ServeMsg build() {
            return new ServeMsg(this);
        }
    }
}
