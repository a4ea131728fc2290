/*
 * Carries a typed result back from ServeService.serve, made up of a type, a map body, a result id
 * and a creation time. The only way in is the static type method, which makes a Builder that
 * already holds a fresh id and the current time. A caller may override either before build.
 */
package io.atwork.serveplatform.api;

import io.atworkcommons.UUIDGenerator;

import java.io.Serializable;
import java.util.Map;

public class ServeResult implements Serializable {

    private static final long serialVersionUID = 8804013004181124660L;

    /**
     * The serving result's type.
     */
    private String type;

    /**
     * The appropriate to the type of data carried by the service record.
     */
    private Map<String, Object> body;

    /**
     * The unique ID of a service cycle.
     */
    private String resultId;

    /**
     * The time the serve result been created.
     */
    private long resultTime;

    ServeResult() {
    }

    ServeResult(Builder builder) {
        this.type = builder.type;
        this.body = builder.body;
        this.resultId = builder.resultId;
        this.resultTime = builder.resultTime;
    }

    public String type() {
        return type;
    }

    public Map<String, Object> body() {
        return body;
    }

    public String resultId() {
        return resultId;
    }

    public long resultTime() {
        return resultTime;
    }

    /**
     * Static entry point to the builder; the type is required up front and is never changed
     * afterwards, since the builder has no type setter.
     */
    public static Builder type(String type) {
        return new Builder(type);
    }

    public static class Builder {
        String type;
        Map<String, Object> body;
        /**
         * Generated once when the builder is created, so each builder yields a new id unless the
         * caller overrides it. Several build calls on one builder share that id.
         */
        String resultId = UUIDGenerator.nextUUID();
        /**
         * The time is taken when the builder is created, not when build runs; a builder made at
         * 1000 ms and built at 1500 ms still carries 1000.
         */
        long resultTime = System.currentTimeMillis();
        Builder(String type) {
            this.type = type;
        }
        public Builder body(Map<String, Object> body) {
            this.body = body;
            return this;
        }
        public Builder resultId(String resultId) {
            this.resultId = resultId;
            return this;
        }
        public Builder resultTime(long resultTime) {
            this.resultTime = resultTime;
            return this;
        }
        /**
         * Copies the builder's values, and the body map is shared by reference.
         */
        public ServeResult build() {
            return new ServeResult(this);
        }
    }
}
