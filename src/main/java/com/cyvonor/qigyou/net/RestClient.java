/*
 * Each instance holds final fields set once, such as URL, parameters, raw body, upload file,
 * callbacks and loader style, and is fired by one of the verb methods. get, post, put, delete and
 * upload go through request, which fires the start hook, shows a loader, picks the matching
 * RestService call and enqueues it with RequestCallbacks, which routes the outcome. post and put
 * switch to their raw-body variants whenever a body was supplied. download is separate: it
 * enqueues its own callback and writes the response to disk on a background thread before
 * reporting the saved file path.
 */
package com.cyvonor.qigyou.net;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.IRequest;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.net.callback.RequestCallbacks;
import com.cyvonor.qigyou.ui.loader.AtmosLoader;
import com.cyvonor.qigyou.ui.loader.LoaderStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求：配置的 api 地址上的 get/post/put/delete/upload/download
 */
public class RestClient {
    private final String URL;
    /**
     * The parameters go into a WeakHashMap, so an entry can drop out once nothing else strongly
     * references its key string.
     */
    private final WeakHashMap<String, Object> PARAMS;
    private final String DOWNLOAD_DIR;
    private final String EXTENSION;
    private final String NAME;
    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final RequestBody BODY;
    private final File FILE;
    private final Context CONTEXT;
    private final LoaderStyle LOADER_STYLE;
    /**
     * The Retrofit service every call goes through; the shorter constructor fills it with
     * RestCreater's default service.
     */
    private final RestService SERVICE;

    public RestClient(String url, WeakHashMap<String, Object> params, String downloadDir, String extension,
                      String name, IRequest request, ISuccess success, IFailure failure, IError error,
                      RequestBody body, File file, Context context, LoaderStyle loaderStyle) {
        // Delegates with RestCreater's shared service, so the two constructors differ only in the
        // target service.
        this(RestCreater.getRestService(), url, params, downloadDir, extension, name, request, success, failure,
                error, body, file, context, loaderStyle);
    }

    /**
     * 同样的请求，发往另一个服务（ec 包的赛事、新后台接口）
     */
    public RestClient(RestService service, String url, WeakHashMap<String, Object> params, String downloadDir,
                      String extension, String name, IRequest request, ISuccess success, IFailure failure,
                      IError error, RequestBody body, File file, Context context, LoaderStyle loaderStyle) {
        this.SERVICE = service;
        this.URL = url;
        this.PARAMS = params;
        this.DOWNLOAD_DIR = downloadDir;
        this.EXTENSION = extension;
        this.NAME = name;
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.BODY = body;
        this.FILE = file;
        this.CONTEXT = context;
        this.LOADER_STYLE = loaderStyle;
    }

    /**
     * Returns a fresh builder on each call; nothing is shared between builders.
     */
    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * The order matters: start hook, then loader, then the call is built and enqueued.
     * RequestCallbacks is given LOADER_STYLE along with the four callbacks.
     */
    private void request(HttpMethod method) {
        final RestService service = SERVICE;
        Call<String> call = null;
        if (REQUEST != null) {
            REQUEST.onRequestStart();
        }
        // The loader is shown only when a style was given; CONTEXT is used nowhere else in this
        // class.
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
            // The raw variants send BODY in place of PARAMS; they are reached only through post or
            // put when BODY is non-null.
            case POST_RAW:
                call = service.postRaw(URL, BODY);
                break;
            case PUT:
                call = service.put(URL, PARAMS);
                break;
            case PUT_RAW:
                call = service.putRaw(URL, BODY);
                break;
            case DELETE:
                call = service.delete(URL, PARAMS);
                break;
            case UPLOAD:
                // UPLOAD needs FILE to be non-null; the whole file becomes one multipart part
                // named file that carries the file's own name.
                final RequestBody requestBody =
                        RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), FILE);
                final MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", FILE.getName(), requestBody);
                call = service.upload(URL, body);
                break;
            // Any method without a case leaves call null, and the check below then sends nothing.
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
        // Example: a builder given a raw body has a non-null BODY, so the request goes out as
        // POST_RAW and PARAMS are not sent.
        if (BODY == null) {
            request(HttpMethod.POST);
        } else {
            request(HttpMethod.POST_RAW);
        }
    }

    public final void put() {
        if (BODY == null) {
            request(HttpMethod.PUT);
        } else {
            request(HttpMethod.PUT_RAW);
        }
    }

    public final void delete() {
        request(HttpMethod.DELETE);
    }

    public final void upload() {
        request(HttpMethod.UPLOAD);
    }

    /**
     * 下载到 dir 下（名称为 name，或随机名加 extension），成功时回调文件路径
     */
    public final void download() {
        // Unlike request, this path shows no loader. The start hook is matched by onRequestEnd on
        // each exit: an error response, a network failure, or the end of the save task.
        if (REQUEST != null) {
            REQUEST.onRequestStart();
        }
        SERVICE.download(URL, PARAMS).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Writing runs on the thread pool, off the main thread; onPostExecute then
                    // reports the result back on the main thread.
                    new SaveFileTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response.body());
                } else {
                    // A non-2xx status sends the HTTP code and reason to ERROR, and no file is
                    // written.
                    if (ERROR != null) {
                        ERROR.onError(response.code(), response.message());
                    }
                    if (REQUEST != null) {
                        REQUEST.onRequestEnd();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // FAILURE takes no arguments, so the Throwable is not passed on to the caller.
                if (FAILURE != null) {
                    FAILURE.onFailure();
                }
                if (REQUEST != null) {
                    REQUEST.onRequestEnd();
                }
            }
        });
    }

    private class SaveFileTask extends AsyncTask<ResponseBody, Void, File> {

        @Override
        protected File doInBackground(ResponseBody... bodies) {
            // Example: with NAME null and EXTENSION pdf, the file is named with the current
            // millisecond time followed by .pdf; a null or empty extension adds no dot.
            final String fileName = NAME != null ? NAME
                    : System.currentTimeMillis() + (EXTENSION == null || EXTENSION.isEmpty() ? "" : "." + EXTENSION);
            final File dir = new File(DOWNLOAD_DIR == null ? "" : DOWNLOAD_DIR);
            if (!dir.exists()) {
                // If the folder cannot be created, opening the output stream below throws, and the
                // task returns null, which reports FAILURE.
                dir.mkdirs();
            }
            final File file = new File(dir, fileName);
            // try-with-resources closes both the response byte stream and the file stream on
            // success or error; the data is copied in 4 KB chunks until read returns -1.
            try (InputStream is = bodies[0].byteStream(); OutputStream os = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // At most one of FAILURE or SUCCESS fires, whichever is set for the outcome, and
            // onRequestEnd always follows to close the request.
            if (file == null) {
                if (FAILURE != null) {
                    FAILURE.onFailure();
                }
            } else if (SUCCESS != null) {
                SUCCESS.onSuccess(file.getPath());
            }
            if (REQUEST != null) {
                REQUEST.onRequestEnd();
            }
        }
    }
}
