/*
 * Builds subscribed rules and defaults rules, each with a create time and an optional text
 * material. The subscribed rules run through SubscribedRuleProcessor on a SUBSCRIBE message, and
 * the defaults rules through DefaultsRuleProcessor on a TEXT "hi" message. Each list is out of
 * time order and mixed with newer rules of other kinds, so picking the first rule in the list or
 * the newest rule of any kind would fail the assertions.
 */
package io.atwork.serveplatform.spi.rule.builtins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.material.TextMaterial;
import io.atwork.serveplatform.domain.material.TextMaterialBuilder;
import io.atwork.serveplatform.domain.rule.ExchangeRuleBuilder;
import io.atwork.serveplatform.domain.rule.KeywordRuleBuilder;
import io.atwork.serveplatform.domain.rule.MaterialRuleBuilder;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.domain.rule.SubscribedRuleBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.junit.Test;

/**
 * SubscribedRuleProcessor and DefaultsRuleProcessor: the newest rule of their kind decides.
 */
public class NewestRuleDecidesTest {

    private final ServeApp app = ServeApp.newBuilder().mode(ServeMode.EDIT).build();
    private final ServeClient client = new ServeClient("t1", "bob");
    /**
     * The SUBSCRIBE message has no body, so only its type can decide the reply.
     */
    private final ServeMsg subscribe = ServeMsg.type(ServeMsg.Type.SUBSCRIBE).build();
    private final ServeMsg hello = ServeMsg.type(ServeMsg.Type.TEXT).body("content", "hi").build();

    @Test
    public void newestSubscribedRuleReplies() {
        // The newest subscribed rule (time 3) sits second in the list. The defaults rule has a
        // later time (9) but is of another kind, so it must not win.
        List<Rule> rules = Arrays.asList(subscribed(1L, "older"), subscribed(3L, "newest"), subscribed(2L, "middle"),
                defaults(9L, "defaults"));

        ServeMsg reply = new SubscribedRuleProcessor().process(app, client, subscribe, rules).get();

        assertEquals(ServeMsg.Type.TEXT, reply.type());
        assertEquals("newest", reply.body("content"));
    }

    @Test
    public void newestSubscribedRuleWithoutMaterialGivesNoReply() {
        // The newest rule (time 2) has no material, and the test expects no reply rather than a
        // fallback to "older".
        List<Rule> rules = Arrays.asList(subscribed(1L, "older"), subscribed(2L, null));

        assertFalse(new SubscribedRuleProcessor().process(app, client, subscribe, rules).isPresent());
    }

    @Test
    public void newestDefaultsRuleRepliesIgnoringOtherKinds() {
        // The keyword rule "hi" would match the hello message's content, and like the exchange
        // rule it is newer (time 9) than any defaults rule. Both are still expected to be passed
        // over.
        List<Rule> rules = Arrays.asList(defaults(1L, "older"), defaults(3L, "newest"), defaults(2L, "middle"),
                subscribed(9L, "subscribed"),
                KeywordRuleBuilder.newInstance().keywords("hi").createTime(9L).material(text("keyword")).build(),
                ExchangeRuleBuilder.newInstance().url("http://dev").createTime(9L).build());

        Optional<ServeMsg> reply = new DefaultsRuleProcessor().process(app, client, hello, rules);

        assertEquals("newest", reply.get().body("content"));
    }

    @Test
    public void newestDefaultsRuleWithoutMaterialGivesNoReply() {
        List<Rule> rules = Arrays.asList(defaults(1L, "older"), defaults(2L, null));

        assertFalse(new DefaultsRuleProcessor().process(app, client, hello, rules).isPresent());
    }

    private static Rule subscribed(long createTime, String reply) {
        // For a null reply, text() returns null, so material(null) builds a rule without material.
        return SubscribedRuleBuilder.newInstance().createTime(createTime).material(text(reply)).build();
    }

    private static Rule defaults(long createTime, String reply) {
        return MaterialRuleBuilder.newInstance().createTime(createTime).material(text(reply)).build();
    }

    private static TextMaterial text(String content) {
        return content == null ? null : TextMaterialBuilder.newInstance().content(content).build();
    }
}
