/*
 * Request for registering an application under a tenant, with an sn and a mode. It is assembled
 * through a fluent Builder whose three shortcuts set the mode strings "DIRECT", "EDIT" and "DEV".
 * The constructors are package-private, so callers outside the package must use newBuilder(). No
 * field is validated or defaulted, so an omitted mode stays null.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class ServeAppAddRequest implements Serializable {

    private static final long serialVersionUID = 1079657380348098485L;

    private String tenantId;
    private String appId;
    private String sn;
    private String mode;

    ServeAppAddRequest(){}
    
    /**
     * Copies the four builder fields; the request keeps no reference to the builder afterwards.
     */
    ServeAppAddRequest(Builder builder) {
        this.tenantId = builder.tenantId;
        this.appId = builder.appId;
        this.sn = builder.sn;
        this.mode = builder.mode;
    }

    public String tenantId() {
        return tenantId;
    }

    public String appId() {
        return appId;
    }

    public String sn() {
        return sn;
    }

    public String mode() {
        return mode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Setters overwrite without checks, so a later call replaces an earlier one:
     * directMode().devMode() yields mode "DEV".
     */
    public static class Builder {
        String tenantId;
        String appId;
        String sn;
        String mode;
    
    
        Builder(){}
    
        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }
    
        public Builder sn(String sn) {
            this.sn = sn;
            return this;
        }
    
        /**
         * Accepts any string, including values other than the three the shortcuts produce.
         */
        public Builder mode(String mode) {
            this.mode = mode;
            return this;
        }
        
        public Builder directMode() {
            return mode("DIRECT");
        }
        
        public Builder editMode() {
            return mode("EDIT");
        }
        
        public Builder devMode() {
            return mode("DEV");
        }
    
        /**
         * Each call yields a separate request from the builder's current state.
         */
        public ServeAppAddRequest build() {
            return new ServeAppAddRequest(this);
        }
    }
}
