package com.talbenia.kankanzhuan.manager.sdk;

import android.app.Application;

/**
 * The kankan SDK's session: the host app, the api host it talks to (the app's configured api
 * host), its app key and the signed-in user's id and token. The views load nothing until the key,
 * id and token are set by init.
 */
public class KanNewsSDK {
    private static final KanNewsSDK INSTANCE = new KanNewsSDK();
    public static Application app;
    public static String appKey = "";
    public static String userId = "";
    public static String token = "";
    public static String host = "";
    public static int newUserFlag;

    public static KanNewsSDK getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String apiHost, String key, String user, String userToken) {
        app = application;
        host = apiHost;
        appKey = key;
        userId = user;
        token = userToken;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getToken() {
        return token;
    }

    public static void setNewUserFlag(int flag) {
        newUserFlag = flag;
    }

    public static int getNewUserFlag() {
        return newUserFlag;
    }

    public static String getHost() {
        return host;
    }
}
