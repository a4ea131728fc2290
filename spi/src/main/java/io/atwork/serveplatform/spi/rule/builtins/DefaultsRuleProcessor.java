/*
 * Answers messages in EDIT mode that are not SUBSCRIBE by replying with the material of the newest
 * remaining rule. Rules that are keyword, subscribed or exchange rules are skipped, and each
 * remaining rule is cast to MaterialRule.
 */
package io.atwork.serveplatform.spi.rule.builtins;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.material.Material;
import io.atwork.serveplatform.domain.material.MaterialView;
import io.atwork.serveplatform.domain.rule.ExchangeRule;
import io.atwork.serveplatform.domain.rule.KeywordRule;
import io.atwork.serveplatform.domain.rule.MaterialRule;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.domain.rule.SubscribedRule;
import io.atwork.serveplatform.spi.rule.RuleProcessor;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

public class DefaultsRuleProcessor implements RuleProcessor {

    /**
     * Orders by createTime descending, so findFirst yields the newest rule; for example, times 200
     * and 100 put the rule created at 200 first.
     */
    private static final Comparator<MaterialRule> COMPARATOR = (r1, r2) -> Long.compare(r2.createTime(), r1.createTime());

    @Override
    public boolean supports(ServeApp app, ServeMsg msg) {
        return app.mode() == ServeMode.EDIT && msg.type() != ServeMsg.Type.SUBSCRIBE;
    }

    @Override
    public Optional<ServeMsg> process(ServeApp app, ServeClient client, ServeMsg msg, List<Rule> rules) {
        // With no rule left after the filters, findFirst is empty and so is the reply.
        Optional<MaterialRule> materialRuleOpt = rules.stream()
                .filter(it -> !(it instanceof KeywordRule))
                .filter(it -> !(it instanceof SubscribedRule))
                .filter(it -> !(it instanceof ExchangeRule))
                .map(it -> (MaterialRule)it)
                .sorted(COMPARATOR)
                .findFirst();
        if (!materialRuleOpt.isPresent()) {
            return Optional.empty();
        }
        // A rule without material gives no reply rather than an empty message.
        Material material = materialRuleOpt.get().material();
        if (null == material) {
            return Optional.empty();
        }
        // The reply's type comes from the material view's type, and its body from the view's
        // values.
        MaterialView materialView = material.toView();
        ServeMsg result = ServeMsg.type(materialView.type()).body(materialView.values()).build();
        return Optional.of(result);
    }

}
