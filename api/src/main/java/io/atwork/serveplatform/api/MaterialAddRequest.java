/*
 * Serializable request for MaterialService.materialAdd, carrying a material of one type plus the
 * fields that type may need. A static factory (type or one of the per-type shortcuts) creates a
 * Builder with the type fixed; the caller sets the other fields by chaining and calls build(),
 * which copies all sixteen builder fields into the request. No field is checked here, so a built
 * request may hold any mix of set and unset fields.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;
import java.util.List;

public class MaterialAddRequest implements Serializable {
    private static final long serialVersionUID = 7469687068707000462L;

    /**
     * Type names used by the factories below; type(String) also accepts any other string
     * unchanged.
     */
    public static final String IMAGE_TYPE = "image";
    public static final String VOICE_TYPE= "voice";
    public static final String VIDEO_TYPE = "video";
    public static final String FILE_TYPE = "file";
    public static final String TEXT_TYPE = "text";
    public static final String MAP_TYPE = "map";
    public static final String ARTICLE_TYPE = "article";

    /**
     * Package-private; every field stays null or zero.
     */
    MaterialAddRequest() {
    }

    /**
     * Copies each builder field, including the articles list reference itself, so changes made to
     * that list after build() are visible through articles().
     */
    MaterialAddRequest(Builder builder) {
        appId = builder.appId;
        owner = builder.owner;
        type = builder.type;
        title = builder.title;
        intro = builder.intro;
        mediaId = builder.mediaId;
        thumbMediaId = builder.thumbMediaId;
        duration = builder.duration;
        fileName = builder.fileName;
        fileSize = builder.fileSize;
        content = builder.content;
        bodyType = builder.bodyType;
        bodyString = builder.bodyString;
        articles = builder.articles;
        thumbHeight = builder.thumbHeight;
        thumbWidth = builder.thumbWidth;
    }

    private String appId;
    private String owner;
    private String type;
    private String title;
    private String intro;
    private String content;
    private String mediaId;
    private String thumbMediaId;
    private int thumbWidth;
    private int thumbHeight;
    private int duration;
    private String fileName;
    private long fileSize;
    private String bodyType;
    private String bodyString;
    /**
     * Article records passed through unchanged; null unless Builder.articles was called.
     */
    private List<ArticleRecord> articles;

    public String appId() {
        return appId;
    }

    public String owner() {
        return owner;
    }

    public String type() {
        return type;
    }

    public String title() {
        return title;
    }

    public String intro() {
        return intro;
    }

    public String mediaId() {
        return mediaId;
    }

    public String thumbMediaId() {
        return thumbMediaId;
    }

    public int duration() {
        return duration;
    }

    public String fileName() {
        return fileName;
    }

    public long fileSize() {
        return fileSize;
    }

    public String content() {
        return content;
    }

    public String bodyType() {
        return bodyType;
    }

    public String bodyString() {
        return bodyString;
    }

    public int thumbWidth() {
        return thumbWidth;
    }

    public int thumbHeight() {
        return thumbHeight;
    }

    /**
     * Returns the stored list itself, not a copy, so callers share it with the request and the
     * builder.
     */
    public List<ArticleRecord> articles() {
        return articles;
    }

    /**
     * Entry point for every builder: the type is fixed here, and Builder offers no setter to
     * change it afterwards.
     */
    public static Builder type(String type) {
        return new Builder(type);
    }

    /**
     * Shortcuts that pass one of the constants above to type(String); for example imageType()
     * yields a builder whose type is "image".
     */
    public static Builder imageType() {
        return type(IMAGE_TYPE);
    }

    public static Builder voiceType() {
        return type(VOICE_TYPE);
    }

    public static Builder videoType() {
        return type(VIDEO_TYPE);
    }

    public static Builder fileType() {
        return type(FILE_TYPE);
    }

    public static Builder textType() {
        return type(TEXT_TYPE);
    }

    public static Builder mapType() {
        return type(MAP_TYPE);
    }

    public static Builder articleType() {
        return type(ARTICLE_TYPE);
    }

    /**
     * Collects values between a factory call and build(); one builder can build several requests,
     * each copying the builder's state at that moment.
     */
    public static class Builder {
        /**
         * Only reachable in this package, so outside callers must start from a static factory of
         * the outer class.
         */
        Builder(String type) {
            this.type = type;
        }

        String appId;
        String owner;
        String type;
        String title;
        String intro;
        String content;
        String mediaId;
        String thumbMediaId;
        int thumbWidth;
        int thumbHeight;
        int duration;
        String fileName;
        long fileSize;
        String bodyType;
        String bodyString;
        List<ArticleRecord> articles;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder owner(String owner) {
            this.owner = owner;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder intro(String intro) {
            this.intro = intro;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder thumbMediaId(String thumbMediaId) {
            this.thumbMediaId = thumbMediaId;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder fileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder bodyType(String bodyType) {
            this.bodyType = bodyType;
            return this;
        }

        public Builder bodyString(String bodyString) {
            this.bodyString = bodyString;
            return this;
        }

        /**
         * Stores the reference as given; null is allowed and leaves articles() returning null.
         */
        public Builder articles(List<ArticleRecord> articles) {
            this.articles = articles;
            return this;
        }

        public Builder thumbWidth(int thumbWidth) {
            this.thumbWidth = thumbWidth;
            return this;
        }

        public Builder thumbHeight(int thumbHeight) {
            this.thumbHeight = thumbHeight;
            return this;
        }

        /**
         * Performs no checks; a request built right after a factory call has only its type set.
         */
        public MaterialAddRequest build() {
            return new MaterialAddRequest(this);
        }

    }

}
