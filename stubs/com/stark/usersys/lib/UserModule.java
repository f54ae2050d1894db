// Stand-in for the maker's user-system module (com.stark.usersys): a local user, signed out and not VIP, with no server.
package com.stark.usersys.lib;

import androidx.lifecycle.MutableLiveData;

import com.stark.usersys.lib.user.bean.User;

import stark.common.basic.retrofit.INewReqRetCallback;

public final class UserModule {
    private static final Api API = new Api();
    private static final Manager MANAGER = new Manager();

    public static Api userApi() {
        return API;
    }

    public static Manager userManager() {
        return MANAGER;
    }

    public static final class Manager {
        // Holds a default user from the start, so observers get data at once.
        private final MutableLiveData<User> userLiveData = new MutableLiveData<>(new User());

        public MutableLiveData<User> getUserLiveData() {
            return userLiveData;
        }
    }

    public static final class Api {
        // Reloads the local user: observers get it again, and cb gets it if signed in (an id), else null and a message.
        public void getUserInfo(Object owner, INewReqRetCallback cb) {
            User user = MANAGER.userLiveData.getValue();
            MANAGER.userLiveData.setValue(user);
            if (cb == null) return;
            if (user != null && user.id != null) cb.onResult(0, "", user);
            else cb.onResult(-1, "not signed in", null);
        }

        public void logout() {
            MANAGER.userLiveData.setValue(new User());
        }
    }
}
