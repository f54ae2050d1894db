// Stand-in for the Alibaba OSS SDK's result base type (com.alibaba.sdk.android.oss).
package com.alibaba.sdk.android.oss.model;

public class OSSResult {
}
