/*
 * Callback that receives RuleEvent instances; its single method lets it be written as a lambda.
 */
package io.atwork.serveplatform.spi.event;

@FunctionalInterface
public interface RuleListener {
    void onEvent(RuleEvent event);
}
