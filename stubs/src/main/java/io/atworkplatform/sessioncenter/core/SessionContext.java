package io.atworkplatform.sessioncenter.core;

import java.io.Serializable;

/**
 * Stand-in for the platform's session center: who sent a message, from which device.
 */
public class SessionContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantId;
    private String clientId;
    private String deviceId;

    public SessionContext(String tenantId, String clientId, String deviceId) {
        this.tenantId = tenantId;
        this.clientId = clientId;
        this.deviceId = deviceId;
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
}
