package io.atworkplatform.usercenter.schdcenter;

import io.atworkplatform.schdcenter.api.Task;

/**
 * Stand-in for the platform's user center tasks: acknowledges to a client's device that messages
 * were received.
 */
public class WriteAckTask implements Task {

    private static final long serialVersionUID = 1L;

    private String tenantId;
    private String clientId;
    private String deviceId;
    private String[] ackIds;
    private long ackTime;

    WriteAckTask(Builder builder) {
        this.tenantId = builder.tenantId;
        this.clientId = builder.clientId;
        this.deviceId = builder.deviceId;
        this.ackIds = builder.ackIds;
        this.ackTime = builder.ackTime;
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

    public String[] ackIds() {
        return ackIds;
    }

    public long ackTime() {
        return ackTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String tenantId;
        String clientId;
        String deviceId;
        String[] ackIds;
        long ackTime;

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

        public Builder ackIds(String[] ackIds) {
            this.ackIds = ackIds;
            return this;
        }

        public Builder ackTime(long ackTime) {
            this.ackTime = ackTime;
            return this;
        }

        public WriteAckTask build() {
            return new WriteAckTask(this);
        }
    }
}
