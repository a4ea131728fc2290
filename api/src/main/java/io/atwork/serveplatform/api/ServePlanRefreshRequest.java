/*
 * Carries an app id, a plan id and a completed count into ServePlanService.refresh. Callers get an
 * instance through newBuilder, set the fields they need, then call build. The class exposes only
 * getters, so a request's values are fixed once it is built.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class ServePlanRefreshRequest implements Serializable {

    private static final long serialVersionUID = 5064941777061103684L;

    private String appId;

    private String planId;

    /**
     * A count with no range check; if the builder never sets it, it stays 0.
     */
    private int completeds;

    /**
     * Leaves both ids null and the count at 0.
     */
    ServePlanRefreshRequest() {
    }

    /**
     * Copies the builder's current values, so later setter calls on the same builder do not change
     * this request.
     */
    ServePlanRefreshRequest(Builder builder) {
        this.planId = builder.planId;
        this.appId = builder.appId;
        this.completeds = builder.completeds;
    }

    public String planId() {
        return planId;
    }

    public String appId() {
        return appId;
    }

    public int completeds() {
        return completeds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Setters return the builder for chaining, and no field is validated. Each build call makes a
     * new request from the values set so far.
     */
    public static class Builder {
        String appId;
        String planId;
        int completeds;
        Builder() {
        }
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }
        public Builder planId(String planId) {
            this.planId = planId;
            return this;
        }
        public Builder completeds(int completeds) {
            this.completeds = completeds;
            return this;
        }
        public ServePlanRefreshRequest build() {
            return new ServePlanRefreshRequest(this);
        }
    }
}
