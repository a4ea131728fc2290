/*
 * Checks KeywordRuleProcessor in an EDIT-mode app on four points: how one keyword string is split
 * into several keywords, which body field is matched for TEXT and for EVENT messages, which rule
 * wins when several match, and that a winner without material gives no reply. Each test builds
 * rules through rule() and runs them through process(). It then asserts on the Optional reply and,
 * where one is present, on its "content".
 */
package io.atwork.serveplatform.spi.rule.builtins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.material.TextMaterialBuilder;
import io.atwork.serveplatform.domain.rule.KeywordRule;
import io.atwork.serveplatform.domain.rule.KeywordRuleBuilder;
import io.atwork.serveplatform.domain.rule.Rule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.junit.Test;

public class KeywordRuleProcessorTest {

    /**
     * JUnit 4 creates a new test-class instance for each test method, so these fields are never
     * shared between tests.
     */
    private final KeywordRuleProcessor processor = new KeywordRuleProcessor();
    private final ServeApp app = ServeApp.newBuilder().mode(ServeMode.EDIT).build();
    private final ServeClient client = new ServeClient("t1", "bob");

    @Test
    public void keywordsAreSplitOnSpaceCommaAndSemicolon() {
        List<Rule> rules = Collections.singletonList(rule("alpha beta,gamma;delta", 0, 1L, "hit"));
        // "say alpha" and "gamma!" are expected to match, so a keyword only has to occur inside
        // the content, not equal it. Passing the content as the assertion message names the case
        // that fails.
        for (String content : Arrays.asList("say alpha", "beta", "gamma!", "delta")) {
            assertTrue(content, process(text(content), rules).isPresent());
        }
        // "epsilon" contains none of alpha, beta, gamma or delta, so no rule applies.
        assertFalse(process(text("epsilon"), rules).isPresent());
    }

    @Test
    public void textMatchesOnContentAndEventOnEventType() {
        List<Rule> rules = Collections.singletonList(rule("menu_click", 0, 1L, "hit"));
        ServeMsg textHit = ServeMsg.type(ServeMsg.Type.TEXT).body("content", "menu_click").build();
        ServeMsg eventHit = ServeMsg.type(ServeMsg.Type.EVENT).body("event_type", "menu_click").build();
        // Each miss carries the keyword only in the field that its type does not match on. This
        // shows that TEXT looks only at "content" and EVENT only at "event_type".
        ServeMsg textMiss = ServeMsg.type(ServeMsg.Type.TEXT).body("content", "hi")
                .body("event_type", "menu_click").build();
        ServeMsg eventMiss = ServeMsg.type(ServeMsg.Type.EVENT).body("event_type", "scan")
                .body("content", "menu_click").build();

        assertEquals("hit", process(textHit, rules).get().body("content"));
        assertEquals("hit", process(eventHit, rules).get().body("content"));
        assertFalse(process(textMiss, rules).isPresent());
        assertFalse(process(eventMiss, rules).isPresent());
    }

    @Test
    public void higherSortWinsThenNewest() {
        // "sort 2" is the newest matching rule (time 9) but still loses, because sort is compared
        // first. Between the two sort-5 rules, time 3 beats time 1. The sort-9 rule has keyword
        // "other", so its higher sort plays no part.
        List<Rule> rules = Arrays.asList(
                rule("help", 2, 9L, "sort 2"),
                rule("help", 5, 1L, "sort 5 older"),
                rule("help", 5, 3L, "sort 5 newer"),
                rule("other", 9, 9L, "no match"));

        ServeMsg reply = process(text("help"), rules).get();

        // A TEXT reply is expected because the winning rule carries a text material.
        assertEquals(ServeMsg.Type.TEXT, reply.type());
        assertEquals("sort 5 newer", reply.body("content"));
    }

    @Test
    public void winningRuleWithoutMaterialGivesNoReply() {
        // The sort-2 winner has no material, and the test expects an empty result rather than a
        // fallback to the "lower" rule.
        List<Rule> rules = Arrays.asList(rule("help", 1, 1L, "lower"), rule("help", 2, 1L, null));

        assertFalse(process(text("help"), rules).isPresent());
    }

    private Optional<ServeMsg> process(ServeMsg msg, List<Rule> rules) {
        return processor.process(app, client, msg, rules);
    }

    private static ServeMsg text(String content) {
        return ServeMsg.type(ServeMsg.Type.TEXT).body("content", content).build();
    }

    /**
     * A null reply leaves the material unset, which is how a rule without material is built for
     * the test above.
     */
    private static KeywordRule rule(String keywords, int sort, long createTime, String reply) {
        KeywordRuleBuilder builder = KeywordRuleBuilder.newInstance().keywords(keywords).sort(sort)
                .createTime(createTime);
        if (reply != null) {
            builder.material(TextMaterialBuilder.newInstance().content(reply).build());
        }
        return builder.build();
    }
}
