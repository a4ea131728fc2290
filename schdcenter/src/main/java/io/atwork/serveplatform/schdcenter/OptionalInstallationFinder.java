/*
 * Resolves recipients for an app installed by choice, taking them from follow lookups through
 * ServeScopeOperation. For a send-to-all task it runs one query for the app; otherwise it queries
 * under each task scope and then looks up the task's named clients, adding every account name
 * found to sendList. The AppScope it sets records scopes only, with users left null.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.Sets;

import io.atwork.appmarket.api.AppDetail;
import io.atwork.appmarket.api.FollowshipRecursionListRequest;

import java.util.Set;
import java.util.stream.Collectors;

/**
 * 可选安装
 */

class OptionalInstallationFinder extends FollowFinder {

    OptionalInstallationFinder(ServePlanTask task, AppDetail appDetail,  ServeScopeOperation serveScopeOperation){
        super(task, appDetail, serveScopeOperation);
    }

    @Override
    public void doFind() {
        Set<String> follow = Sets.newHashSet();
        if(isAll){
            appScope = list(follow);
        }else{
            appScope = part(follow);
        }
    }

    private AppScope part(Set<String> follow) {
        for(String p : task.scopes()){
            FollowshipRecursionListRequest request = FollowshipRecursionListRequest.newBuilder(p).skit(0).limit(quantity).appId(appDetail.id()).build();
            // Results gather in the one follow set across all scopes, so accounts found under
            // overlapping scopes count once.
            serveScopeOperation.findFollowAccountName(request, follow);
        }

        sendList.addAll(follow);
        Set<String> clientIds = approve();
        sendList.addAll(clientIds);

        return new AppScope(task.scopes());
    }

    private Set<String> approve() {
        Set<String> clientIds = Sets.newHashSet();
        // No named clients means no lookup at all.
        if(task.clientIds().size() <= 0){
            return clientIds;
        }
        FollowshipRecursionListRequest request = FollowshipRecursionListRequest.newBuilder(
                task.clientIds().stream().map(this::parserName).collect(Collectors.toList()))
                .skit(0)
                .limit(quantity)
                .appId(appDetail.id())
                .build();
        serveScopeOperation.findFollowByAccountName(request, clientIds);

        return clientIds;
    }

    private AppScope list(Set<String> follow){
        // Built without a path, unlike part, which passes one per task scope.
        FollowshipRecursionListRequest request = FollowshipRecursionListRequest.newBuilder().skit(0).limit(quantity).appId(appDetail.id()).build();

        serveScopeOperation.findFollowAccountName(request, follow);

        sendList.addAll(follow);

        return new AppScope(Sets.newHashSet(appDetail.scopes()));
    }
}
