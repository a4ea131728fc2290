/*
 * Serializable request for MaterialService.materialReset that pairs an app id and a material id
 * with a list of article records, built through newBuilder() and chained setters.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

public class MaterialResetRequest implements Serializable {
    private static final long serialVersionUID = -1312752915872544906L;

    /**
     * Package-private; all fields stay null.
     */
    MaterialResetRequest() {
    }

    /**
     * Copies the three builder fields without checks; articles keeps the caller's list reference,
     * so later changes to that list show through articles().
     */
    MaterialResetRequest(Builder builder) {
        this.appId = builder.appId;
        this.materialId = builder.materialId;
        this.articles = builder.articles;
    }

    private String appId;
    private String materialId;
    private List<ArticleRecord> articles;

    public String appId() {
        return appId;
    }

    public String materialId() {
        return materialId;
    }

    public List<ArticleRecord> articles() {
        return articles;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String appId;
        String materialId;
        List<ArticleRecord> articles;

        Builder() {

        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder materialId(String materialId) {
            this.materialId = materialId;
            return this;
        }

        /**
         * null is stored as given, leaving articles() null.
         */
        public Builder articles(List<ArticleRecord> articles) {
            this.articles = articles;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current fields.
         */
        public MaterialResetRequest build() {
            return new MaterialResetRequest(this);
        }
    }

}
