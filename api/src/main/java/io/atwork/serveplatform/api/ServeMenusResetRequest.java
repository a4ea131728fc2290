/*
 * Request that replaces an application's whole menu tree, assembled through a fluent Builder. The
 * tenant, the app and the new top-level menus are copied into a request with accessors only. No
 * field is validated here, unlike the get and delete requests, which assert their ids. The
 * appMenus list is passed by reference from caller to builder to request.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

public class ServeMenusResetRequest implements Serializable {

    private static final long serialVersionUID = -5789889321151112599L;

    private String tenantId;
    private String appId;
    private List<ServeMenuRecord> appMenus;

    ServeMenusResetRequest() {
    }

    /**
     * Copies the three builder fields; appMenus keeps the same list instance the caller supplied.
     */
    ServeMenusResetRequest(Builder builder) {
        this.tenantId = builder.tenantId;
        this.appId = builder.appId;
        this.appMenus = builder.appMenus;
    }

    public String tenantId() {
        return tenantId;
    }

    public String appId() {
        return appId;
    }

    public List<ServeMenuRecord> appMenus() {
        return appMenus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String tenantId;
        String appId;
        List<ServeMenuRecord> appMenus;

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
         * Stores the list without copying or a null check, so null stays null in the built
         * request.
         */
        public Builder appMenus(List<ServeMenuRecord> appMenus) {
            this.appMenus = appMenus;
            return this;
        }

        public ServeMenusResetRequest build() {
            return new ServeMenusResetRequest(this);
        }
    }
    
    
    
}
