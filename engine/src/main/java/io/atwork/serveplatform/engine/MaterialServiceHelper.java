/*
 * Converts between domain materials and articles and the API records and snapshots the services
 * return. Full records take type and values from the material's rich view, while snapshots use the
 * plain view and carry only id, appId, type and values. Converting an ArticleRecord into an
 * Article always gives it a freshly generated id, which also fills a url placeholder. All members
 * are static and package-private, used by the material query and command services.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.ArticleRecord;
import io.atwork.serveplatform.api.MaterialRecord;
import io.atwork.serveplatform.api.MaterialSnapshot;
import io.atwork.serveplatform.domain.material.Article;
import io.atwork.serveplatform.domain.material.ArticleBuilder;
import io.atwork.serveplatform.domain.material.Material;
import io.atwork.serveplatform.domain.material.MaterialView;
import io.atworkcommons.UUIDGenerator;

import java.util.List;
import java.util.stream.Collectors;

final class MaterialServiceHelper {
    static List<MaterialRecord> asMaterialRecords(List<Material> materials) {
        return materials.stream().map(MaterialServiceHelper::asMaterialRecord).collect(Collectors.toList());
    }

    /**
     * The shared fields come straight from the Material; type and values come from the rich view
     * built once at the start.
     */
    static MaterialRecord asMaterialRecord(Material material) {
        MaterialView materialView = material.toRichView();
        return MaterialRecord.newBuilder()
                .id(material.id())
                .appId(material.appId())
                .owner(material.owner())
                .remarks(material.remarks())
                .createTime(material.createTime())
                .modifyTime(material.modifyTime())
                .type(materialView.type())
                .values(materialView.values())
                .build();
    }

    static List<Article> asArticles(List<ArticleRecord> records) {
        return records.stream().map(MaterialServiceHelper::asArticle).collect(Collectors.toList());
    }

    /**
     * Each call creates a new id, so converting the same record twice gives two articles with
     * different ids; record ids are never reused. Every "${tag}" in the url is replaced by that
     * id, so ".../a?t=${tag}" becomes ".../a?t=" followed by the new id. The url must not be null,
     * since contains is called on it.
     */
    static Article asArticle(ArticleRecord record) {
        String id = UUIDGenerator.nextUUID();
        return new ArticleBuilder()
                .id(id)
                .title(record.title())
                .summary(record.summary())
                .author(record.author())
                .content(record.content())
                .contentSource(record.contentSource())
                .coverMediaId(record.coverMediaId())
                .showCover(record.showCover())
                .sort(record.sort())
                .url(record.url().contains("${tag}") ? record.url().replace("${tag}", id) : record.url())
                .coverUrl(record.coverUrl())
                .build();
    }

    static List<ArticleRecord> asArticleRecords(List<Article> articles) {
        return articles.stream()
                .map(MaterialServiceHelper::asArticleRecord)
                .sorted()
                .collect(Collectors.toList());
    }

    static ArticleRecord asArticleRecord(Article article) {
        return ArticleRecord.newBuilder()
                .id(article.id())
                .title(article.title())
                .summary(article.summary())
                .author(article.author())
                .content(article.content())
                .contentSource(article.contentSource())
                .coverMediaId(article.coverMediaId())
                .showCover(article.showCover())
                .sort(article.sort())
                .createTime(article.createTime())
                .url(article.url())
                .coverUrl(article.coverUrl())
                .build();
    }




    /**
     * Uses toView rather than toRichView, and copies no owner, remarks or timestamps.
     */
    static MaterialSnapshot asMaterialSnapshot(Material material) {
        MaterialView materialView = material.toView();
        return MaterialSnapshot.newBuilder()
                .id(material.id())
                .appId(material.appId())
                .type(materialView.type())
                .values(materialView.values())
                .build();
    }

    static List<MaterialSnapshot> asMaterialSnapshots(List<Material> materials) {
        return materials.stream().map(MaterialServiceHelper::asMaterialSnapshot).collect(Collectors.toList());
    }
}
