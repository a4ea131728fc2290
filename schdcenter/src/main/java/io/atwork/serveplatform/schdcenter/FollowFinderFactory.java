/*
 * Picks the recipient finder by the app's distribute mode: 1 selects the optional-install finder,
 * 2 the constraint finder, and any other value or a null app throws before a finder exists.
 */
package io.atwork.serveplatform.schdcenter;

import io.atwork.appmarket.api.AppDetail;
import io.atwork.appmarket.api.AppNotFoundException;

class FollowFinderFactory {
    public static FollowFinder createFinder(ServePlanTask task, AppDetail appDetail, ServeScopeOperation serveScopeOperation){
        if(appDetail == null){
            throw new AppNotFoundException();
        }
        switch(appDetail.distributeMode()){
            case 1:
                return new OptionalInstallationFinder(task, appDetail, serveScopeOperation);
            case 2:
                return new ConstraintSetupFinder(task, appDetail, serveScopeOperation);
            default:
                throw new RuntimeException("服务号未完成配置");
        }
    }
}
