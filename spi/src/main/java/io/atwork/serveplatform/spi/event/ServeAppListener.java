/*
 * Callback that receives ServeAppEvent instances; its single method lets it be written as a
 * lambda.
 */
package io.atwork.serveplatform.spi.event;

@FunctionalInterface
public interface ServeAppListener {
    void onEvent(ServeAppEvent event);
}
