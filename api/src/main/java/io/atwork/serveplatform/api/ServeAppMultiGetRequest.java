/*
 * Batch lookup request: one tenant id plus the application ids to fetch, checked on construction.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

import org.dayatang.utils.Assert;

public class ServeAppMultiGetRequest implements Serializable {

    private static final long serialVersionUID = 3613365826011743063L;
    
    private String tenantId;
    private List<String> appIds;

    ServeAppMultiGetRequest() {
    }

    /**
     * tenantId must not be blank, but appIds is only checked for null, so an empty list, or one
     * holding blank ids, is accepted.
     */
    public ServeAppMultiGetRequest(String tenantId, List<String> appIds) {
        Assert.notBlank(tenantId, "tenantId must not be null or empty.");
        Assert.notNull(appIds, "appIds must not be null.");
        this.tenantId = tenantId;
        // The caller's list is stored by reference, not copied, so later changes to it show
        // through appIds().
        this.appIds = appIds;
    }

    public String tenantId() {
        return tenantId;
    }

    public List<String> appIds() {
        return appIds;
    }
    
}
