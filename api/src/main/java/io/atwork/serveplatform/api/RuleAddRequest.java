/*
 * Serializable request describing a rule of one of four named types, with an app id, a material
 * id, a name, a url, a token, keywords text and a sort value. A static factory fixes the type and
 * returns a Builder; chained setters fill in the rest, and build() copies all eight fields without
 * checking any.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class RuleAddRequest implements Serializable {
    private static final long serialVersionUID = -5104546397697806316L;

    /**
     * Type names used by the factories below; type(String) passes any other string through
     * unchanged.
     */
    public static final String TYPE_EXCHANGE = "exchange";
    public static final String TYPE_KEYWORD = "keyword";
    public static final String TYPE_SUBSCRIBE = "subscribe";
    public static final String TYPE_DEFAULTS = "defaults";

    /**
     * Package-private; String fields stay null and sort stays zero.
     */
    RuleAddRequest() {
    }

    RuleAddRequest(Builder builder) {
        this.appId = builder.appId;
        this.materialId = builder.materialId;
        this.name = builder.name;
        this.type = builder.type;
        this.url = builder.url;
        this.token = builder.token;
        this.keywords = builder.keywords;
        this.sort = builder.sort;
    }

    private String appId;
    private String name;
    private String type;
    private String url;
    private String token;
    /**
     * Held as a single string as given; no splitting or parsing of keywords happens here.
     */
    private String keywords;
    /**
     * Defaults to 0 when Builder.sort is never called.
     */
    private int sort;
    private String materialId;

    public String appId() {
        return appId;
    }

    public String materialId() {
        return materialId;
    }

    public String name() {
        return name;
    }

    public String type() {
        return type;
    }

    public String url() {
        return url;
    }

    public String token() {
        return token;
    }

    public String keywords() {
        return keywords;
    }

    public int sort() {
        return sort;
    }

    /**
     * Every builder starts here, and Builder has no type setter, so the type cannot change after
     * this call.
     */
    public static Builder type(String type) {
        return new Builder(type);
    }

    public static Builder exchangeType() {
        return type(TYPE_EXCHANGE);
    }

    public static Builder keywordType() {
        return type(TYPE_KEYWORD);
    }

    /**
     * Uses TYPE_SUBSCRIBE, so the built type is "subscribe".
     */
    public static Builder subscribedType() {
        return type(TYPE_SUBSCRIBE);
    }

    public static Builder defaultsType() {
        return type(TYPE_DEFAULTS);
    }

    public static class Builder {
        /**
         * Package-private, so outside callers must start from one of the static factories.
         */
        Builder(String type) {
            this.type = type;
        }

        String type;
        String appId;
        String materialId;
        String name;
        String url;
        String token;
        String keywords;
        int sort;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder materialId(String materialId) {
            this.materialId = materialId;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder sort(int sort) {
            this.sort = sort;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values; unset Strings are null.
         */
        public RuleAddRequest build() {
            return new RuleAddRequest(this);
        }

    }

}
