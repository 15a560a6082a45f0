/*
 * Retrofit interface with one generic call per HTTP style, each taking its full address through
 * @Url instead of a fixed path. The query-style calls (get, delete, download) place the map in the
 * URL query string. The form calls (post, put) encode it as the request body, and the raw calls
 * (postRaw, putRaw) send a prepared RequestBody.
 */
package com.cyvonor.qigyou.net;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RestService {

    @GET()
    Call<String> get(
            @Url String url,
            @QueryMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST()
    Call<String> post(
            @Url String url,
            @FieldMap Map<String, Object> params
    );

    /**
     * There is no form encoding here, so the content type of the RequestBody is sent as it is.
     */
    @POST()
    Call<String> postRaw(
            @Url String url,
            @Body RequestBody body
    );

    @PUT()
    @FormUrlEncoded
    Call<String> put(
            @Url String url,
            @FieldMap Map<String, Object> params
    );

    @PUT()
    Call<String> putRaw(
            @Url String url,
            @Body RequestBody body
    );

    @DELETE()
    Call<String> delete(
            @Url String url,
            @QueryMap Map<String, Object> params
    );

    //OkHttp中用于上传文件的流
    @Multipart
    @POST
    Call<String> upload(
            @Url String url,
            @Part MultipartBody.Part file
    );

    //大文件的处理，目的是不把流写入本地,直接返回
    @GET()
    @Streaming
    Call<ResponseBody> download(
            @Url String url,
            @QueryMap Map<String, Object> params
    );

}
