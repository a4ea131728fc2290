/*
 * Delete request for one tenant's application; the public constructor rejects blank ids, so a
 * normally built instance always carries both.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.dayatang.utils.Assert;

public class ServeAppDeleteRequest implements Serializable {

    private static final long serialVersionUID = 6961440589165295170L;
    
    private String tenantId;
    private String appId;

    ServeAppDeleteRequest() {
    }

    /**
     * Both ids are checked with Assert.notBlank before any field is set, tenantId first, so a
     * blank tenantId is reported even if appId is also blank.
     */
    public ServeAppDeleteRequest(String tenantId, String appId) {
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
