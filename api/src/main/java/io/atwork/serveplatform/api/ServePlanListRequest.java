/*
 * Paged, time-bounded listing request for an application's plans. The Builder sets skip and limit
 * for paging and begin and end for a time window. Two shortcuts cover the widest cases: unlimit()
 * asks for everything from the first record, and anyTimes() uses the full long range. Without
 * these calls or explicit setters, all four numbers stay 0. Nothing checks that skip is
 * non-negative or that begin is not after end.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class ServePlanListRequest implements Serializable {

    private static final long serialVersionUID = -7945808979302764563L;
    
    private String appId;
    private int skip;
    private int limit;
    private long begin;
    private long end;

    ServePlanListRequest(){}

    /**
     * Copies the builder's values; the request has no setters, so paging and window stay fixed
     * after build().
     */
    ServePlanListRequest(Builder builder) {
        this.appId = builder.appId;
        this.skip = builder.skip;
        this.limit = builder.limit;
        this.begin = builder.begin;
        this.end = builder.end;
    }

    public String appId() {
        return appId;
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
        int skip;
        int limit;
        long begin;
        long end;
    
        Builder(){}
    
        public Builder appId(String appId) {
            this.appId = appId;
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
         * Equivalent to skip(0).limit(2147483647): it resets any earlier skip as well as the
         * limit.
         */
        public Builder unlimit() {
            return skip(0).limit(Integer.MAX_VALUE);
        }
    
        /**
         * Both bounds are set together; nothing orders them, so between(10, 5) is stored as given.
         */
        public Builder between(long begin, long end) {
            this.begin = begin;
            this.end = end;
            return this;
        }
        
        /**
         * Widest window: Long.MIN_VALUE to Long.MAX_VALUE, so every long timestamp falls inside
         * it.
         */
        public Builder anyTimes() {
            return between(Long.MIN_VALUE, Long.MAX_VALUE);
        }
    
        /**
         * Returns a new request per call, so one builder can produce successive pages by changing
         * only skip.
         */
        public ServePlanListRequest build() {
            return new ServePlanListRequest(this);
        }
    }
}
