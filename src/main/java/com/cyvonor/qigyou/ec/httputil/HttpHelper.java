/*
 * Static entry points that send a request through one of three REST clients, attaching the
 * caller's success, error and failure callbacks before building and firing it. The flat-map POSTs
 * either wrap the parameters in BaseRequestWrapper and send its MD5-signed map, or send the
 * caller's map untouched. The raw POSTs wrap a JSONObject, sign its header with AES and send the
 * JSON text as the body. GET sends only the URL.
 */
package com.cyvonor.qigyou.ec.httputil;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qigyou.ec.net.RestEcClient;
import com.cyvonor.qigyou.ec.net.RestMatchClient;
import com.cyvonor.qigyou.ec.net.RestNewBackClient;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.log.AtmosLogger;

import java.util.WeakHashMap;

/**
 * 网络请求类
 */

public class HttpHelper {

    /**
     * The single pair is added after the common fields and before sign, so it is covered by the
     * signature.
     */
    public static void RestClientPost(String k, String v, String url, Context context, ISuccess success, IError error, IFailure failure){
        BaseRequestWrapper base = new BaseRequestWrapper();
        base.put(k, v);
        RestEcClient.builder()
                .url(url)
                .params(base.sign())
                .success(success)
                .failure(failure)
                .error(error)
                .build()
                .post();
    }


    /**
     * Caller entries are merged over the common fields before signing; null params sends only the
     * common fields, signed.
     */
    public static void RestClientPost(WeakHashMap<String, Object> params, String url, Context context, ISuccess success, IError error, IFailure failure){
        BaseRequestWrapper base = new BaseRequestWrapper();
        if(params != null){
            base.put(params);
        }
        AtmosLogger.e("url", url);
        RestEcClient.builder()
                .url(url)
                .params(base.sign())
                .success(success)
                .failure(failure)
                .error(error)
                .build()
                .post();
    }

    /**
     * Sent as given to RestEcClient, with no common fields and no sign.
     */
    public static void RestClientPost(WeakHashMap<String, Object> params, String url, ISuccess success, IError error, IFailure failure){
        AtmosLogger.e("url", url);
        RestEcClient.builder()
                .url(url)
                .params(params)
                .success(success)
                .failure(failure)
                .error(error)
                .build()
                .post();
    }

    /**
     * Sends the header/body JSON with the AES sign in its header through RestNewBackClient as a
     * raw body rather than form parameters.
     */
    public static void RestClientPostRaw(JSONObject jsonObject, String url, ISuccess success, IError error, IFailure failure) {
        BaseRequestWrapper base = new BaseRequestWrapper(jsonObject);

        AtmosLogger.e("url", url);
        RestNewBackClient.builder()
                .url(url)
                .raw(base.signJson().toJSONString())
                .success(success)
                .failure(failure)
                .error(error)
                .build()
                .post();
    }

    /**
     * Same as the unpaged raw POST, but the JSON also carries pageNum and a pageSize of "10".
     */
    public static void RestClientPostRaw(String pageNum, JSONObject jsonObject, String url, ISuccess success, IError error, IFailure failure) {
        BaseRequestWrapper base = new BaseRequestWrapper(jsonObject, pageNum);
        AtmosLogger.e("url", url);
        RestNewBackClient.builder()
                .url(url)
                .raw(base.signJson().toJSONString())
                .success(success)
                .failure(failure)
                .error(error)
                .build()
                .post();
    }

    /**
     * Goes to RestMatchClient instead of RestEcClient, with the map sent unsigned and unchanged.
     */
    public static void RestClientMatchPost(WeakHashMap<String, Object> params, String url, ISuccess success, IError error, IFailure failure){
        AtmosLogger.e("url", url);
        RestMatchClient.builder()
                .url(url)
                .params(params)
                .success(success)
                .failure(failure)
                .error(error)
                .build()
                .post();
    }

    /**
     * No parameters or sign are attached, so any query must already be in the URL.
     */
    public static void RestClientGet(String url, ISuccess success, IError error, IFailure failure) {
        RestEcClient.builder()
                .url(url)
                .success(success)
                .failure(failure)
                .error(error)
                .build()
                .get();
    }

}
