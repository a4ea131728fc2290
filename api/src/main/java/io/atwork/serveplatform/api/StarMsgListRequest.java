/*
 * Describes a page of starred messages for StarMsgQueryService.list: app id, an optional keyword,
 * skip and limit for paging, and a begin to end time window. The Builder offers shortcuts for no
 * paging and for the widest window. Any field left unset stays at 0 or null.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class StarMsgListRequest implements Serializable {

    private static final long serialVersionUID = -3508241595422865057L;

    private String appId;

    private String kw;

    private int skip;

    private int limit;

    private long begin;

    private long end;

    StarMsgListRequest() {
    }

    StarMsgListRequest(Builder builder) {
        this.appId = builder.appId;
        this.kw = builder.kw;
        this.skip = builder.skip;
        this.limit = builder.limit;
        this.begin = builder.begin;
        this.end = builder.end;
    }

    public String appId() {
        return appId;
    }

    public String kw() {
        return kw;
    }

    /**
     * Returns false for a null, empty or whitespace-only keyword; for example, "  " counts as no
     * keyword, while "a" counts as one.
     */
    public boolean hasKw() {
        return !StringUtils.isBlank(kw);
    }

    public int skip() {
        return skip;
    }

    public int limit() {
        return limit;
    }

    public long begin() {
        return begin;
    }

    public long end() {
        return end;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String appId;
        String kw;
        /**
         * The int and long fields default to 0, so building without paging or a window gives limit
         * 0 and a window where begin and end are both 0.
         */
        int skip;
        int limit;
        long begin;
        long end;
        Builder() {
        }
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }
        public Builder kw(String kw) {
            this.kw = kw;
            return this;
        }
        public Builder skip(int skip) {
            this.skip = skip;
            return this;
        }
        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }
        /**
         * Sets skip 0 and limit Integer.MAX_VALUE through the regular setters, replacing any
         * earlier paging.
         */
        public Builder unlimit() {
            return this.skip(0).limit(Integer.MAX_VALUE);
        }
        /**
         * Sets both bounds at once without checking that begin is at most end.
         */
        public Builder between(long begin, long end) {
            this.begin = begin;
            this.end = end;
            return this;
        }
        /**
         * Spans the full long range, from Long.MIN_VALUE to Long.MAX_VALUE, so every msgTime value
         * falls within it.
         */
        public Builder anyTimes() {
            return this.between(Long.MIN_VALUE, Long.MAX_VALUE);
        }
        public StarMsgListRequest build() {
            return new StarMsgListRequest(this);
        }
    }
}
