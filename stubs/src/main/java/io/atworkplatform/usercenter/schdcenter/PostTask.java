package io.atworkplatform.usercenter.schdcenter;

import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.schdcenter.api.Task;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the platform's user center tasks: posts a message to clients of a tenant.
 */
public class PostTask implements Task {

    private static final long serialVersionUID = 1L;

    private String tenantId;
    private List<String> clientIds;
    private Message message;

    PostTask(Builder builder) {
        this.tenantId = builder.tenantId;
        this.clientIds = builder.clientIds;
        this.message = builder.message;
    }

    public String tenantId() {
        return tenantId;
    }

    public List<String> clientIds() {
        return clientIds;
    }

    public Message message() {
        return message;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String tenantId;
        List<String> clientIds;
        Message message;

        public Builder tenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder clientIds(String... clientIds) {
            this.clientIds = Arrays.asList(clientIds);
            return this;
        }

        public Builder message(Message message) {
            this.message = message;
            return this;
        }

        public PostTask build() {
            return new PostTask(this);
        }
    }
}
