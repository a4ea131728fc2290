/*
 * Carries an app id, a plan id and an expected count into ServePlanService.startup. An instance is
 * built through newBuilder, then the chained setters, then build, and only getters are exposed
 * afterwards.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class ServePlanStartupRequest implements Serializable {

    private static final long serialVersionUID = 5064941777061103684L;

    private String appId;

    private String planId;

    /**
     * An int with no range check; it is 0 when never set.
     */
    private int expects;

    ServePlanStartupRequest() {
    }

    /**
     * Takes a snapshot of the builder's values, so one builder can produce several requests.
     */
    ServePlanStartupRequest(Builder builder) {
        this.planId = builder.planId;
        this.appId = builder.appId;
        this.expects = builder.expects;
    }

    public String appId() {
        return appId;
    }

    public String planId() {
        return planId;
    }

    public int expects() {
        return expects;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * No setter checks its input, so a blank id or a negative count passes through unchanged.
     */
    public static class Builder {
        String appId;
        String planId;
        int expects;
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
        public Builder expects(int expects) {
            this.expects = expects;
            return this;
        }
        public ServePlanStartupRequest build() {
            return new ServePlanStartupRequest(this);
        }
    }
}
