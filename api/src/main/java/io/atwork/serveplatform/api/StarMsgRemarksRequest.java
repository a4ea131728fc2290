/*
 * Carries a new remarks text for a starred item into StarMsgService.remarks, identified by star id
 * and app id. An instance is assembled with the chained Builder and read through getters only.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class StarMsgRemarksRequest implements Serializable {

    private static final long serialVersionUID = -4364135841154005572L;

    /**
     * The star's id, set only through the builder and never validated.
     */
    private String starId;

    private String appId;

    /**
     * New remarks text; null or blank values are passed through unchanged.
     */
    private String remarks;

    StarMsgRemarksRequest() {
    }

    StarMsgRemarksRequest(Builder builder) {
        this.starId = builder.starId;
        this.appId = builder.appId;
        this.remarks = builder.remarks;
    }

    public String starId() {
        return starId;
    }

    public String appId() {
        return appId;
    }

    public String remarks() {
        return remarks;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Setters accept anything and return the builder, and build copies the current values into a
     * new request.
     */
    public static class Builder {
        String starId;
        String appId;
        String remarks;
        Builder() {
        }
        public Builder starId(String starId) {
            this.starId = starId;
            return this;
        }
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }
        public Builder remarks(String remarks) {
            this.remarks = remarks;
            return this;
        }
        public StarMsgRemarksRequest build() {
            return new StarMsgRemarksRequest(this);
        }
    }
}
