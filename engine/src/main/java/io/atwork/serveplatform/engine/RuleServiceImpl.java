/*
 * Adds, deletes and resets an app's message-handling rules on top of RuleOperations and
 * MaterialOperations. Adding and resetting both branch on a type code. Keyword, subscribed and
 * material rules first resolve the request's material, while exchange rules take only a url and
 * token. Each branch builds a rule, hands it to ruleOps.store and returns it converted by
 * RuleServiceHelper.asRuleRecord. A failed material lookup raises MaterialNotFoundException before
 * anything is stored. A missing rule is reported differently by the two operations: delete returns
 * null and reset throws RuleNotFoundException.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.MaterialNotFoundException;
import io.atwork.serveplatform.api.RuleAddRequest;
import io.atwork.serveplatform.api.RuleDeleteRequest;
import io.atwork.serveplatform.api.RuleNotFoundException;
import io.atwork.serveplatform.api.RuleRecord;
import io.atwork.serveplatform.api.RuleResetRequest;
import io.atwork.serveplatform.api.RuleService;
import io.atwork.serveplatform.domain.material.Material;
import io.atwork.serveplatform.domain.rule.ExchangeRule;
import io.atwork.serveplatform.domain.rule.ExchangeRuleBuilder;
import io.atwork.serveplatform.domain.rule.KeywordRule;
import io.atwork.serveplatform.domain.rule.KeywordRuleBuilder;
import io.atwork.serveplatform.domain.rule.MaterialRule;
import io.atwork.serveplatform.domain.rule.MaterialRuleBuilder;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.domain.rule.SubscribedRule;
import io.atwork.serveplatform.domain.rule.SubscribedRuleBuilder;
import io.atwork.serveplatform.spi.MaterialOperations;
import io.atwork.serveplatform.spi.RuleOperations;

import java.util.Optional;

import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

/**
 * Every public method runs inside a transaction, so a store or remove and the record built from it
 * fall in one unit of work.
 */
@Transactional
public class RuleServiceImpl implements RuleService {

    /**
     * Rule persistence port used for store, lookup and removal; set once in the constructor and
     * never null.
     */
    private RuleOperations ruleOps;
    /**
     * Resolves materials by app id and material id for every rule kind except exchange rules.
     */
    private MaterialOperations materialOps;

    /**
     * Both collaborators are checked for null here, so the other methods use them without further
     * checks.
     */
    public RuleServiceImpl(RuleOperations ruleOps, MaterialOperations materialOps) {
        Assert.notNull(ruleOps, "ruleOps must not be null.");
        Assert.notNull(materialOps, "materialOps must not be null.");
        this.materialOps = materialOps;
        this.ruleOps = ruleOps;
    }

    /**
     * 添加规则
     */
    @Override
    public RuleRecord ruleAdd(RuleAddRequest request) {
        Assert.notNull(request, "request must not be null.");
        // Dispatches on the request's type code; any code other than keyword, subscribe or
        // exchange, including unknown ones, falls through to a material rule.
        switch (request.type()) {
            case RuleAddRequest.TYPE_KEYWORD:
                return doAddKeywordRule(request);
            case RuleAddRequest.TYPE_SUBSCRIBE:
                return doAddSubscribedRule(request);
            case RuleAddRequest.TYPE_EXCHANGE:
                return doAddExchangeRule(request);
            case RuleAddRequest.TYPE_DEFAULTS:
            default:
                return doAddMaterialRule(request);

        }
    }

    /**
     * Looks a material up by app id and material id and unwraps it; an empty Optional becomes
     * MaterialNotFoundException, so callers never receive a null material.
     */
    private Material ofMaterial(String appId, String materialId) {
        Optional<Material> materialOpt = materialOps.ofId(appId, materialId);
        if (!materialOpt.isPresent()) {
            throw new MaterialNotFoundException();
        }
        return materialOpt.get();
    }

    /**
     * The material is resolved first, so a missing one aborts the call before the rule is built or
     * stored. The request's name, keywords and sort order are passed through unchanged.
     */
    private RuleRecord doAddKeywordRule(RuleAddRequest request) {
        Material material = ofMaterial(request.appId(), request.materialId());
        KeywordRule rule = KeywordRuleBuilder.newInstance()
                .appId(request.appId())
                .name(request.name())
                .keywords(request.keywords())
                .sort(request.sort())
                .material(material)
                .build();
        ruleOps.store(rule);
        return RuleServiceHelper.asRuleRecord(rule);
    }

    /**
     * Exchange rules carry no material, so no lookup happens and the request's materialId is
     * ignored; only app id, url and token are set.
     */
    private RuleRecord doAddExchangeRule(RuleAddRequest request) {
        ExchangeRule rule = ExchangeRuleBuilder.newInstance()
                .appId(request.appId())
                .url(request.url())
                .token(request.token())
                .build();
        ruleOps.store(rule);
        return RuleServiceHelper.asRuleRecord(rule);
    }

    /**
     * Only app id and material go into a subscribed rule; the request's name, keywords, sort, url
     * and token are ignored.
     */
    private RuleRecord doAddSubscribedRule(RuleAddRequest request) {
        Material material = ofMaterial(request.appId(), request.materialId());
        Rule rule = SubscribedRuleBuilder.newInstance()
                .appId(request.appId())
                .material(material)
                .build();
        ruleOps.store(rule);
        return RuleServiceHelper.asRuleRecord(rule);
    }

    /**
     * Also serves the defaults type and any unrecognised type code; like the subscribed rule it
     * takes only app id and material.
     */
    private RuleRecord doAddMaterialRule(RuleAddRequest request) {
        Material material = ofMaterial(request.appId(), request.materialId());
        MaterialRule rule = MaterialRuleBuilder.newInstance()
                .appId(request.appId())
                .material(material)
                .build();
        ruleOps.store(rule);
        return RuleServiceHelper.asRuleRecord(rule);
    }

    /**
     * 删除规则
     */
    @Override
    public RuleRecord ruleDelete(RuleDeleteRequest request) {
        Assert.notNull(request, "request must not be null.");
        // The rule is looked up within the request's app id.
        Optional<Rule> ruleOpt = ruleOps.ofId(request.appId(), request.ruleId());
        // An absent rule is not an error here: the caller gets null and nothing is removed, unlike
        // reset, which throws.
        if (!ruleOpt.isPresent()) {
            return null;
        }
        Rule rule = ruleOpt.get();
        ruleOps.remove(rule);
        // The record is built from the removed rule object, so it still describes what was
        // deleted.
        return RuleServiceHelper.asRuleRecord(rule);
    }

    /**
     * 重置规则
     */
    @Override
    public RuleRecord reset(RuleResetRequest request) {
        Assert.notNull(request, "request must not be null.");
        Optional<Rule> ruleOpt = ruleOps.ofId(request.appId(), request.ruleId());
        // Unlike ruleDelete, a missing rule is an error for reset.
        if (!ruleOpt.isPresent()) {
            throw new RuleNotFoundException();
        }
        Rule rule = ruleOpt.get();
        // The branch is chosen by the request's type, not by the stored rule's class; if the two
        // disagree the cast throws ClassCastException. Unknown type codes are treated as material
        // rules.
        switch (request.type()) {
            case KeywordRule.TYPE:
                return doResetKeywordRule(request, (KeywordRule) rule);
            case SubscribedRule.TYPE:
                return doResetSubscribedRule(request, (SubscribedRule) rule);
            case ExchangeRule.TYPE:
                return doResetExchangeRule(request, (ExchangeRule)rule);
            case MaterialRule.TYPE:
            default:
                return doResetMaterialRule(request, (MaterialRule) rule);
        }
    }

    /**
     * Builds a replacement from the existing keyword rule, setting the request's name, keywords
     * and sort and a freshly resolved material, then stores it; no app id is passed to the
     * builder.
     */
    private RuleRecord doResetKeywordRule(RuleResetRequest request, KeywordRule oldRule) {
        Material material = ofMaterial(request.appId(), request.materialId());
        KeywordRule newRule = KeywordRuleBuilder.from(oldRule)
                .name(request.name())
                .keywords(request.keywords())
                .sort(request.sort())
                .material(material)
                .build();
        ruleOps.store(newRule);
        return RuleServiceHelper.asRuleRecord(newRule);
    }

    private RuleRecord doResetSubscribedRule(RuleResetRequest request, SubscribedRule oldRule) {
        Material material = ofMaterial(request.appId(), request.materialId());
        SubscribedRule newRule = SubscribedRuleBuilder.from(oldRule)
                .material(material)
                .build();
        ruleOps.store(newRule);
        return RuleServiceHelper.asRuleRecord(newRule);
    }

    /**
     * Only url and token are set; no material is looked up, so the request's materialId has no
     * effect.
     */
    private RuleRecord doResetExchangeRule(RuleResetRequest request, ExchangeRule oldRule) {
        ExchangeRule newRule = ExchangeRuleBuilder.from(oldRule)
                .url(request.url())
                .token(request.token())
                .build();
        ruleOps.store(newRule);
        return RuleServiceHelper.asRuleRecord(newRule);
    }

    /**
     * Same shape as the subscribed reset: only the material is set, after being resolved with the
     * request's app id.
     */
    private RuleRecord doResetMaterialRule(RuleResetRequest request, MaterialRule oldRule) {
        Material material = ofMaterial(request.appId(), request.materialId());
        MaterialRule newRule = MaterialRuleBuilder.from(oldRule)
                .material(material)
                .build();
        ruleOps.store(newRule);
        return RuleServiceHelper.asRuleRecord(newRule);
    }

}
