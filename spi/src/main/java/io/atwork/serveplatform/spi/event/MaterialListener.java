/*
 * Callback that receives MaterialEvent instances; its single method lets it be written as a
 * lambda.
 */
package io.atwork.serveplatform.spi.event;

@FunctionalInterface
public interface MaterialListener {
    void onEvent(MaterialEvent event);
}
