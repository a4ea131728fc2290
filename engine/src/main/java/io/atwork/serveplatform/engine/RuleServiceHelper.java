/*
 * Turns Rule entities into RuleRecord values by checking the concrete subtype in a fixed order:
 * keyword, exchange, subscribed, and otherwise material rule. Each branch fills only the fields
 * its subtype carries, plus id, appId and a type constant. The class holds only static methods and
 * cannot be instantiated.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.RuleRecord;
import io.atwork.serveplatform.domain.material.Material;
import io.atwork.serveplatform.domain.rule.ExchangeRule;
import io.atwork.serveplatform.domain.rule.KeywordRule;
import io.atwork.serveplatform.domain.rule.MaterialRule;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.domain.rule.SubscribedRule;

final class RuleServiceHelper {


    static RuleRecord asRuleRecord(Rule rule) {
        // A null rule yields a null record instead of an exception.
        if (null == rule) {
            return null;
        }
        // The checks run in this order, so a rule that passes more than one instanceof test takes
        // the first matching branch.
        if (rule instanceof KeywordRule) {
            return asKeywordRuleRecord((KeywordRule) rule);
        }

        if (rule instanceof ExchangeRule) {
            return asExchangeRuleRecord((ExchangeRule) rule);
        }

        if (rule instanceof SubscribedRule) {
            return asSubscribedRuleRecord((SubscribedRule) rule);
        }
        // Any rule that is none of the three earlier subtypes is cast to MaterialRule; a rule of
        // some other subtype would throw ClassCastException here.
        return asMaterialRuleRecord((MaterialRule) rule);
    }

    /**
     * Keyword records alone carry name, keywords and sort; materialId stays null when the rule has
     * no material.
     */
    private static RuleRecord asKeywordRuleRecord(KeywordRule rule) {
        Material material = rule.material();
        return RuleRecord.newBuilder()
                .id(rule.id())
                .appId(rule.appId())
                .materialId(null != material ? material.id() : null)
                .type(KeywordRule.TYPE)
                .name(rule.name())
                .keywords(rule.keywords())
                .sort(rule.sort())
                .build();
    }
    /**
     * Exchange records carry url and token and no material id.
     */
    private static RuleRecord asExchangeRuleRecord(ExchangeRule rule) {
        return RuleRecord.newBuilder()
                .appId(rule.appId())
                .id(rule.id())
                .type(ExchangeRule.TYPE)
                .url(rule.url())
                .token(rule.token())
                .build();
    }

    /**
     * Subscribed records carry only the material id beyond the common fields, null when no
     * material is attached.
     */
    private static RuleRecord asSubscribedRuleRecord(SubscribedRule rule) {
        Material material = rule.material();
        return RuleRecord.newBuilder()
                .appId(rule.appId())
                .id(rule.id())
                .type(SubscribedRule.TYPE)
                .materialId(null != material ? material.id() : null)
                .build();
    }

    /**
     * Material rule records are built like subscribed ones, differing only in the type constant.
     */
    private static RuleRecord asMaterialRuleRecord(MaterialRule rule){
        Material material = rule.material();
        return RuleRecord.newBuilder()
                .appId(rule.appId())
                .id(rule.id())
                .type(MaterialRule.TYPE)
                .materialId(null != material ? material.id() : null)
                .build();
    }

    /**
     * A private constructor keeps this holder of static methods from being instantiated.
     */
    private RuleServiceHelper() {
    }
}
