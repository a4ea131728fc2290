/*
 * Callback that receives ServePlanEvent instances; its single method lets it be written as a
 * lambda.
 */
package io.atwork.serveplatform.spi.event;

@FunctionalInterface
public interface ServePlanListener {
    void onEvent(ServePlanEvent event);
}
