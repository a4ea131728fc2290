/*
 * Records a bulk-send plan for a service account: who sent which material, to which scopes and
 * resolved client ids, by when, and how far delivery has got. The Builder fixes the creation time
 * when it is created, sets the deadline 30 minutes later and starts an empty progress, and it has
 * no setter for any of these three. After building, progress(...) is the only setter, and it takes
 * the new objects returned by ServePlanProgress.
 */
package io.atwork.serveplatform.domain;

import io.atworkcommons.UUIDGenerator;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Table;

/**
 * 服务消息群发计划
 *
 */
@Entity
@Table(name = "serve_plans")
@Access(AccessType.FIELD)
public class ServePlan implements Serializable {

    private static final long serialVersionUID = -4671896023317565498L;

    @Id
    @Column(name = "id")
    private String id;
    @Column(name = "app_id")
    private String appId;
    @Column(name = "tenant_id")
    private String tenantId;
    @Column(name = "material_id")
    private String materialId;
    @Column(name = "operator")
    private String operator;
    @Column(name = "create_time")
    private long createTime;
    @Column(name = "expect_time")
    private long expectTime;
    /**
     * 群发范围，插入全量数据
     */
    @ElementCollection
    @CollectionTable(name = "serve_plan_scopes", joinColumns = @JoinColumn(name = "plan_id"))
    private List<String> scopes;
    /**
     * 群发范围，最后投递到最终订阅用户
     */
    @ElementCollection
    @CollectionTable(name = "serve_plan_clients", joinColumns = @JoinColumn(name = "plan_id"))
    private List<String> clientIds;
    /**
     * The progress columns are stored in the serve_plans row itself rather than in a separate
     * table.
     */
    @Embedded
    private ServePlanProgress progress;

    /**
     * for jpa
     */
    ServePlan() {
    }

    ServePlan(Builder builder) {
        this.id = builder.id;
        this.appId = builder.appId;
        this.tenantId = builder.tenantId;
        this.materialId = builder.materialId;
        this.operator = builder.operator;
        this.createTime = builder.createTime;
        this.expectTime = builder.expectTime;
        this.scopes = builder.scopes;
        this.clientIds = builder.clientIds;
        this.progress = builder.progress;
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

    public String operator() {
        return operator;
    }

    public long createTime() {
        return createTime;
    }

    public long expectTime() {
        return expectTime;
    }

    /**
     * True once the clock passes expectTime. With the builder defaults that is 30 minutes
     * (1,800,000 ms) after createTime, and a plan exactly at its deadline is not yet overtime.
     */
    public boolean isOverTime() {
        return System.currentTimeMillis() > this.expectTime();
    }

    public List<String> scopes() {
        return scopes;
    }

    public List<String> clientIds() {
        return clientIds;
    }

    public ServePlanProgress progress() {
        return progress;
    }

    /**
     * startup and completed return new objects rather than changing this one. Store their result
     * here, e.g. plan.progress(plan.progress().completed(n)), or the change is lost.
     */
    public void progress(ServePlanProgress progress) {
        this.progress = progress;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        String id = UUIDGenerator.nextUUID();
        String appId;
        String tenantId;
        String materialId;
        String operator;
        long createTime = System.currentTimeMillis();
        /**
         * Computed from createTime when the builder is created. A builder held for a while
         * therefore yields a plan whose deadline counts from that moment, not from build().
         */
        long expectTime = createTime + TimeUnit.MINUTES.toMillis(30);
        List<String> scopes;
        List<String> clientIds;
        /**
         * An all-zero progress until startup is applied.
         */
        ServePlanProgress progress = new ServePlanProgress();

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

        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }

        /**
         * The list is stored as given, without a copy. scopes and clientIds stay null when not
         * set.
         */
        public Builder scopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder clientIds(List<String> clientIds) {
            this.clientIds = clientIds;
            return this;
        }

        public ServePlan build() {
            return new ServePlan(this);
        }
    }
}
