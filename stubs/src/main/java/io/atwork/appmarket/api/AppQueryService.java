package io.atwork.appmarket.api;

/**
 * Stand-in for the platform's app market API: null for an unknown app.
 */
public interface AppQueryService {

    AppDetail get(AppGetRequest request);
}
