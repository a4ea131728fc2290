/*
 * Write contract for rules: add, delete and reset each take their own request type and return a
 * RuleRecord.
 */
package io.atwork.serveplatform.api;

public interface RuleService {

    RuleRecord ruleAdd(RuleAddRequest request);

    RuleRecord ruleDelete(RuleDeleteRequest request);

    RuleRecord reset(RuleResetRequest request);
    
}
