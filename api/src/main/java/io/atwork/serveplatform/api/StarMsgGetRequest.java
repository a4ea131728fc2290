/*
 * Names a message to fetch by message id and app id for StarMsgQueryService.get. The public
 * constructor rejects blank values, so a constructed request always has both.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.dayatang.utils.Assert;

public class StarMsgGetRequest implements Serializable {

    private static final long serialVersionUID = 8131944295397974839L;

    private String msgId;

    private String appId;

    StarMsgGetRequest() {
    }

    /**
     * Argument order is msgId then appId, the reverse of StarMsgDeleteRequest; both must not be
     * blank, or the Assert fails.
     */
    public StarMsgGetRequest(String msgId, String appId) {
        Assert.notBlank(msgId, "msgId must not be null or empty.");
        Assert.notBlank(appId, "appId must not be null or empty.");
        this.msgId = msgId;
        this.appId = appId;
    }

    public String msgId() {
        return msgId;
    }

    public String appId() {
        return appId;
    }
}
