/*
 * Looks up a single article by its id through JPA and returns it as an ArticleRecord, or null when
 * no article matches. The query filters on the id alone and passes its result through
 * MaterialServiceHelper for conversion.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.ArticleGetRequest;
import io.atwork.serveplatform.api.ArticleQueryService;
import io.atwork.serveplatform.api.ArticleRecord;
import io.atwork.serveplatform.domain.material.Article;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.transaction.Transactional;

@Transactional
public class ArticleQueryServiceImpl implements ArticleQueryService {


    @PersistenceContext
    private EntityManager em;

    @Override
    public ArticleRecord get(ArticleGetRequest request) {
        String jpql = "select a from Article a where a.id=:id";
        TypedQuery<Article> query = em.createQuery(jpql, Article.class);
        // At most one row is fetched, and a list is read instead of calling getSingleResult, which
        // would throw when no article has this id.
        List<Article> articles = query.setParameter("id", request.articleId())
                .setMaxResults(1)
                .getResultList();
        List<ArticleRecord> records = MaterialServiceHelper.asArticleRecords(articles);
        return records.isEmpty() ? null : records.get(0);
    }
}
