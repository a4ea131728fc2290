/*
 * Shared base for recipient finders: it holds the task, app details and scope operation, collects
 * account names into a de-duplicated sendList, and decides once at construction whether the task
 * targets everyone. Subclasses fill sendList in doFind, so size and sendList are meaningful only
 * after that call.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.atwork.appmarket.api.AppDetail;

import java.util.List;
import java.util.Set;

abstract class FollowFinder {
    /**
     * Page size for employee and follower queries, 3000 names.
     */
    final static int quantity = 3000;
    protected ServeScopeOperation serveScopeOperation;
    protected Set<String> sendList = Sets.newHashSet();
    protected ServePlanTask task;
    protected AppDetail appDetail;
    protected AppScope appScope;
    protected boolean isAll = false;

    FollowFinder(ServePlanTask task, AppDetail appDetail, ServeScopeOperation serveScopeOperation){
        this.task = task;
        this.appDetail = appDetail;
        this.serveScopeOperation = serveScopeOperation;
        isAll = isSendAll();
    }

    abstract void doFind();

    /**
     * True when the task names neither client ids nor scopes, or flags itself as all; both lists
     * must be non-null.
     */
    protected boolean isSendAll() {
        boolean noTargets = task.clientIds().size() <= 0 && task.scopes().size() <= 0;
        return noTargets || task.isAll();
    }

    String parserName(String path){

        // Text after the last slash: "/org/a/bob" gives "bob"; with no slash lastIndexOf is -1, so
        // the whole string is returned.
        return path.substring(path.lastIndexOf("/") + 1, path.length());
    }

    String parserPath(String path){

        // Text up to and including the last slash: "/org/a/bob" gives "/org/a/"; with no slash the
        // result is an empty string.
        return path.substring(0, path.lastIndexOf("/") + 1);
    }

    long size(){
        return sendList.size();
    }

    List<String> sendList(){
        // Returns a fresh list in the set's iteration order, which is not sorted.
        return Lists.newArrayList(sendList);
    }

    boolean containsScope(String path){
        for(String s : appDetail.scopes()){
            if (path.startsWith(s)) {
                return true;
            }
        }
        return false;
    }

    boolean containsUser(String path){
        for(String s : appDetail.users()){
            if (path.equals(s)) {
                return true;
            }
        }
        return false;
    }

    boolean contains(String path){
        if(containsScope(path) || containsUser(path)){
            return true;
        }
        return false;
    }
}
