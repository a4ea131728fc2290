/*
 * Flattens a ServePlan and its progress into the API's ServePlanRecord, either for one plan or
 * mapped over a list in its given order.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.ServePlanRecord;
import io.atwork.serveplatform.domain.ServePlan;

import java.util.List;
import java.util.stream.Collectors;

final class ServePlanServiceHelper {

    static List<ServePlanRecord> asServePlanRecords(List<ServePlan> plans) {
        return plans.stream().map(ServePlanServiceHelper::asServePlanRecord).collect(Collectors.toList());
    }

    static ServePlanRecord asServePlanRecord(ServePlan plan) {
        // The expected, failed and successful counts and the refresh time are read from
        // plan.progress(), while the creation and expected times come from the plan itself.
        return ServePlanRecord.newBuilder()
                .id(plan.id())
                .appId(plan.appId())
                .tenantId(plan.tenantId())
                .materialId(plan.materialId())
                .expects(plan.progress().expects())
                .fails(plan.progress().fails())
                .oks(plan.progress().oks())
                .createTime(plan.createTime())
                .refreshTime(plan.progress().refreshTime())
                .expectTime(plan.expectTime())
                .scopes(plan.scopes())
                .clientIds(plan.clientIds())
                .build();
    }
}
