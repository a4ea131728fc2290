/*
 * Strategy for answering a message: supports decides whether this processor applies to the app and
 * message, and process turns the app's rules into a reply or empty.
 */
package io.atwork.serveplatform.spi.rule;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.rule.Rule;

import java.util.List;
import java.util.Optional;

public interface RuleProcessor {

    boolean supports(ServeApp app, ServeMsg msg);

    Optional<ServeMsg> process(ServeApp app, ServeClient client, ServeMsg msg, List<Rule> rules);
}
