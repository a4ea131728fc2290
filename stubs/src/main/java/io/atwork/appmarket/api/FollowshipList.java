package io.atwork.appmarket.api;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the platform's app market API: one page of followers, by account name.
 */
public class FollowshipList implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> users;

    public FollowshipList(List<String> users) {
        this.users = users;
    }

    public List<String> users() {
        return users;
    }
}
