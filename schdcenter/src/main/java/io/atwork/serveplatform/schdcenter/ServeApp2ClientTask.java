/*
 * Payload for one delivery batch of a serve plan: tenant, app, plan, the clients to reach and the
 * material map to send. ServePlanHandler builds these through the Builder, and
 * ServeApp2ClientHandler reads them back through the accessors.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.Maps;

import io.atworkplatform.schdcenter.api.Task;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ServeApp2ClientTask implements Task {

    /**
     * Keeps the serialised form's version fixed while the field set stays the same.
     */
    private static final long serialVersionUID = 7861635860928586463L;
    private String tenantId;

    private String appId;

    private String planId;

    private List<String> clientIds;

    private Map<String, Object> material;

    ServeApp2ClientTask() {
    }

    ServeApp2ClientTask(Builder builder) {
        this.tenantId = builder.tenantId;
        this.appId = builder.appId;
        this.planId = builder.planId;
        // The client id list is kept as given, not copied, so a subList view passed in stays
        // backed by its source list.
        this.clientIds = builder.clientIds;
        this.material = builder.material;
    }

    public String tenantId() {
        return tenantId;
    }

    public String appId() {
        return appId;
    }

    public List<String> clientIds() {
        return clientIds;
    }

    public Map<String, Object> material() {
        return material;
    }

    public String planId() {
        return planId;
    }

    @Override
    public String toString() {
        // Reflection prints every field, including all client ids and material entries.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String tenantId;
        String appId;
        String planId;
        List<String> clientIds;
        Map<String, Object> material;

        Builder() {
        }

        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder clientIds(String... clientIds) {
            // Arrays.asList gives a fixed-size list backed by the varargs array.
            return clientIds(Arrays.asList(clientIds));
        }

        public Builder clientIds(List<String> clientIds) {
            this.clientIds = clientIds;
            return this;
        }

        public Builder material(Map<String, Object> material) {
            // The map is copied into a new HashMap, so later changes to the caller's map do not
            // reach the task; a null map throws here.
            this.material = Maps.newHashMap(material);
            return this;
        }

        public Builder planId(String planId) {
            this.planId = planId;
            return this;
        }

        public ServeApp2ClientTask build() {
            return new ServeApp2ClientTask(this);
        }

    }

}
