// Stand-in for the Alibaba Cloud OSSClient. There is no object storage service here: an upload
// keeps the object in the app's files folder, under its bucket and key (files/<bucket>/<key>),
// reporting progress as it copies, and answers success with a PutObjectResult (ETag the file's MD5
// in upper-case hex, a new request id). A file that can't be read fails with a ClientException
// (no ServiceException). Both answers come off the main thread, as the real client does.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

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
                PutObjectResult result;
                try {
                    result = put(request);
                } catch (IOException e) {
                    if (callback != null) {
                        ClientException failure = new ClientException(request.getBucketName() + "/"
                                + request.getObjectKey() + " not uploaded: " + e.getMessage());
                        failure.initCause(e);
                        callback.onFailure(request, failure, null);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(request, result);
                }
            }
        }).start();
    }

    private PutObjectResult put(PutObjectRequest request) throws IOException {
        if (request.getUploadFilePath() == null) {
            throw new IOException("no file");
        }
        File source = new File(request.getUploadFilePath());
        File target = new File(new File(context.getFilesDir(), request.getBucketName()), request.getObjectKey());
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        long total = source.length();
        long sent = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                md5.update(buffer, 0, n);
                sent += n;
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, sent, total);
                }
            }
        }
        StringBuilder eTag = new StringBuilder();
        for (byte b : md5.digest()) {
            eTag.append(String.format("%02X", b));
        }
        PutObjectResult result = new PutObjectResult();
        result.setETag(eTag.toString());
        result.setRequestId(UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase());
        return result;
    }
}
