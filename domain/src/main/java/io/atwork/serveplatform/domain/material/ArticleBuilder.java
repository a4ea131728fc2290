/*
 * Collects the fields of one article through chained setters and hands itself to the Article
 * constructor in build(). Each setter stores its argument and returns the same builder, so calls
 * can come in any order, and a later call for the same field overwrites an earlier one.
 */
package io.atwork.serveplatform.domain.material;

import io.atworkcommons.UUIDGenerator;

public class ArticleBuilder {

    /**
     * Fields are package-private, so code in this package can read them directly, such as the
     * Article constructor that receives this builder.
     */
    String id;
    String title;
    String summary;
    String author;
    String coverMediaId;
    boolean showCover;
    String content;
    String contentSource;
    int sort;
    String url;
    String coverUrl;

    long createTime;

    /**
     * Pre-fills id with a fresh UUID and createTime with the current epoch milliseconds, so
     * build() works even if id() and createTime() are never called; calling them replaces these
     * defaults.
     */
    public ArticleBuilder(){
        this.id = UUIDGenerator.nextUUID();
        this.createTime = System.currentTimeMillis();
    }

    public ArticleBuilder id(String id){
        this.id = id;
        return this;
    }
    public ArticleBuilder title(String title){
        this.title = title;
        return this;
    }
    public ArticleBuilder summary(String summary){
        this.summary = summary;
        return this;
    }
    public ArticleBuilder author(String author){
        this.author = author;
        return this;
    }
    public ArticleBuilder coverMediaId(String coverMediaId){
        this.coverMediaId = coverMediaId;
        return this;
    }
    public ArticleBuilder showCover(boolean showCover){
        this.showCover = showCover;
        return this;
    }
    public ArticleBuilder content(String content){
        this.content = content;
        return this;
    }
    public ArticleBuilder contentSource(String contentSource){
        this.contentSource = contentSource;
        return this;
    }
    public ArticleBuilder sort(int sort){
        this.sort = sort;
        return this;
    }
    public ArticleBuilder createTime(long createTime){
        this.createTime = createTime;
        return this;
    }
    public ArticleBuilder url(String url){
        this.url = url;
        return this;
    }
    public ArticleBuilder coverUrl(String coverUrl){
        this.coverUrl = coverUrl;
        return this;
    }
    public Article build(){
        return new Article(this);
    }
}
