package io.atwork.appmarket.api;

/**
 * Stand-in for the platform's app market API: who follows an app.
 */
public interface FollowshipQueryService {

    FollowshipList find(FollowshipRecursionListRequest request);
}
