/*
 * Serializable request naming one rule of one app by two ids; unlike the material get and delete
 * requests, neither id is checked here.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class RuleDeleteRequest implements Serializable {
	private static final long serialVersionUID = -6035852693332962784L;

	RuleDeleteRequest() {
	}

	public RuleDeleteRequest(String appId, String ruleId) {
        this.appId = appId;
		this.ruleId = ruleId;
	}

    private String appId;
	private String ruleId;

    public String appId() {
        return appId;
    }

    public String ruleId() {
		return ruleId;
	}

}
