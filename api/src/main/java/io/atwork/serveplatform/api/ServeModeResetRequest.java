/*
 * Request that sets an application's mode, built through a fluent Builder holding tenantId, appId
 * and appMode. build() copies these into a request with accessors only. Unlike
 * ServeAppAddRequest's builder, there are no mode shortcuts, and no check on appMode or the ids.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class ServeModeResetRequest implements Serializable {

    private static final long serialVersionUID = -3251062406215009492L;
    
    private String tenantId;
    private String appId;
    private String appMode;

    ServeModeResetRequest(){}
    
    /**
     * Straight copy of the three builder fields; unset ones remain null.
     */
    ServeModeResetRequest(Builder builder) {
        this.tenantId = builder.tenantId;
        this.appId = builder.appId;
        this.appMode = builder.appMode;
    }

    public String tenantId() {
        return tenantId;
    }

    public String appId() {
        return appId;
    }

    public String appMode() {
        return appMode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String tenantId;
        String appId;
        String appMode;
    
    
        Builder(){}
    
        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }
    
        /**
         * Any string is accepted; nothing here limits it to the values ServeAppAddRequest's
         * shortcuts produce.
         */
        public Builder appMode(String appMode) {
            this.appMode = appMode;
            return this;
        }
    
        public ServeModeResetRequest build() {
            return new ServeModeResetRequest(this);
        }
    }
}
