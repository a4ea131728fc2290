/*
 * Answers TEXT and EVENT messages in EDIT mode when a keyword rule matches. It checks each keyword
 * rule's keywords against the message's text content, or against the event type for events. Among
 * the matches, the highest sort wins, with ties going to the newest. The winner's material becomes
 * the reply, and no match or no material gives empty.
 */
package io.atwork.serveplatform.spi.rule.builtins;

import com.google.common.base.Splitter;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.material.Material;
import io.atwork.serveplatform.domain.material.MaterialView;
import io.atwork.serveplatform.domain.rule.KeywordRule;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.spi.rule.RuleProcessor;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

public class KeywordRuleProcessor implements RuleProcessor {

    private static final String EVENT_TYPE = "event_type";
    private static final String TEXT_CONTENT = "content";
    /**
     * Higher sort comes first, and equal sorts fall back to createTime descending; for example,
     * sorts 5 and 3 give 3 - 5 = -2, so the rule with sort 5 is first.
     */
    private static final Comparator<KeywordRule> COMPARATOR = (r1, r2) -> r2.sort() == r1.sort() ?
            Long.compare(r2.createTime(), r1.createTime()) : r2.sort() - r1.sort();

    @Override
    public boolean supports(ServeApp app, ServeMsg msg) {
        // Other message types in EDIT mode, except SUBSCRIBE, fall to DefaultsRuleProcessor's
        // supports check.
        return app.mode() == ServeMode.EDIT && (msg.type() == ServeMsg.Type.TEXT || msg.type() == ServeMsg.Type.EVENT);
    }

    @Override
    public Optional<ServeMsg> process(ServeApp app, ServeClient client, ServeMsg msg, List<Rule> rules) {
        // Rules are filtered by match before sorting, so the winner is always a rule that matched.
        Optional<KeywordRule> keywordRuleOpt = rules.stream()
                .filter(it -> it instanceof KeywordRule)
                .map(it -> (KeywordRule)it)
                .filter(it -> matchesKeyword(it, msg))
                .sorted(COMPARATOR)
                .findFirst();
        if (!keywordRuleOpt.isPresent()) {
            return Optional.empty();
        }
        // A matching rule without material ends processing with no reply; lower-ranked matches are
        // not tried.
        Material material = keywordRuleOpt.get().material();
        if (null == material) {
            return Optional.empty();
        }
        MaterialView materialView = material.toView();
        ServeMsg result = ServeMsg.type(materialView.type()).body(materialView.values()).build();
        return Optional.of(result);
    }

    /**
     * An EVENT message is matched on its event_type body value, and any other message on its
     * content value.
     */
    private boolean matchesKeyword(KeywordRule keywordRule, ServeMsg msg) {
        String keywords = keywordRule.keywords();
        if (msg.type() == ServeMsg.Type.EVENT) {
            String content = msg.body(EVENT_TYPE);
            return matchesContent(keywords, content);
        } else {
            String content = msg.body(TEXT_CONTENT);
            return matchesContent(keywords, content);
        }
    }

    /**
     * Keywords are split on whitespace, commas and semicolons, trimmed, with empty pieces dropped.
     * "hi, hello;help" gives hi, hello and help, and content "hello there" matches through hello.
     * Blank keywords give no pieces, hence no match, and a null content matches nothing because
     * StringUtils.contains returns false.
     */
    private boolean matchesContent(String keywords, String content) {
        return Splitter.onPattern("[\\s,;]")
                .trimResults()
                .omitEmptyStrings()
                .splitToList(keywords)
                .stream()
                .anyMatch(kw -> StringUtils.contains(content, kw));
    }
}
