/*
 * Holds the targets a finder resolves for one serve plan: org path scopes, user account names and
 * the paths those users sit under, each kept as the set passed in. Setters return the same
 * instance so calls can chain.
 */
package io.atwork.serveplatform.schdcenter;

import java.util.Set;

public class AppScope {
    private Set<String> scopes;
    private Set<String> users;
    private Set<String> userPath;
    AppScope() {
    }
    AppScope(Set<String> scopes) {
        this.scopes = scopes;
    }
    AppScope(Set<String> scopes, Set<String> users, Set<String> userPath) {
        this.scopes = scopes;
        this.users = users;
        this.userPath = userPath;
    }
    public Set<String> scopes() {
        return scopes;
    }
    public AppScope scopes(Set<String> scopes) {
        this.scopes = scopes;
        return this;
    }
    public Set<String> users() {
        return users;
    }
    public AppScope users(Set<String> users) {
        this.users = users;
        return this;
    }
    public Set<String> userPath() {
        return userPath;
    }
    public AppScope userPath(Set<String> userPath) {
        this.userPath = userPath;
        return this;
    }

    /**
     * Ignores userPath: true only when both scopes and users are null, so empty but non-null sets
     * count as not empty.
     */
    public boolean isEmpty() {
        return scopes() == null && users() == null;
    }
}
