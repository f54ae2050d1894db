// Stand-in for the maker's holder of the delete-account page (com.stark.usersysui).
package com.stark.usersysui.lib.base;

public class UserCenterHolder {
    public BaseUserDelAccountFragment fragment;

    public UserCenterHolder(BaseUserDelAccountFragment fragment) {
        this.fragment = fragment;
    }
}
