/*
 * Sends new-back-end requests by handing every request setting to a RestClient bound to the
 * service from RestEcCreater.getNewBackRestService(). The constructor takes all settings at once,
 * builder() is the entry point for assembling them, and post() forwards to the wrapped client.
 */
package com.cyvonor.qigyou.ec.net;

import android.content.Context;

import com.cyvonor.qigyou.net.RestClient;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.IRequest;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.loader.LoaderStyle;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.RequestBody;

/**
 * 新后台接口请求（json）
 */
public class RestNewBackClient {
    private final RestClient CLIENT;

    public RestNewBackClient(String url, WeakHashMap<String, Object> params, String downloadDir, String extension,
                      String name, IRequest request, ISuccess success, IFailure failure, IError error,
                      RequestBody body, File file, Context context, LoaderStyle loaderStyle) {
        // The client is built once here and kept final, so each instance carries one fixed
        // request; a different request needs a new instance.
        this.CLIENT = new RestClient(RestEcCreater.getNewBackRestService(), url, params, downloadDir, extension, name, request,
                success, failure, error, body, file, context, loaderStyle);
    }

    public static RestNewBackClientBuilder builder() {
        return new RestNewBackClientBuilder();
    }

    /**
     * 有 raw 内容时发 json，否则发表单参数
     */
    public final void post() {
        CLIENT.post();
    }
}
