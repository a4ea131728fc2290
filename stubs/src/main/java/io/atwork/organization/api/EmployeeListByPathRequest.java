package io.atwork.organization.api;

import java.io.Serializable;

/**
 * Stand-in for the platform's organization API: a page of the employees under an org path. A page
 * holds up to limit + 1 entries from start, the extra one telling that another page follows;
 * next() moves start on by limit.
 */
public class EmployeeListByPathRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantId;
    private String path;
    private int start;
    private int limit;

    EmployeeListByPathRequest(Builder builder) {
        this.tenantId = builder.tenantId;
        this.path = builder.path;
        this.start = builder.start;
        this.limit = builder.limit;
    }

    public String tenantId() {
        return tenantId;
    }

    public String path() {
        return path;
    }

    public int start() {
        return start;
    }

    public int limit() {
        return limit;
    }

    public void next() {
        start += limit;
    }

    public static Builder newBuilder(String tenantId, String path) {
        return new Builder(tenantId, path);
    }

    public static class Builder {
        String tenantId;
        String path;
        int start;
        int limit;

        Builder(String tenantId, String path) {
            this.tenantId = tenantId;
            this.path = path;
        }

        public Builder start(int start) {
            this.start = start;
            return this;
        }

        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public EmployeeListByPathRequest build() {
            return new EmployeeListByPathRequest(this);
        }
    }
}
