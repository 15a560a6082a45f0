// Stand-in for the Alibaba Cloud OSS PutObjectResult: ETag and request id of a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private String eTag;
    private String requestId;

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }
}
