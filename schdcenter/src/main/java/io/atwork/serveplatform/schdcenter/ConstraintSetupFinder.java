/*
 * Resolves recipients for an app installed by constraint, where everyone inside the app's
 * configured scopes and users is targeted with no follow check. doFind first builds an AppScope,
 * either from the whole app configuration or from the task's targets cut down to that
 * configuration. It then pages employees under each scope path through ServeScopeOperation and
 * adds the configured user names, all into the inherited sendList set.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.Sets;

import io.atwork.appmarket.api.AppDetail;
import io.atwork.organization.api.EmployeeListByPathRequest;
import io.atworkcommons.logging.Loggers;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 受限安装
 */

class ConstraintSetupFinder extends FollowFinder {

    ConstraintSetupFinder(ServePlanTask task, AppDetail appDetail, ServeScopeOperation serveScopeOperation){
        super(task, appDetail, serveScopeOperation);
    }

    @Override
    public void doFind() {
        if(isAll){
            appScope = ofAppScope();
        }else{
            appScope = ofPartScope();
        }
        findEmployee();
    }

    /**
     * Needs appScope with non-null scopes and users, which both builders below always supply;
     * names found under several paths collapse to one entry in sendList.
     */
    private void findEmployee() {
        Loggers.me().info(ConstraintSetupFinder.class, "看见一'大波'群发来了");

        appScope.scopes().forEach(path ->{
            EmployeeListByPathRequest request = EmployeeListByPathRequest.newBuilder(task.tenantId(), path).start(0).limit(quantity).build();
            findPathEmployees(request);
        });
        if(appScope.users().size() > 0){
            sendList.addAll(appScope.users());
        }
        Loggers.me().info(ConstraintSetupFinder.class, "总共发送了[{}]条信息", size());
    }

    private void findPathEmployees(EmployeeListByPathRequest request) {
        try {
            long begin = System.currentTimeMillis();
            List<String> accountNames = serveScopeOperation.listOrgEmployeeAccountNames(request);
            Loggers.me().info(OptionalInstallationFinder.class, "查"+ accountNames.size() +"人员花费了：" + (System.currentTimeMillis() - begin) + "毫秒");
            sendList.addAll(accountNames);
            // Fetches a further page only while a page returns more than quantity names, that is
            // at least 3001; the same request object is advanced and reused for each call.
            if(accountNames.size() >= quantity +1 && request != null) {
                request.next();
                findPathEmployees(request);
            }
        } catch (Exception e) {
            Loggers.me().error(ServeScopeOperation.class, e.getMessage());
        }
    }

    private AppScope ofAppScope() {
        // Each configured user entry is a path ending in the account name, e.g. "/org/a/bob" gives
        // name "bob" and path "/org/a/".
        Set<String> user = appDetail.users().stream().map(this::parserName).collect(Collectors.toSet());
        Set<String> userPath = appDetail.users().stream().map(this::parserPath).collect(Collectors.toSet());
        Set<String> orgs = Sets.newHashSet(appDetail.scopes());
        return new AppScope(orgs, user, userPath);
    }

    private AppScope ofPartScope() {
        // Keeps only task scopes lying under some app scope by prefix, e.g. task scope "/org/b/x/"
        // passes when the app has "/org/b/".
        Set<String> scope = task.scopes().stream().filter(this::containsScope).collect(Collectors.toSet());
        Set<String> ou = optionalUserPath(scope);
        // A task client id survives when it lies under an app scope or exactly equals a configured
        // user.
        Set<String> userPaths = task.clientIds().stream().filter(this::contains).collect(Collectors.toSet());
        userPaths.addAll(ou);
        Set<String> users = userPaths.stream().map(this::parserName).collect(Collectors.toSet());
        Set<String> optional = userPaths.stream().map(this::parserPath).collect(Collectors.toSet());

        return new AppScope(scope, users, optional);
    }

    /**
     * Picks configured users under task scopes that fell outside the app scopes: task scopes
     * {"/org/a/"}, app scopes {"/org/b/"} and user "/org/a/x/bob" leave outsideScopes {"/org/a/"},
     * which that user starts with, so bob is kept.
     */
    private Set<String> optionalUserPath(Set<String> scope) {
        Set<String> outsideScopes = Sets.newHashSet(task.scopes());
        outsideScopes.removeAll(scope);
        return appDetail.users().stream().filter(s -> outsideScopes.stream().filter(s::startsWith).count() > 0).collect(Collectors.toSet());
    }

}
