/*
 * Wraps a list of User objects held in the field imSystemUsers.
 */
package com.quarorel.claw.models;

import com.quarorel.claw.models.user.User;

import java.util.List;

public class NimSystemEnity {
    public List<User> imSystemUsers;
}
