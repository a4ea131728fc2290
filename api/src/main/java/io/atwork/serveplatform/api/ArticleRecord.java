/*
 * Serializable article value that can only be built through its nested Builder: callers chain
 * setters on a Builder, then build() copies every builder field into a new ArticleRecord, so later
 * setter calls on the same builder leave records already built unchanged. Records order ascending
 * by their sort field through compareTo, and no other field plays a part in that order.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class ArticleRecord implements Serializable, Comparable<ArticleRecord> {
    private static final long serialVersionUID = 7138405460585261204L;


    /**
     * Package-private no-arg constructor that leaves every String field null, showCover false and
     * the numbers zero.
     */
    ArticleRecord() {
    }

    /**
     * Copies the twelve builder fields one by one; a field added to Builder must also be copied
     * here, or records will keep its default.
     */
    ArticleRecord(Builder builder) {
        id = builder.id;
        title = builder.title;
        summary = builder.summary;
        author = builder.author;
        coverMediaId = builder.coverMediaId;
        showCover = builder.showCover;
        content = builder.content;
        contentSource = builder.contentSource;
        sort = builder.sort;
        createTime = builder.createTime;
        url = builder.url;
        coverUrl = builder.coverUrl;
    }

    private String id;
    private String title;
    private String summary;
    private String author;
    private String coverMediaId;
    private boolean showCover;
    private String content;
    private String contentSource;
    private int sort;
    private long createTime;
    private String url;
    private String coverUrl;

    public String id() {
        return id;
    }

    public String title() {
        return title;
    }

    public String summary() {
        return summary;
    }

    public String author() {
        return author;
    }

    public String coverMediaId() {
        return coverMediaId;
    }

    public boolean showCover() {
        return showCover;
    }

    public String content() {
        return content;
    }

    public String contentSource() {
        return contentSource;
    }

    public int sort() {
        return sort;
    }

    public long createTime() {
        return createTime;
    }

    public String url() {
        return url;
    }

    public String coverUrl() {
        return coverUrl;
    }

    /**
     * Orders by the difference of the sort values: a record with sort 3 compared to one with sort
     * 5 returns -2, so it comes first; equal sort values return 0 even when other fields differ.
     */
    @Override
    public int compareTo(ArticleRecord o) {
        return sort - o.sort;
    }

    /**
     * Starts a builder with all fields at their defaults; build() checks nothing, so unset fields
     * stay null, false or zero.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds pending values; its fields are package-private so the record constructor can read them
     * directly.
     */
    public static class Builder {
        String id;
        String title;
        String summary;
        String author;
        String coverMediaId;
        boolean showCover;
        String content;
        String contentSource;
        int sort;
        /**
         * Defaults to 0 when never set, so it ties under compareTo with any other record whose
         * sort was left unset.
         */
        long createTime;
        String url;
        String coverUrl;

        Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder summary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder author(String author) {
            this.author = author;
            return this;
        }

        public Builder coverMediaId(String coverMediaId) {
            this.coverMediaId = coverMediaId;
            return this;
        }

        public Builder showCover(boolean showCover) {
            this.showCover = showCover;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder contentSource(String contentSource) {
            this.contentSource = contentSource;
            return this;
        }

        public Builder sort(int sort) {
            this.sort = sort;
            return this;
        }

        public Builder createTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder coverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public ArticleRecord build() {
            return new ArticleRecord(this);
        }
    }
}
