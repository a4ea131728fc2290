/*
 * Serializable request carrying one article id, which is checked by Assert.notBlank before it is
 * stored, for ArticleQueryService.get.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.dayatang.utils.Assert;

public class ArticleGetRequest implements Serializable {
    private static final long serialVersionUID = 1144288818106469444L;

    /**
     * Package-private; leaves the id null.
     */
    ArticleGetRequest() {
    }

    public ArticleGetRequest(String articleId) {
        Assert.notBlank(articleId, "articleId must not be null or empty.");
        this.articleId = articleId;
    }

    private String articleId;

    public String articleId() {
        return articleId;
    }
}
