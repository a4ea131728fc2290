package io.atwork.appmarket.api;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the platform's app market API: a page of an app's followers, all of them, those
 * under an org path, or those among some account names. A page holds up to limit + 1 entries from
 * its offset, the extra one telling that another page follows; next() moves the offset on by limit.
 */
public class FollowshipRecursionListRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appId;
    private String path;
    private List<String> accountNames;
    private int skip;
    private int limit;

    FollowshipRecursionListRequest(Builder builder) {
        this.appId = builder.appId;
        this.path = builder.path;
        this.accountNames = builder.accountNames;
        this.skip = builder.skip;
        this.limit = builder.limit;
    }

    public String appId() {
        return appId;
    }

    public String path() {
        return path;
    }

    public List<String> accountNames() {
        return accountNames;
    }

    public int skip() {
        return skip;
    }

    public int limit() {
        return limit;
    }

    public void next() {
        skip += limit;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder newBuilder(String path) {
        Builder builder = new Builder();
        builder.path = path;
        return builder;
    }

    public static Builder newBuilder(List<String> accountNames) {
        Builder builder = new Builder();
        builder.accountNames = accountNames;
        return builder;
    }

    public static class Builder {
        String appId;
        String path;
        List<String> accountNames;
        int skip;
        int limit;

        public Builder skit(int skip) {
            this.skip = skip;
            return this;
        }

        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public FollowshipRecursionListRequest build() {
            return new FollowshipRecursionListRequest(this);
        }
    }
}
