/*
 * Immutable-by-interface rule snapshot filled through a fluent Builder: callers chain setters on
 * newBuilder(), then build() copies every builder field into a new record. The record has
 * accessors but no setters. The no-argument constructor is package-private, so outside this
 * package a RuleRecord can only come from the builder. The builder applies no validation or
 * defaults beyond Java's, so unset strings stay null and sort stays 0.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class RuleRecord implements Serializable {

    private static final long serialVersionUID = 6087849836880136788L;
    
    private String id;
    private String name;
    private String type;
    private String appId;
    private String materialId;
    private String url;
    private String token;
    private String keywords;
    private int sort;

    RuleRecord() {
    }

    /**
     * Copies each builder field one by one; a new field must be added here and in Builder, or it
     * is silently dropped.
     */
    RuleRecord(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.type = builder.type;
        this.appId = builder.appId;
        this.materialId = builder.materialId;
        this.url = builder.url;
        this.token = builder.token;
        this.keywords = builder.keywords;
        this.sort = builder.sort;
    }

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    public String type() {
        return type;
    }

    public String appId() {
        return appId;
    }

    public String materialId() {
        return materialId;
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

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable and reusable: after build(), later setter calls do not affect records already built,
     * because the field values were copied at construction.
     */
    public static class Builder {
        String id;
        String name;
        String type;
        String appId;
        String materialId;
        String url;
        String token;
        String keywords;
        /**
         * Defaults to 0 when sort(int) is never called.
         */
        int sort;

        Builder(){}

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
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
         * Each call returns a new RuleRecord from the builder's current values, so one builder can
         * produce several records with shared settings.
         */
        public RuleRecord build() {
            return new RuleRecord(this);
        }
    }
    
    
    
}
