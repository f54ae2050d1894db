// Stand-in for the Alibaba OSS SDK's server-side error (com.alibaba.sdk.android.oss).
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public final int statusCode;

    public ServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
