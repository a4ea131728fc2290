/*
 * Pairs a tenant id with a client id to name one subscriber; both are set through the public
 * constructor and have no setters.
 */
package io.atwork.serveplatform.domain;

import java.io.Serializable;

/**
 * 服务订阅者
 *
 */
public class ServeClient implements Serializable {

    private static final long serialVersionUID = 6867125324375407963L;

    private String tenantId;
    private String clientId;

    ServeClient() {
    }

    public ServeClient(String tenantId, String clientId) {
        this.tenantId = tenantId;
        this.clientId = clientId;
    }

    public String tenantId() {
        return tenantId;
    }

    public String clientId() {
        return clientId;
    }
}
