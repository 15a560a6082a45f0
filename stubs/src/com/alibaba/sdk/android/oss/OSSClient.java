// Stand-in for the Alibaba Cloud OSSClient. There is no object storage service here: every upload
// fails with a ClientException (no ServiceException), reported off the main thread as the real
// client does.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OSSClient implements OSS {
    private final Context context;
    private final String endpoint;

    public OSSClient(Context context, String endpoint) {
        this.context = context;
        this.endpoint = endpoint;
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(request, new ClientException("no object storage service: "
                            + request.getBucketName() + "/" + request.getObjectKey() + " not uploaded"), null);
                }
            }
        }).start();
    }
}
