/*
 * Plan operations: submit yields a ServePlanRecord, while startup and refresh return nothing.
 */
package io.atwork.serveplatform.api;

public interface ServePlanService {
    ServePlanRecord submit(ServePlanSubmitRequest request);
    void startup(ServePlanStartupRequest request);
    void refresh(ServePlanRefreshRequest request);
}
