/*
 * Collects the settings for one request through chained calls and hands them to RestNewBackClient
 * in build(). These settings are the URL, params, raw JSON body, file, download options, callbacks
 * and loading indicator. Each setter stores its value and returns this, so call order does not
 * matter. A repeated call to the same setter overwrites the earlier value, and unset values stay
 * null. The constructor is package-private, so instances are obtained only from within this
 * package.
 */
package com.cyvonor.qigyou.ec.net;

import android.content.Context;

import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.IRequest;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.loader.LoaderStyle;
import com.cyvonor.qigyou.util.log.AtmosLogger;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求具体属性（链接地址/请求参数...）
 */
public class RestNewBackClientBuilder {
    //外出需被请求的 post参数
    private final WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();
    private String mUrl = null;
    private IRequest mIRequest = null;
    private ISuccess mISuccess = null;
    private IFailure mIFailure = null;
    private IError mIError = null;
    private RequestBody mBody = null;
    private Context mContext = null;
    private LoaderStyle mLoaderStyle = null;
    private File mFile = null;
    private String mDownloadDir = null;
    private String mExtension = null;
    private String mName = null;

    RestNewBackClientBuilder() {
    }

    public final RestNewBackClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * Clears existing params before copying the new map, so earlier params(key, value) entries are
     * lost; the merged result is logged.
     */
    public final RestNewBackClientBuilder params(WeakHashMap<String, Object> params) {
        PARAMS.clear();
        PARAMS.putAll(params);
        AtmosLogger.i("Response Params", PARAMS.toString());
        return this;
    }

    /**
     * Adds or overwrites a single entry without clearing the others.
     */
    public final RestNewBackClientBuilder params(String key, Object value) {
        PARAMS.put(key, value);
        return this;
    }

    public final RestNewBackClientBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    /**
     * 读取配置input路径（文件）
     */
    public final RestNewBackClientBuilder file(String filePath) {
        // Builds a File from the path without checking that it exists or can be read.
        this.mFile = new File(filePath);
        return this;
    }

    public final RestNewBackClientBuilder name(String name) {
        this.mName = name;
        return this;
    }

    public final RestNewBackClientBuilder dir(String dir) {
        this.mDownloadDir = dir;
        return this;
    }

    public final RestNewBackClientBuilder extension(String extension) {
        this.mExtension = extension;
        return this;
    }

    /**
     * Logs the raw string before wrapping it as a UTF-8 JSON body; this body replaces any earlier
     * raw() value.
     */
    public final RestNewBackClientBuilder raw(String raw) {
        AtmosLogger.i("Response JSON", raw);
        this.mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw);
        return this;
    }

    private RestNewBackClientBuilder onRequest(IRequest iRequest) {
        this.mIRequest = iRequest;
        return this;
    }

    public final RestNewBackClientBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestNewBackClientBuilder failure(IFailure iFailure) {
        this.mIFailure = iFailure;
        return this;
    }

    public final RestNewBackClientBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    public final RestNewBackClientBuilder loader(Context context, LoaderStyle style) {
        this.mContext = context;
        this.mLoaderStyle = style;
        return this;
    }

    /**
     * Picks BallClipRotatePulseIndicator when no style is given; the two-argument overload can set
     * any other style.
     */
    public final RestNewBackClientBuilder loader(Context context) {
        this.mContext = context;
        this.mLoaderStyle = LoaderStyle.BallClipRotatePulseIndicator;
        return this;
    }



    /**
     * Hands the builder's own params map to the client, along with every stored field in
     * constructor order.
     */
    public final RestNewBackClient build() {
        return new RestNewBackClient(mUrl, PARAMS, mDownloadDir, mExtension, mName,mIRequest, mISuccess, mIFailure, mIError, mBody, mFile, mContext, mLoaderStyle);
    }
}
