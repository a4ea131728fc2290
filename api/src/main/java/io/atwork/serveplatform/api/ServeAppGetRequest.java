/*
 * Lookup key for one application within a tenant; the public constructor checks that both ids are
 * not blank before storing them.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.dayatang.utils.Assert;

public class ServeAppGetRequest implements Serializable {

    private static final long serialVersionUID = 5758867163999306995L;
    
    private String tenantId;
    private String appId;

    ServeAppGetRequest() {
    }

    /**
     * Validation runs before assignment, tenantId first, so no instance built here holds a blank
     * id.
     */
    public ServeAppGetRequest(String tenantId, String appId) {
        Assert.notBlank(tenantId, "tenantId must not be null or empty.");
        Assert.notBlank(appId, "appId must not be null or empty.");
        this.tenantId = tenantId;
        this.appId = appId;
    }

    public String tenantId() {
        return tenantId;
    }

    public String appId() {
        return appId;
    }
}
