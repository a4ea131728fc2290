/*
 * Tests ServeServiceImpl over in-memory app and rule stores. The service asks its rule processors
 * in list order, stops at the first one that returns a reply and answers with that reply. With
 * only the built-in processors, an app in DORMANT mode gets no result for a text or a subscribe
 * message, even though a material rule exists for it.
 */
package io.atwork.serveplatform.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.atwork.serveplatform.api.ServeRequest;
import io.atwork.serveplatform.api.ServeResult;
import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.material.TextMaterialBuilder;
import io.atwork.serveplatform.domain.rule.MaterialRuleBuilder;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.spi.RuleOperations;
import io.atwork.serveplatform.spi.ServeAppOperations;
import io.atwork.serveplatform.spi.rule.RuleProcessor;
import io.atwork.serveplatform.spi.rule.builtins.DefaultsRuleProcessor;
import io.atwork.serveplatform.spi.rule.builtins.ExchangeRuleProcessor;
import io.atwork.serveplatform.spi.rule.builtins.KeywordRuleProcessor;
import io.atwork.serveplatform.spi.rule.builtins.SubscribedRuleProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.Test;

public class ServeServiceImplTest {

    private final InMemoryApps apps = new InMemoryApps();
    private final InMemoryRules rules = new InMemoryRules();
    private final ServeServiceImpl service = new ServeServiceImpl(rules, apps);
    /**
     * Names of the processors whose process was called, in call order; it shows how far down the
     * list the service went.
     */
    private final List<String> consulted = new ArrayList<>();

    @Test
    public void firstProcessorThatRepliesDecides() {
        ServeApp app = apps.add(ServeMode.EDIT);
        // silent answers empty, so the service goes on; first answers, so second must never be
        // reached, as the consulted list checks.
        service.setRuleProcessors(Arrays.asList(processor("silent", null), processor("first", "one"),
                processor("second", "two")));

        ServeResult result = service.serve(request(app, "text"));

        assertEquals(Arrays.asList("silent", "first"), consulted);
        // TEXT here matches the ServeMsg.Type.TEXT of the first processor's reply, and the content
        // below is that reply's body.
        assertEquals("TEXT", result.type());
        assertEquals("one", result.body().get("content"));
    }

    @Test
    public void noReplyWhenNoProcessorTakesTheAppMode() {
        ServeApp app = apps.add(ServeMode.DORMANT);
        // A stored material rule rules out missing rules as the cause of the null results below,
        // which leaves the DORMANT mode.
        rules.store(MaterialRuleBuilder.newInstance().appId(app.id())
                .material(TextMaterialBuilder.newInstance().content("hello").build()).build());
        service.setRuleProcessors(Arrays.asList(new SubscribedRuleProcessor(), new KeywordRuleProcessor(),
                new DefaultsRuleProcessor(), new ExchangeRuleProcessor()));

        assertNull(service.serve(request(app, "text")));
        assertNull(service.serve(request(app, "subscribe")));
    }

    private static ServeRequest request(ServeApp app, String type) {
        Map<String, Object> body = new HashMap<>();
        body.put("content", "hi");
        // Tenant and app come from the stored app so that they match it; the client, request id
        // and time are fixed.
        return ServeRequest.newBuilder().tenantId(app.tenantId()).appId(app.id()).clientId("bob")
                .type(type).body(body).requestId("r1").requestTime(1L).build();
    }

    /**
     * Supports every message; replies with a text of the given content, or not at all when it is null.
     */
    private RuleProcessor processor(String name, String content) {
        // supports answers true for every app and message, so only the order of the processor list
        // decides who is asked first.
        return new RuleProcessor() {
            @Override
            public boolean supports(ServeApp app, ServeMsg msg) {
                return true;
            }

            @Override
            public Optional<ServeMsg> process(ServeApp app, ServeClient client, ServeMsg msg, List<Rule> rules) {
                consulted.add(name);
                return content == null ? Optional.empty()
                        : Optional.of(ServeMsg.type(ServeMsg.Type.TEXT).body("content", content).build());
            }
        };
    }

    private static class InMemoryApps implements ServeAppOperations {
        private final List<ServeApp> apps = new ArrayList<>();

        ServeApp add(ServeMode mode) {
            // Every app is stored under tenant t1, the scope that ofId compares against tenantId.
            ServeApp app = ServeApp.newBuilder().tenantId("t1").mode(mode).build();
            store(app);
            return app;
        }

        @Override
        public Optional<ServeApp> ofId(String scope, String id) {
            // Matches the scope against the tenant id and returns the first stored match, so after
            // a duplicate store the earlier entry wins.
            return apps.stream().filter(it -> it.tenantId().equals(scope) && it.id().equals(id)).findFirst();
        }

        @Override
        public void store(ServeApp app) {
            apps.add(app);
        }

        @Override
        public void remove(ServeApp app) {
            apps.remove(app);
        }
    }

    private static class InMemoryRules implements RuleOperations {
        private final List<Rule> rules = new ArrayList<>();

        @Override
        public Optional<Rule> ofId(String appId, String id) {
            return rules.stream().filter(it -> it.appId().equals(appId) && it.id().equals(id)).findFirst();
        }

        @Override
        public List<Rule> list(String appId) {
            // A new list in store order on each call, holding only the given app's rules.
            return rules.stream().filter(it -> it.appId().equals(appId)).collect(Collectors.toList());
        }

        @Override
        public void store(Rule rule) {
            rules.add(rule);
        }

        @Override
        public void remove(Rule rule) {
            rules.remove(rule);
        }
    }
}
