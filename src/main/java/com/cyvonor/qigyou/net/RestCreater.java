/*
 * Builds one shared Retrofit service on first use through nested holder classes: getRestService
 * loads RestServiceHolder, which loads RetrofitHolder, which in turn loads OKHttpHolder. The base
 * address and interceptor list are read from the app configuration at that moment, so both must be
 * configured before the first request.
 */
package com.cyvonor.qigyou.net;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.app.ConfigKeys;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 链接服务器：配置的 api 地址与拦截器
 */
public class RestCreater {

    public static WeakHashMap<String, Object> getParams() {
        // Returns one map shared by every caller, not a fresh one per call.
        return ParamsHolder.PARAMS;
    }

    public static RestService getRestService() {
        return RestServiceHolder.REST_SERVICE;
    }

    private static final class ParamsHolder {
        public static final WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();
    }

    private static final class RetrofitHolder {
        /**
         * Read once, when this holder class loads; configuration changes after that do not reach
         * the Retrofit instance.
         */
        private static final String BASE_URL = Atmos.getConfiguration(ConfigKeys.API_HOST);
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OKHttpHolder.OK_HTTP_CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    private static final class OKHttpHolder {
        private static final int TIME_OUT = 30;
        private static final OkHttpClient.Builder BUILDER = new OkHttpClient.Builder();
        private static final ArrayList<Interceptor> INTERCEPTORS = Atmos.getConfiguration(ConfigKeys.INTERCEPTOR);

        /**
         * Interceptors are added in list order, so the first configured one runs first on each
         * call; a null or empty list adds none.
         */
        private static OkHttpClient.Builder addInterceptor() {
            if (INTERCEPTORS != null && !INTERCEPTORS.isEmpty()) {
                for (Interceptor interceptor : INTERCEPTORS) {
                    BUILDER.addInterceptor(interceptor);
                }
            }
            return BUILDER;
        }

        /**
         * Static fields initialise top to bottom, so BUILDER and INTERCEPTORS are already set when
         * addInterceptor runs here; connect, read and write each time out after 30 seconds.
         */
        private static final OkHttpClient OK_HTTP_CLIENT = addInterceptor()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    private static final class RestServiceHolder {
        private static final RestService REST_SERVICE = RetrofitHolder.RETROFIT_CLIENT.create(RestService.class);
    }
}
