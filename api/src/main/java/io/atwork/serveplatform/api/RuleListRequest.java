/*
 * Read-only request carrying an application id and an optional rule type; hasRuleType tells
 * whether the type was actually supplied.
 */
package io.atwork.serveplatform.api;

import java.io.Serializable;

public class RuleListRequest implements Serializable {

    private static final long serialVersionUID = 4065280805410903911L;

    private String appId;
    private String ruleType;

    RuleListRequest() {
    }

    public RuleListRequest(String appId, String ruleType) {
        this.appId = appId;
        this.ruleType = ruleType;
    }

    public String appId() {
        return appId;
    }

    public String ruleType() {
        return ruleType;
    }

    /**
     * True only for a non-null, non-empty type: null and "" give false, while " " gives true
     * because isEmpty does not trim.
     */
    public boolean hasRuleType() {
        return null != ruleType && !ruleType.isEmpty();
    }
    
}
