/*
 * Assembles an ArticleMaterial. The common material fields go to an inner MaterialBuilder, which
 * pre-fills id, createTime and modifyTime, while the article list is held here until build()
 * passes the whole builder to the ArticleMaterial constructor.
 */
package io.atwork.serveplatform.domain.material;

import java.util.List;

public final class ArticleMaterialBuilder {
    MaterialBuilder father = new MaterialBuilder();

    List<Article> articles;

    ArticleMaterialBuilder() {
    }


    public ArticleMaterialBuilder id(String id) {
        father.id(id);
        return this;
    }

    public ArticleMaterialBuilder appId(String appId) {
        father.appId(appId);
        return this;
    }

    public ArticleMaterialBuilder owner(String owner) {
        father.owner(owner);
        return this;
    }

    public ArticleMaterialBuilder snapshotted(boolean snapshotted) {
        father.snapshotted(snapshotted);
        return this;
    }


    public ArticleMaterialBuilder remarks(String remarks) {
        father.remarks(remarks);
        return this;
    }

    public ArticleMaterialBuilder createTime(long createTime) {
        father.createTime(createTime);
        return this;
    }

    public ArticleMaterialBuilder articles(List<Article> articles){
        this.articles = articles;
        return this;
    }

    public ArticleMaterial build() {
        return new ArticleMaterial(this);
    }

    public static ArticleMaterialBuilder newInstance() {
        return new ArticleMaterialBuilder();
    }

    /**
     * Copies id, appId, owner, remarks, snapshotted, articles and createTime, so the rebuilt
     * material keeps the same primary key. modifyTime is not copied and stays at the new builder's
     * creation time, and the article list is the same List object, not a copy.
     */
    public static ArticleMaterialBuilder from(ArticleMaterial material) {
        return ArticleMaterialBuilder.newInstance()
                .id(material.id())
                .appId(material.appId())
                .owner(material.owner())
                .remarks(material.remarks())
                .snapshotted(material.snapshotted())
                .articles(material.articles())
                .createTime(material.createTime());
    }
}
