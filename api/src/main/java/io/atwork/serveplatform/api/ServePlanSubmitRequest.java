/*
 * Carries what ServePlanService.submit needs to create a plan: app, tenant, material, operator,
 * and two sets of allowed scopes and client ids. Values enter through the Builder, and build hands
 * them to the package-private constructor, which shares rather than copies the two sets. Both sets
 * start out empty, so a caller that never sets them gets empty sets, not null.
 */
package io.atwork.serveplatform.api;

import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Set;

public class ServePlanSubmitRequest implements Serializable {

    private static final long serialVersionUID = -1047894079238952544L;

    /**
     * ID of the app submited this service plan.
     */
    private String appId;

    /**
     * ID of the tenant which send service plan to.
     */
    private String tenantId;

    /**
     * ID of the serve material.
     */
    private String materialId;

    /**
     * Operator's account.
     */
    private String operator;

    /**
     * The scopes which clients can serve.
     */
    private Set<String> scopes = Sets.newHashSet();

    /**
     * The client ids which client can serve.
     */
    private Set<String> clientIds = Sets.newHashSet();

    /**
     * Keeps the empty sets from the field initializers; every string stays null.
     */
    ServePlanSubmitRequest() {
    }

    /**
     * The scopes and clientIds sets are assigned by reference, so the request and the builder hold
     * the same set objects. Adding to a set passed into the builder after build also changes what
     * the request returns.
     */
    ServePlanSubmitRequest(Builder builder) {
        this.appId = builder.appId;
        this.tenantId = builder.tenantId;
        this.materialId = builder.materialId;
        this.operator = builder.operator;
        this.scopes = builder.scopes;
        this.clientIds = builder.clientIds;
    }

    public String appId() {
        return appId;
    }

    public String tenantId() {
        return tenantId;
    }

    public String materialId() {
        return materialId;
    }

    public String operator() {
        return operator;
    }

    /**
     * Returns the stored set itself, so a caller can modify the request's contents through it.
     */
    public Set<String> scopes() {
        return scopes;
    }

    public Set<String> clientIds() {
        return clientIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String appId;
        String tenantId;
        String materialId;
        String operator;
        /**
         * The default for each set is a new empty HashSet per builder. Passing null to scopes or
         * clientIds replaces it, and that null reaches the request.
         */
        Set<String> scopes = Sets.newHashSet();
        Set<String> clientIds = Sets.newHashSet();
        Builder() {
        }
        public Builder materialId(String materialId) {
            this.materialId = materialId;
            return this;
        }
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }
        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }
        /**
         * Stores the caller's set as given, without copying it or checking it for null.
         */
        public Builder scopes(Set<String> scopes) {
            this.scopes = scopes;
            return this;
        }
        public Builder clientIds(Set<String> clientIds) {
            this.clientIds = clientIds;
            return this;
        }
        public ServePlanSubmitRequest build() {
            return new ServePlanSubmitRequest(this);
        }
    }
}
