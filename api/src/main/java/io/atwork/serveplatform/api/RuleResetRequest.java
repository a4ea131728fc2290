/*
 * Builds the input for resetting a rule: appId, ruleId and the rule's replacement attributes are
 * gathered in a fluent Builder and copied into an immutable-by-interface request. The type can be
 * set freely or through shortcuts. Three of these shortcuts reuse RuleAddRequest constants, so
 * reset and add share the same type values. Nothing is validated here, so unset strings stay null
 * and sort stays 0. toString renders every field through reflection for logging and debugging.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class RuleResetRequest implements Serializable {

    private static final long serialVersionUID = 2011222936786778852L;

    private String appId;
    private String ruleId;
    private String name;
    private String type;
    private String url;
    private String token;
    private String keywords;
    private int sort;
    private String materialId;

    RuleResetRequest() {
    }

    /**
     * Field-by-field copy from the builder; a field added to the builder but not here is lost on
     * build().
     */
    RuleResetRequest(Builder builder) {
        this.appId = builder.appId;
        this.ruleId = builder.ruleId;
        this.name = builder.name;
        this.type = builder.type;
        this.materialId = builder.materialId;
        this.url = builder.url;
        this.token = builder.token;
        this.keywords = builder.keywords;
        this.sort = builder.sort;
    }

    public String appId() {
        return appId;
    }

    public String ruleId() {
        return ruleId;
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

    public String materialId() {
        return materialId;
    }

    /**
     * Reflection picks up every instance field, including url and token, and prints them as
     * RuleResetRequest[appId=...,ruleId=...,...] in SHORT_PREFIX_STYLE.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fluent setters return this; when type is set more than once, the last call wins, e.g.
     * keywordType().delayType() ends with "delay".
     */
    public static class Builder {
        String appId;
        String ruleId;
        String name;
        String type;
        String url;
        String token;
        String keywords;
        int sort;
        String materialId;
        
        Builder(){}

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder ruleId(String ruleId) {
            this.ruleId = ruleId;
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

        /**
         * Uses a string literal rather than a RuleAddRequest constant, unlike the three shortcuts
         * below.
         */
        public Builder delayType() {
            return type("delay");
        }
        
        /**
         * These shortcuts delegate to type(String), so they overwrite any earlier type exactly as
         * a direct call would.
         */
        public Builder keywordType() {
            return type(RuleAddRequest.TYPE_KEYWORD);
        }
        
        public Builder subscribeType() {
            return type(RuleAddRequest.TYPE_SUBSCRIBE);
        }
        
        public Builder defaultsType() {
            return type(RuleAddRequest.TYPE_DEFAULTS);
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

        /**
         * Plain int with no range check; the default is 0 when never set.
         */
        public Builder sort(int sort) {
            this.sort = sort;
            return this;
        }

        public Builder materialId(String materialId) {
            this.materialId = materialId;
            return this;
        }

        /**
         * Returns a new request per call, so the builder can be reused for several requests that
         * differ in a few fields.
         */
        public RuleResetRequest build() {
            return new RuleResetRequest(this);
        }
    }
    
    
    
}
