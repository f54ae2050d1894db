// Stand-in for the Alibaba OSS SDK's upload request (com.alibaba.sdk.android.oss).
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest extends OSSRequest {
    /**
     * These fields are public final here, while the SDK keeps them private behind getters and
     * setters.
     */
    public final String bucketName;
    private final String objectKey;
    public final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
