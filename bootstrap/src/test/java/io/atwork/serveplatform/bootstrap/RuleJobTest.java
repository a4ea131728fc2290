/*
 * Checks adding, reading, ordering, resetting and deleting rules through the rule services, each
 * test under a new app id that already owns one text material. Keyword, subscribe and default
 * rules point at that material, while the exchange rule carries a url and token instead. Keyword
 * rules are expected back in descending sort order, and a null type lists every rule of the app.
 * Errors are expected as exceptions: an unknown rule on reset and an unknown material on add.
 */
package io.atwork.serveplatform.bootstrap;

import static io.atwork.serveplatform.bootstrap.TestPlatform.bean;
import static io.atwork.serveplatform.bootstrap.TestPlatform.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.atwork.serveplatform.api.MaterialAddRequest;
import io.atwork.serveplatform.api.MaterialNotFoundException;
import io.atwork.serveplatform.api.MaterialService;
import io.atwork.serveplatform.api.RuleAddRequest;
import io.atwork.serveplatform.api.RuleDeleteRequest;
import io.atwork.serveplatform.api.RuleGetRequest;
import io.atwork.serveplatform.api.RuleListRequest;
import io.atwork.serveplatform.api.RuleNotFoundException;
import io.atwork.serveplatform.api.RuleQueryService;
import io.atwork.serveplatform.api.RuleRecord;
import io.atwork.serveplatform.api.RuleResetRequest;
import io.atwork.serveplatform.api.RuleService;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

public class RuleJobTest {

    private final RuleService rules = bean(RuleService.class);
    private final RuleQueryService ruleQuery = bean(RuleQueryService.class);
    private final String appId = newId();
    /**
     * Built in a field initializer, so each test instance adds its own material before its test
     * body runs; rules need a material that exists, as addWithAnUnknownMaterial shows.
     */
    private final String materialId = bean(MaterialService.class)
            .materialAdd(MaterialAddRequest.textType().appId(appId).content("hi").build()).id();

    /**
     * A keyword rule on the shared material matching "hi"; only name and sort vary, so that
     * ordering can be checked.
     */
    private RuleRecord addKeyword(String name, int sort) {
        return rules.ruleAdd(RuleAddRequest.keywordType().appId(appId).materialId(materialId).name(name).keywords("hi").sort(sort).build());
    }

    @Test
    public void addEachTypeGetAndListInOrder() {
        addKeyword("low", 1);
        RuleRecord high = addKeyword("high", 5);
        RuleRecord subscribe = rules.ruleAdd(RuleAddRequest.subscribedType().appId(appId).materialId(materialId).build());
        rules.ruleAdd(RuleAddRequest.defaultsType().appId(appId).materialId(materialId).build());
        // An exchange rule has no material; its url and token are stored instead, and the token is
        // read back below.
        RuleRecord exchange = rules.ruleAdd(RuleAddRequest.exchangeType().appId(appId).url("http://localhost/dev").token("tk").build());

        assertEquals("high", ruleQuery.get(new RuleGetRequest(appId, high.id())).name());
        assertEquals(materialId, ruleQuery.get(new RuleGetRequest(appId, subscribe.id())).materialId());
        assertEquals("tk", ruleQuery.get(new RuleGetRequest(appId, exchange.id())).token());
        // The rule with sort 5 is listed before the one with sort 1, so a higher sort comes first.
        assertEquals(Arrays.asList("high", "low"), ruleQuery.list(new RuleListRequest(appId, "keyword"))
                .stream().map(RuleRecord::name).collect(Collectors.toList()));
        // A null type lists all five rules added above, whatever their type.
        assertEquals(5, ruleQuery.list(new RuleListRequest(appId, null)).size());
    }

    @Test
    public void resetAndDelete() {
        RuleRecord rule = addKeyword("old", 1);
        // The reset rewrites name, keywords and sort of the existing rule under the same id.
        rules.reset(RuleResetRequest.newBuilder().keywordType().appId(appId).ruleId(rule.id()).materialId(materialId)
                .name("new").keywords("hello").sort(3).build());
        RuleRecord reset = ruleQuery.get(new RuleGetRequest(appId, rule.id()));
        assertEquals("new", reset.name());
        assertEquals("hello", reset.keywords());

        // ruleDelete returns the removed rule; a get afterwards gives null rather than throwing.
        assertEquals(rule.id(), rules.ruleDelete(new RuleDeleteRequest(appId, rule.id())).id());
        assertNull(ruleQuery.get(new RuleGetRequest(appId, rule.id())));
    }

    @Test(expected = RuleNotFoundException.class)
    public void resetOfAnUnknownRule() {
        // A rule id that was never added makes reset throw RuleNotFoundException.
        rules.reset(RuleResetRequest.newBuilder().keywordType().appId(appId).ruleId(newId()).materialId(materialId).build());
    }

    @Test(expected = MaterialNotFoundException.class)
    public void addWithAnUnknownMaterial() {
        // The material id is checked even for a subscribe rule, and a random one is rejected.
        rules.ruleAdd(RuleAddRequest.subscribedType().appId(appId).materialId(newId()).build());
    }
}
