/*
 * Identifies a starred item to remove by app id and id, and is built directly through its public
 * constructor. Both values are checked as it is built, so a valid instance never holds a blank
 * field.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.dayatang.utils.Assert;

public class StarMsgDeleteRequest implements Serializable {

    private static final long serialVersionUID = 4398701387664927997L;

    private String appId;

    private String id;

    StarMsgDeleteRequest() {
    }

    /**
     * Arguments come in the order appId then id; either one being null, empty or whitespace fails
     * the Assert before any field is set.
     */
    public StarMsgDeleteRequest(String appId, String id) {
        Assert.notBlank(appId, "appId must not be null or empty.");
        Assert.notBlank(id, "id must not be null or empty.");
        this.appId = appId;
        this.id = id;
    }

    public String id() {
        return id;
    }

    public String appId() {
        return appId;
    }

}
