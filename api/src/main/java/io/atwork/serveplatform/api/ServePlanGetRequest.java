/*
 * Lookup key for one plan of an application; the public constructor checks that both ids are not
 * blank.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.dayatang.utils.Assert;

public class ServePlanGetRequest implements Serializable {

    private static final long serialVersionUID = 5224563158059367839L;
    
    private String planId;
    private String appId;

    ServePlanGetRequest() {
    }

    /**
     * Arguments come in the order appId, planId, which differs from the field order; swapping them
     * at a call site still passes validation, since both are only checked for blankness.
     */
    public ServePlanGetRequest(String appId, String planId) {
        Assert.notBlank(appId, "appId must not be null or empty.");
        Assert.notBlank(planId, "planId must not be null or empty.");
        this.planId = planId;
        this.appId = appId;
    }

    public String appId() {
        return appId;
    }

    public String planId() {
        return planId;
    }
}
