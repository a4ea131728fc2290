package io.atwork.serveplatform.spi.rule.builtins;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.rule.ExchangeRule;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.spi.rule.RuleProcessor;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

/**
 * Takes any message of an app in DEV mode, whatever its type. The other built-in processors only
 * take EDIT mode.
 */
public class ExchangeRuleProcessor implements RuleProcessor {

    private static final Comparator<ExchangeRule> COMPARATOR = (r1, r2) -> (int) (r2.createTime() - r1.createTime());

    @Override
    public boolean supports(ServeApp app, ServeMsg msg) {
        return app.mode() == ServeMode.DEV;
    }

    @Override
    public Optional<ServeMsg> process(ServeApp app, ServeClient client, ServeMsg msg, List<Rule> rules) {
        return Optional.empty();
    }
}
