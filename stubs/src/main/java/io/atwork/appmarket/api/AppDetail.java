package io.atwork.appmarket.api;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the platform's app market API: an installed app, the org paths (such as
 * "/corp/dev/") and user paths (such as "/corp/sales/bob") it is given to, and how it is
 * distributed: 1 optional installation, 2 constrained installation.
 */
public class AppDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private List<String> scopes;
    private List<String> users;
    private int distributeMode;

    public AppDetail(String id, List<String> scopes, List<String> users, int distributeMode) {
        this.id = id;
        this.scopes = scopes;
        this.users = users;
        this.distributeMode = distributeMode;
    }

    public String id() {
        return id;
    }

    public List<String> scopes() {
        return scopes;
    }

    public List<String> users() {
        return users;
    }

    public int distributeMode() {
        return distributeMode;
    }
}
