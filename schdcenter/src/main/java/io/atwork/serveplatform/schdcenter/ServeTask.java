/*
 * Holds a tenant, client, device and message as a Task, with the same fields and builder shape as
 * Client2ServeAppTask. Fields are set only through the nested Builder, and the built task has no
 * setters.
 */
package io.atwork.serveplatform.schdcenter;

import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.schdcenter.api.Task;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * A client's message for the serve app to answer. ServeHandler serves it and posts the reply back
 * to the client.
 */
public class ServeTask implements Task {

    private static final long serialVersionUID = 5517908271437390218L;

    private String tenantId;

    private String clientId;

    private String deviceId;

    private Message message;

    /**
     * Leaves every field null.
     */
    ServeTask() {
    }

    /**
     * Copies the builder's four fields as they stand, unchecked; the message reference is shared,
     * not copied, and later builder calls do not change this task.
     */
    ServeTask(Builder builder) {
        this.tenantId = builder.tenantId;
        this.clientId = builder.clientId;
        this.deviceId = builder.deviceId;
        this.message = builder.message;
    }

    public String tenantId() {
        return tenantId;
    }

    public String clientId() {
        return clientId;
    }

    public String deviceId() {
        return deviceId;
    }

    public Message message() {
        return message;
    }

    @Override
    public String toString() {
        // Prints every field found by reflection, so a new field shows up here without further
        // change.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String tenantId;
        String clientId;
        String deviceId;
        Message message;

        Builder() {
        }

        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder message(Message message) {
            this.message = message;
            return this;
        }

        /**
         * Builds even with nothing set; each accessor of such a task returns null.
         */
        public ServeTask build() {
            return new ServeTask(this);
        }
    }
}
