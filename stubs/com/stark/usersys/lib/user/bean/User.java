// Stand-in for the maker's user bean (com.stark.usersys); a null id means signed out.
package com.stark.usersys.lib.user.bean;

public class User {
    public String id;
    public String phone;
    public boolean isVip;
}
