/*
 * Supplies process-wide singletons for REST access through the lazy holder idiom: each nested
 * holder class is initialized by the JVM only on its first use. The two RestService instances come
 * from two Retrofit clients with different base URLs. Both clients share one OkHttpClient, which
 * gets its interceptors from Atmos configuration and 30-second timeouts. The interceptor list is
 * read only when the OkHttpClient holder first loads, so Atmos must be configured before either
 * service is first requested.
 */
package com.cyvonor.qigyou.ec.net;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.app.ConfigKeys;
import com.cyvonor.qigyou.net.RestService;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 链接服务器 参数创建
 */
public  class RestEcCreater {
    /**
     * Returns one shared map for all callers; as a WeakHashMap, an entry can disappear once its
     * key has no other strong reference.
     */
    public static WeakHashMap<String, Object> getParams() {
        return ParamsHolder.PARAMS;
    }

    /**
     * The first call builds the Retrofit client and the shared OkHttpClient, if they do not exist
     * yet.
     */
    public static RestService getMatchRestService() {
        return RestMatchServiceHolder.REST_MATCH_SERVICE;
    }

    public static RestService getNewBackRestService() {
        return RestNewBackServiceHolder.REST_NEW_BACK_SERVICE;
    }

    private static final class ParamsHolder {
        public static final WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();
    }

    private static final class RestMatchServiceHolder {
        private static final RestService REST_MATCH_SERVICE = RetrofitMatchHolder.RETROFIT_MATCH_CLIENT.create(RestService.class);
    }

    private static final class RestNewBackServiceHolder {
        private static final RestService REST_NEW_BACK_SERVICE = RetrofitNewBackHolder.RETROFIT_NEW_BACK_CLIENT.create(RestService.class);
    }

    /**
     * Loaded by whichever Retrofit holder initializes first, so both Retrofit clients get the same
     * OkHttpClient instance.
     */
    private static final class OKHttpHolder {
        private static final int TIME_OUT = 30;
        private static final OkHttpClient.Builder BUILDER = new OkHttpClient.Builder();
        /**
         * Read once during class initialization; interceptors registered in the configuration
         * afterwards are never added.
         */
        private static final ArrayList<Interceptor> INTERCEPTORS = Atmos.getConfiguration(ConfigKeys.INTERCEPTOR);

        /**
         * Changes the shared BUILDER in place; it runs only once, inside the static initializer of
         * OK_HTTP_CLIENT.
         */
        private static OkHttpClient.Builder addInterceptor() {
            // A null or empty list leaves the builder without custom interceptors instead of
            // failing.
            if (INTERCEPTORS != null && !INTERCEPTORS.isEmpty()) {
                for (Interceptor interceptor : INTERCEPTORS) {
                    BUILDER.addInterceptor(interceptor);
                }
            }
            return BUILDER;
        }

        /**
         * Interceptors are added before the timeouts, and build() then fixes this configuration;
         * callTimeout limits the whole call to 30 seconds, not just each phase.
         */
        private static final OkHttpClient OK_HTTP_CLIENT =
                addInterceptor().connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .callTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .build();
    }

    private static final class RetrofitMatchHolder {
        private static final String BASE_URL = "http://game-host.example/api/match-api/api/";
        /**
         * ScalarsConverterFactory lets service methods exchange plain String and primitive bodies,
         * so response parsing is left to the callers.
         */
        private static final Retrofit RETROFIT_MATCH_CLIENT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(OKHttpHolder.OK_HTTP_CLIENT)
                .build();
    }

    private static final class RetrofitNewBackHolder {
        private static final String BASE_URL = "https://backend-host.example/";
        /**
         * Uses the same converter and OkHttpClient as the match client and differs only in base
         * URL.
         */
        private static final Retrofit RETROFIT_NEW_BACK_CLIENT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(OKHttpHolder.OK_HTTP_CLIENT)
                .build();
    }
}
