/*
 * Serializable request naming one rule of one app by two ids, stored as given with no blank or
 * null check.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class RuleGetRequest implements Serializable {
	private static final long serialVersionUID = -5564174708986830184L;

    /**
     * Package-private; both ids stay null.
     */
    RuleGetRequest() {
	}

	public RuleGetRequest(String appId, String ruleId) {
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
