// Stand-in for the maker's upload callback (com.stark.usersys); gets the uploaded object key.
package com.stark.usersys.lib.oss;

public interface ObaCallback {
    void onSuccess(String objectKey);

    void onFail();
}
