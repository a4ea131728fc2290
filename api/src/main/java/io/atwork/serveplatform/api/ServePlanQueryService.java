/*
 * Query contract: get one plan by app and plan id, or a page of plans wrapped in
 * ServePlanRecordList.
 */
package io.atwork.serveplatform.api;

public interface ServePlanQueryService {

    ServePlanRecord get(ServePlanGetRequest request);

    ServePlanRecordList list(ServePlanListRequest request);

}
