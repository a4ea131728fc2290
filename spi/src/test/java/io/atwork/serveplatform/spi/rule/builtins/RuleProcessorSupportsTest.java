/*
 * Builds a bare message of a given type in an app of a given mode and asks each of the four
 * builtin processors whether it supports it. The simple class names of those that answer yes, in
 * PROCESSORS order, are compared with the expected lists. In EDIT mode messages are split by type,
 * in DEV mode every type goes to ExchangeRuleProcessor alone, and in DORMANT mode no processor
 * takes any type.
 */
package io.atwork.serveplatform.spi.rule.builtins;

import static org.junit.Assert.assertEquals;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.spi.rule.RuleProcessor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class RuleProcessorSupportsTest {

    /**
     * The order of this list fixes the order of names that takers() returns. Expectations such as
     * [KeywordRuleProcessor, DefaultsRuleProcessor] depend on it.
     */
    private static final List<RuleProcessor> PROCESSORS = Arrays.asList(new SubscribedRuleProcessor(),
            new KeywordRuleProcessor(), new DefaultsRuleProcessor(), new ExchangeRuleProcessor());

    @Test
    public void editModeSplitsMessagesBetweenSubscribedKeywordAndDefaults() {
        assertEquals(Arrays.asList("SubscribedRuleProcessor"), takers(ServeMode.EDIT, ServeMsg.Type.SUBSCRIBE));
        List<String> keywordThenDefaults = Arrays.asList("KeywordRuleProcessor", "DefaultsRuleProcessor");
        assertEquals(keywordThenDefaults, takers(ServeMode.EDIT, ServeMsg.Type.TEXT));
        assertEquals(keywordThenDefaults, takers(ServeMode.EDIT, ServeMsg.Type.EVENT));
        // IMAGE is expected to go to DefaultsRuleProcessor alone, with no keyword processor.
        assertEquals(Arrays.asList("DefaultsRuleProcessor"), takers(ServeMode.EDIT, ServeMsg.Type.IMAGE));
    }

    @Test
    public void devModeGoesToExchangeOnly() {
        for (ServeMsg.Type type : ServeMsg.Type.values()) {
            // values() walks every message type, so a type added later is checked as well. The
            // type name in the assertion message identifies which one failed.
            assertEquals(type.name(), Arrays.asList("ExchangeRuleProcessor"), takers(ServeMode.DEV, type));
        }
    }

    @Test
    public void dormantModeIsTakenByNone() {
        for (ServeMsg.Type type : ServeMsg.Type.values()) {
            assertEquals(type.name(), Collections.emptyList(), takers(ServeMode.DORMANT, type));
        }
    }

    private static List<String> takers(ServeMode mode, ServeMsg.Type type) {
        ServeApp app = ServeApp.newBuilder().mode(mode).build();
        // The message has no body, so supports() can only go by the app's mode and the message
        // type.
        ServeMsg msg = ServeMsg.type(type).build();
        return PROCESSORS.stream().filter(it -> it.supports(app, msg))
                .map(it -> it.getClass().getSimpleName()).collect(Collectors.toList());
    }
}
