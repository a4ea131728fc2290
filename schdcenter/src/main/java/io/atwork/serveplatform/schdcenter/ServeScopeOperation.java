/*
 * Gathers account names for serving scopes from a followship query service and an organization
 * query service, through a single shared instance. getInstance builds that instance on its first
 * call and returns it on every later call, so services passed on later calls are ignored. The
 * follow lookups add their results into a set the caller supplies, either as returned or cut down
 * to the last path segment. listOrgEmployeeAccountNames hands its request straight to the
 * organization service.
 */
package io.atwork.serveplatform.schdcenter;

import io.atwork.appmarket.api.FollowshipQueryService;
import io.atwork.appmarket.api.FollowshipRecursionListRequest;
import io.atwork.organization.api.EmployeeListByPathRequest;
import io.atwork.organization.api.OrgQueryService;
import io.atworkcommons.logging.Loggers;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ServeScopeOperation {

    private FollowshipQueryService followshipQueryService;
    private OrgQueryService orgQuery;
    private static ServeScopeOperation serveScopeOperation;

    private ServeScopeOperation(){}

    private ServeScopeOperation( FollowshipQueryService followshipQueryService, OrgQueryService orgQuery) {
        this.followshipQueryService = followshipQueryService;
        this.orgQuery = orgQuery;
    }

    public static ServeScopeOperation getInstance( FollowshipQueryService followshipQueryService, OrgQueryService orgQuery){
        if (serveScopeOperation == null) {
            serveScopeOperation = new ServeScopeOperation(followshipQueryService, orgQuery);
        }
        return serveScopeOperation;
    }

    /**
     * Each page's users are added to follow and the query time is logged. While a page returns
     * more records than request.limit(), the request is moved on with next() and queried again.
     * For example, with a limit of 100, a page of 101 records fetches another page, while 100
     * records stops.
     */
    void findFollowAccountName(FollowshipRecursionListRequest request, Set<String> follow) {
        long begin =  System.currentTimeMillis();
        List<String> records = followshipQueryService.find(request).users();
        Loggers.me().info(OptionalInstallationFinder.class,"查"+records.size()+"人员花费了："+(System.currentTimeMillis() -begin)+"毫秒");
        follow.addAll(records);
        if (records.size()>request.limit()){
            request.next();
            findFollowAccountName(request, follow);
        }
    }

    void findFollowByAccountName( FollowshipRecursionListRequest request, Set<String> follow) {
        long begin =  System.currentTimeMillis();
        List<String> records = followshipQueryService.find(request).users();
        Loggers.me().info(OptionalInstallationFinder.class,"查"+records.size()+"人员花费了："+(System.currentTimeMillis() -begin)+"毫秒");
        follow.addAll(records.stream().map(this::parserName).collect(Collectors.toSet()));
    }

    List<String> listOrgEmployeeAccountNames(EmployeeListByPathRequest request) {
        return orgQuery.listEmployees(request);
    }

    /**
     * Keeps the text after the last slash, so "org/dept/alice" gives "alice". With no slash,
     * lastIndexOf returns -1 and the whole string is returned.
     */
    public String parserName(String path) {
        return path.substring(path.lastIndexOf("/") + 1, path.length());
    }
}
