/*
 * Looks up one article, given as an ArticleGetRequest, and returns its ArticleRecord.
 */
package io.atwork.serveplatform.api;

public interface ArticleQueryService {

    ArticleRecord get(ArticleGetRequest request);

}
