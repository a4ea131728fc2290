package io.atwork.appmarket.api;

import java.io.Serializable;

/**
 * Stand-in for the platform's app market API: asks for one app by id.
 */
public class AppGetRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appId;

    public AppGetRequest(String appId) {
        this.appId = appId;
    }

    public String appId() {
        return appId;
    }
}
