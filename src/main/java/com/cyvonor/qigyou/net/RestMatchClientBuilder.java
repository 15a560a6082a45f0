/*
 * Collects the settings for one RestMatchClient through chained setters: the URL, parameters or a
 * raw JSON body, a file, download options, callbacks and a loading style. build() then passes all
 * of them to the RestMatchClient constructor. Each setter overwrites its field and returns this,
 * so the last call to a setter wins. build() can be called more than once, and every client built
 * this way gets the same parameter map.
 */
package com.cyvonor.qigyou.net;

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
 * The constructor is package-private, so only code in com.cyvonor.qigyou.net creates builders. Any
 * setter left uncalled passes null to the client.
 */
public class RestMatchClientBuilder {
    /**
     * A map owned by this builder alone; build() passes this map, not a copy made here. Being a
     * WeakHashMap, an entry can vanish once its key string is not otherwise strongly reachable.
     */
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

    RestMatchClientBuilder() {
    }

    public final RestMatchClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * Replaces rather than merges, so pairs added earlier through params(key, value) are dropped.
     * A null map makes putAll throw NullPointerException. The resulting map is logged whole.
     */
    public final RestMatchClientBuilder params(WeakHashMap<String, Object> params) {
        PARAMS.clear();
        PARAMS.putAll(params);
        AtmosLogger.i("Response Params", PARAMS.toString());
        return this;
    }

    public final RestMatchClientBuilder params(String key, Object value) {
        // Adds to whatever this builder's map holds.
        PARAMS.put(key, value);
        return this;
    }

    public final RestMatchClientBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    /**
     * new File accepts any path string without checking that it exists, while a null string throws
     * NullPointerException.
     */
    public final RestMatchClientBuilder file(String file) {
        this.mFile = new File(file);
        return this;
    }

    public final RestMatchClientBuilder name(String name) {
        this.mName = name;
        return this;
    }

    public final RestMatchClientBuilder dir(String dir) {
        this.mDownloadDir = dir;
        return this;
    }

    public final RestMatchClientBuilder extension(String extension) {
        this.mExtension = extension;
        return this;
    }

    /**
     * Wraps the raw text as a body typed application/json with a UTF-8 charset. The params map is
     * still passed to build(), so RestMatchClient receives both.
     */
    public final RestMatchClientBuilder raw(String raw) {
        this.mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                raw);
        return this;
    }

    private RestMatchClientBuilder onRequest(IRequest iRequest) {
        this.mIRequest = iRequest;
        return this;
    }

    public final RestMatchClientBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestMatchClientBuilder failure(IFailure iFailure) {
        this.mIFailure = iFailure;
        return this;
    }

    public final RestMatchClientBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    public final RestMatchClientBuilder loader(Context context, LoaderStyle loaderStyle) {
        this.mContext = context;
        this.mLoaderStyle = loaderStyle;
        return this;
    }

    /**
     * Same as the two-argument loader, with BallClipRotatePulseIndicator as the fixed style.
     */
    public final RestMatchClientBuilder loader(Context context) {
        this.mContext = context;
        this.mLoaderStyle = LoaderStyle.BallClipRotatePulseIndicator;
        return this;
    }

    /**
     * The argument order must follow the RestMatchClient constructor's parameter order;
     * mDownloadDir, mExtension and mName are all Strings, so swapping them still compiles.
     */
    public final RestMatchClient build() {
        return new RestMatchClient(mUrl, PARAMS, mDownloadDir, mExtension, mName, mIRequest,
                mISuccess, mIFailure, mIError, mBody, mFile, mContext, mLoaderStyle);
    }


}
