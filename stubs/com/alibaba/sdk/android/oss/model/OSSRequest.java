// Stand-in for the Alibaba OSS SDK's request base type (com.alibaba.sdk.android.oss).
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
