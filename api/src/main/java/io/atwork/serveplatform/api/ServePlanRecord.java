/*
 * Snapshot of a plan: its ids, material, three int counters (expects, fails, oks), three long
 * timestamps, and two string lists for scopes and client ids. A fluent Builder gathers the values
 * and build() copies them into a record that exposes accessors only. The builder defensively
 * copies the two lists, so later changes to a caller's list do not reach the record. Counters and
 * times are stored exactly as given, with no check that fails plus oks stays within expects or
 * that the times are ordered.
 */
package io.atwork.serveplatform.api;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

public class ServePlanRecord implements Serializable {

    private static final long serialVersionUID = -1116877285741557701L;
    
    private String id;
    private String appId;
    private String tenantId;
    private String materialId;
    private int expects;
    private int fails;
    private int oks;
    private long createTime;
    private long refreshTime;
    private long expectTime;
    private List<String> scopes;
    private List<String> clientIds;

    ServePlanRecord(){
    }

    /**
     * Field-by-field copy; the lists arrive here already copied by the builder.
     */
    ServePlanRecord(Builder builder) {
        this.id = builder.id;
        this.appId = builder.appId;
        this.tenantId = builder.tenantId;
        this.materialId = builder.materialId;
        this.expects = builder.expects;
        this.fails = builder.fails;
        this.oks = builder.oks;
        this.createTime = builder.createTime;
        this.refreshTime = builder.refreshTime;
        this.expectTime = builder.expectTime;
        this.scopes = builder.scopes;
        this.clientIds = builder.clientIds;
    }

    public String id() {
        return id;
    }

    public String appId() {
        return appId;
    }

    public String tenantId() {
        return tenantId;
    }

    public String materialId() {
        return materialId;
    }
    
    public int expects() {
        return expects;
    }

    public int fails() {
        return fails;
    }

    public int oks() {
        return oks;
    }

    public long createTime() {
        return createTime;
    }

    public long refreshTime() {
        return refreshTime;
    }

    public long expectTime() {
        return expectTime;
    }

    /**
     * Returns the record's own list; it is null when the builder's scopes(...) was never called.
     */
    public List<String> scopes() {
        return scopes;
    }

    public List<String> clientIds() {
        return clientIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable and reusable; each build() reads the current field values.
     */
    public static class Builder {
        String id;
        String appId;
        String tenantId;
        String materialId;
        /**
         * The three counters default to 0 and accept any int, negatives included.
         */
        int expects;
        int fails;
        int oks;
        /**
         * The three timestamps are plain longs, defaulting to 0; their unit is not fixed by this
         * class.
         */
        long createTime;
        long refreshTime;
        long expectTime;
        List<String> scopes;
        List<String> clientIds;

        Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder materialId(String materialId) {
            this.materialId = materialId;
            return this;
        }

        public Builder expects(int expects) {
            this.expects = expects;
            return this;
        }

        public Builder fails(int fails) {
            this.fails = fails;
            return this;
        }

        public Builder oks(int oks) {
            this.oks = oks;
            return this;
        }

        public Builder createTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder refreshTime(long refreshTime) {
            this.refreshTime = refreshTime;
            return this;
        }

        public Builder expectTime(long expectTime) {
            this.expectTime = expectTime;
            return this;
        }

        /**
         * Copies into a new ArrayList, so a caller that later edits its own list does not change
         * the plan; the record still exposes the copy itself.
         */
        public Builder scopes(List<String> scopes) {
            this.scopes = Lists.newArrayList(scopes);
            return this;
        }

        /**
         * Same copy as for scopes: the builder and the record hold a separate ArrayList from the
         * caller's.
         */
        public Builder clientIds(List<String> clientIds) {
            this.clientIds = Lists.newArrayList(clientIds);
            return this;
        }

        /**
         * Builders reused after build() share their copied lists with the earlier record, since
         * build() does not copy them again.
         */
        public ServePlanRecord build() {
            return new ServePlanRecord(this);
        }
    }
}
