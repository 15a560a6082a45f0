// Stand-in for the Alibaba Cloud OSS OSSProgressCallback: bytes sent so far of one request.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
