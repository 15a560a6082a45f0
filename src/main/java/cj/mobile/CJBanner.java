/*
 * Each loadAd call releases any earlier banner, asks the ad server for the position's entry list,
 * then walks that list through loadAt. loadAt builds one UnifiedBannerView per entry it tries and
 * reports the request, the no-fill error, the show and the click to AdReporter under one request
 * id. The platform field carries the state the other methods read: showAd only attaches the view
 * once isValid sees "gdt", and destroy's "destroy" marker stops any walk still running. HTTP
 * results are posted to SdkConfig.mainHandler before parsing or calling the listener.
 */
package cj.mobile;

import android.app.Activity;
import android.view.ViewGroup;

import cj.mobile.cache.CacheUtil;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.log.AdLogUtil;
import cj.mobile.util.AdReporter;
import cj.mobile.util.HttpCallback;
import cj.mobile.util.SdkConfig;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one banner: the ad position's config comes from the ad server like the splash's, and its
 * "data" entries are tried in order until one fills. Banners are served by gdt; other platforms
 * are skipped. The listener hears one onLoad or onError per load.
 */
public class CJBanner {
    public Activity activity;
    public String advertId;
    public int width;
    public int height;
    public CJBannerListener listener;
    /**
     * Entries from the server's "data" array, each read for "plat" and "id"; replaced on every
     * response with code 1.
     */
    public JSONArray dataArray;
    public String requestId = "";
    /**
     * "" while loading, "gdt" once a banner has arrived, and "destroy" after destroy; isValid and
     * loadAt both read it.
     */
    public String platform = "";
    public UnifiedBannerView bannerView;

    public void loadAd(final Activity activity, final String advertId, int width, int height, final CJBannerListener listener) {
        this.activity = activity;
        this.advertId = advertId;
        this.width = width;
        this.height = height;
        this.listener = listener;
        // destroy() sets platform to "destroy" and releases any earlier view, so the reset to ""
        // right after is needed or loadAt would return at once.
        destroy();
        platform = "";
        if (!SdkConfig.initialized) {
            listener.onError("CJ-10005", "请检查初始化是否成功");
            return;
        }
        CacheUtil.logInfo("开始调用Banner", advertId);
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", SdkConfig.appId);
        params.put("advertId", advertId);
        // Both outcomes are posted to SdkConfig.mainHandler, so the listener and parseResponse run
        // on that handler's thread rather than the HTTP callback's.
        AdReporter.post(activity, "https://api.adserver.example/ad/map", params, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                SdkConfig.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError("CJ-10001", "网络状态较差，请稍后重试~");
                    }
                });
            }

            @Override
            public void onSuccess(final String response) {
                SdkConfig.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        parseResponse(response);
                    }
                });
            }
        });
    }

    public void parseResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int code = object.optInt("code");
            // Any code but 1 goes to the listener as "CJ-" plus the code, with the server's
            // message; a missing code reads as 0 and gives "CJ-0".
            if (code != 1) {
                listener.onError("CJ-" + code, object.optString("message"));
                return;
            }
            dataArray = object.optJSONArray("data");
            // A fresh id for each response, shared by every report of this walk through the list.
            requestId = SdkConfig.getRequestId();
            loadAt(0);
        } catch (JSONException e) {
            listener.onError("CJ-10002", "数据解析失败");
        }
    }

    /** Tries the entry at index, then the next one when it is skipped or fails. */
    public void loadAt(final int index) {
        // Stops silently after destroy, including the retries that onNoAD starts.
        if (platform.equals("destroy")) {
            return;
        }
        // A null or empty list also ends here, so running out of entries gives the listener one
        // CJ-10004.
        if (dataArray == null || index >= dataArray.length()) {
            listener.onError("CJ-10004", "广告填充失败，请稍后尝试~");
            return;
        }
        JSONObject entry = dataArray.optJSONObject(index);
        String plat = entry.optString("plat");
        final String id = entry.optString("id").trim();
        // Keeps the part before the first dash, e.g. "gdt-2" becomes "gdt"; a leading dash
        // ("-gdt") has index 0 and the value is kept whole.
        if (plat.indexOf("-") > 0) {
            plat = plat.substring(0, plat.indexOf("-"));
        }
        // Non-gdt entries, blank ids and an uninitialized gdt are all skipped the same way, under
        // the same log text.
        if (!plat.equals("gdt") || id.equals("") || !SdkConfig.gdtInit) {
            AdLogUtil.print("banner----", plat, "未初始化，跳过");
            loadAt(index + 1);
            return;
        }
        AdReporter.reportRequest("gdt", id, requestId);
        bannerView = new UnifiedBannerView(activity, id, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // Setting platform here is what lets isValid and showAd accept the banner.
                platform = "gdt";
                listener.onLoad();
            }

            @Override
            public void onNoAD(AdError error) {
                AdReporter.reportError("gdt", id, requestId, error.getErrorCode() + "-" + error.getErrorMsg());
                // Moves to the next entry; the next try replaces bannerView.
                loadAt(index + 1);
            }

            @Override
            public void onADExposure() {
                AdReporter.reportEvent("show", "gdt", id, requestId, advertId);
                listener.onShow();
            }

            @Override
            public void onADClicked() {
                AdReporter.reportEvent("click", "gdt", id, requestId, advertId);
                listener.onClick();
            }

            @Override
            public void onADClosed() {
                listener.onClose();
            }
        });
        bannerView.loadAD();
    }

    /** Puts the loaded banner in the container at the size given to loadAd. */
    public void showAd(ViewGroup container) {
        if (!isValid() || bannerView == null) {
            listener.onError("CJ-10007", "请先确认load成功，再进行展示");
            return;
        }
        // The container is cleared so the banner is its only child; the width and height are used
        // as layout pixels.
        container.removeAllViews();
        container.addView(bannerView, new ViewGroup.LayoutParams(width, height));
    }

    public boolean isValid() {
        return platform != null && !platform.equals("") && !platform.equals("destroy");
    }

    public void destroy() {
        // The marker is set first so a loadAt still pending returns without calling the listener.
        platform = "destroy";
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
