/*
 * Mutable holder for a User, given directly or built from an id and nickname.
 */
package com.quarorel.claw.utils.event;

import com.quarorel.claw.models.user.User;

public class UserHolder {
    public User user;
    public UserHolder(User user) {
        this.user = user;
    }

    public UserHolder(int id, String nickname) {
        this(new User(id, nickname));
    }
}
