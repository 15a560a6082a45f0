/*
 * Holds a full request address and three callbacks, set through the nested builder, and sends one
 * GET through the shared Retrofit service when get() is called. The answer is routed by
 * RequestCallbacks with no request listener and no loader style, so no end notice is sent and no
 * loader is stopped.
 */
package com.cyvonor.qigyou.net;

import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.net.callback.RequestCallbacks;

import java.util.WeakHashMap;

/**
 * 微信开放接口请求：url 为完整地址（参数已拼在 url 中）
 */
public class RestWxClient {
    private final String URL;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;

    /**
     * Package-private, so callers go through builder().
     */
    RestWxClient(String url, ISuccess success, IFailure failure, IError error) {
        this.URL = url;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
    }

    public static RestWxClientBuilder builder() {
        return new RestWxClientBuilder();
    }

    public final void get() {
        // A fresh empty map is passed, so nothing is sent beyond what URL already carries; enqueue
        // returns at once and the callbacks run later.
        RestCreater.getRestService().get(URL, new WeakHashMap<String, Object>())
                .enqueue(new RequestCallbacks(null, SUCCESS, FAILURE, ERROR, null));
    }

    public static final class RestWxClientBuilder {
        private String mUrl = null;
        private ISuccess mISuccess = null;
        private IFailure mIFailure = null;
        private IError mIError = null;

        RestWxClientBuilder() {
        }

        public final RestWxClientBuilder url(String url) {
            this.mUrl = url;
            return this;
        }

        public final RestWxClientBuilder success(ISuccess iSuccess) {
            this.mISuccess = iSuccess;
            return this;
        }

        public final RestWxClientBuilder failure(IFailure iFailure) {
            this.mIFailure = iFailure;
            return this;
        }

        public final RestWxClientBuilder error(IError iError) {
            this.mIError = iError;
            return this;
        }

        /**
         * Setters left uncalled pass null, and RequestCallbacks skips any null callback.
         */
        public final RestWxClient build() {
            return new RestWxClient(mUrl, mISuccess, mIFailure, mIError);
        }
    }
}
