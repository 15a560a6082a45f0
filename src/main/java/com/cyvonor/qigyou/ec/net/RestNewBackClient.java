package com.cyvonor.qigyou.ec.net;

import android.content.Context;

import com.cyvonor.qigyou.net.RestService;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.IRequest;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.net.callback.RequestCallbacks;
import com.cyvonor.qigyou.ui.loader.AtmosLoader;
import com.cyvonor.qigyou.ui.loader.LoaderStyle;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 新后台接口请求（json）
 */
public class RestNewBackClient {
    private final String URL;
    private final WeakHashMap<String, Object> PARAMS;
    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final RequestBody BODY;
    private final Context CONTEXT;
    private final LoaderStyle LOADER_STYLE;

    public RestNewBackClient(String url, WeakHashMap<String, Object> params, String downloadDir, String extension,
                      String name, IRequest request, ISuccess success, IFailure failure, IError error,
                      RequestBody body, File file, Context context, LoaderStyle loaderStyle) {
        this.URL = url;
        this.PARAMS = params;
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.BODY = body;
        this.CONTEXT = context;
        this.LOADER_STYLE = loaderStyle;
    }

    public static RestNewBackClientBuilder builder() {
        return new RestNewBackClientBuilder();
    }

    private void request(HttpMethod method) {
        final RestService service = RestEcCreater.getNewBackRestService();
        Call<String> call = null;
        if (REQUEST != null) {
            REQUEST.onRequestStart();
        }
        if (LOADER_STYLE != null) {
            AtmosLoader.showLoading(CONTEXT, LOADER_STYLE);
        }
        switch (method) {
            case GET:
                call = service.get(URL, PARAMS);
                break;
            case POST:
                call = service.post(URL, PARAMS);
                break;
            case POST_RAW:
                call = service.postRaw(URL, BODY);
                break;
            default:
                break;
        }
        if (call != null) {
            call.enqueue(new RequestCallbacks(REQUEST, SUCCESS, FAILURE, ERROR, LOADER_STYLE));
        }
    }

    public final void get() {
        request(HttpMethod.GET);
    }

    /**
     * 有 raw 内容时发 json，否则发表单参数
     */
    public final void post() {
        if (BODY == null) {
            request(HttpMethod.POST);
        } else {
            request(HttpMethod.POST_RAW);
        }
    }
}
