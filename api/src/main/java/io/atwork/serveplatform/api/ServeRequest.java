/*
 * Carries one request into ServeService.serve: tenant, app and client ids, a type string, a map
 * body, a request id and a creation time. Everything is set through the chained Builder, and build
 * copies the builder's values into the request. Unlike ServeResult's builder, this one generates
 * nothing itself, so the id and time are whatever the caller supplies.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.Map;

public class ServeRequest implements Serializable {

    private static final long serialVersionUID = 5941714848899022495L;

    /**
     * The tenant's id.
     */
    private String tenantId;

    /**
     * The  application's id of the tenant.
     */
    private String appId;

    /**
     * The client's id which could serve the request.
     */
    private String clientId;

    /**
     * Type for serve request.
     */
    private String type;

    /**
     * Body of the serve request.
     */
    private Map<String, Object> body;

    /**
     * Unique id assigned to every serve request.
     */
    private String requestId;

    /**
     * Time when the serve request been created.
     */
    private long requestTime;

    /**
     * Leaves every reference field null and requestTime at 0.
     */
    ServeRequest() {
    }

    /**
     * The body map is copied by reference, so changes made to it after build show up in the
     * request.
     */
    ServeRequest(Builder builder) {
        this.tenantId = builder.tenantId;
        this.appId = builder.appId;
        this.clientId = builder.clientId;
        this.type = builder.type;
        this.body = builder.body;
        this.requestId = builder.requestId;
        this.requestTime = builder.requestTime;
    }

    public String tenantId() {
        return tenantId;
    }

    public String appId() {
        return appId;
    }

    public String clientId() {
        return clientId;
    }

    public String type() {
        return type;
    }

    /**
     * Returns the stored map itself, which may be null if the builder never set a body.
     */
    public Map<String, Object> body() {
        return body;
    }

    public String requestId() {
        return requestId;
    }

    public long requestTime() {
        return requestTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String tenantId;
        String appId;
        String clientId;
        String type;
        Map<String, Object> body;
        /**
         * No default is generated here; if the caller never sets it, requestId is null.
         */
        String requestId;
        /**
         * Defaults to 0 rather than the current time, so a caller that forgets requestTime gets a
         * request stamped at epoch 0.
         */
        long requestTime;
        Builder() {
        }
        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }
        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }
        public Builder type(String type) {
            this.type = type;
            return this;
        }
        /**
         * Stores the map reference as given, with no copy or null check.
         */
        public Builder body(Map<String, Object> body) {
            this.body = body;
            return this;
        }
        public Builder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }
        public Builder requestTime(long requestTime) {
            this.requestTime = requestTime;
            return this;
        }
        public ServeRequest build() {
            return new ServeRequest(this);
        }
    }
}
