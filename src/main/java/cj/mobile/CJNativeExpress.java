/*
 * Loads a native express ad in two stages. An HTTP request fetches the position's entry list,
 * which is parsed on SdkConfig.mainHandler. loadAt then requests one ad per tried entry, renders
 * the first returned view, and hands it to the listener only once rendering succeeds. A failure at
 * any stage (no fill, an empty list of views, a failed render) moves loadAt to the next entry,
 * until the list runs out and the listener gets CJ-10004. Unlike the banner there is no destroy
 * state, so a walk once started always runs to a render or to the end of the list.
 */
package cj.mobile;

import android.app.Activity;
import android.view.View;

import cj.mobile.cache.CacheUtil;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.log.AdLogUtil;
import cj.mobile.util.AdReporter;
import cj.mobile.util.DensityUtil;
import cj.mobile.util.HttpCallback;
import cj.mobile.util.SdkConfig;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one native express (feed) ad: the position's config comes from the ad server and its
 * "data" entries are tried in order until one renders. Express ads are served by gdt; other
 * platforms are skipped. A height of 0 means the ad's own height.
 */
public class CJNativeExpress {
    public Activity activity;
    public String advertId;
    public int width;
    public int height;
    public CJNativeExpressListener listener;
    /**
     * Server entries with "plat" and "id"; replaced by each response whose code is 1.
     */
    public JSONArray dataArray;
    public String requestId = "";
    /**
     * The first view of the latest fill; render results arrive through the same listener.
     */
    public NativeExpressADView adView;

    public void loadAd(final Activity activity, int width, int height, final String advertId, final CJNativeExpressListener listener) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.advertId = advertId;
        this.listener = listener;
        if (!SdkConfig.initialized) {
            listener.onError("CJ-10005", "请检查初始化是否成功");
            return;
        }
        CacheUtil.logInfo("开始调用NativeExpress", advertId);
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", SdkConfig.appId);
        params.put("advertId", advertId);
        // Success and failure are both posted to SdkConfig.mainHandler before the listener or
        // parseResponse run.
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
            // A code other than 1 goes out as "CJ-" plus the code; a missing code reads as 0,
            // giving "CJ-0".
            if (code != 1) {
                listener.onError("CJ-" + code, object.optString("message"));
                return;
            }
            dataArray = object.optJSONArray("data");
            // One request id per response, shared by the request, error, show and click reports of
            // this walk.
            requestId = SdkConfig.getRequestId();
            loadAt(0);
        } catch (JSONException e) {
            listener.onError("CJ-10002", "数据解析失败");
        }
    }

    public void loadAt(final int index) {
        // Covers a null list, an empty list and an exhausted one alike.
        if (dataArray == null || index >= dataArray.length()) {
            listener.onError("CJ-10004", "广告填充失败，请稍后尝试~");
            return;
        }
        JSONObject entry = dataArray.optJSONObject(index);
        String plat = entry.optString("plat");
        final String id = entry.optString("id").trim();
        // Only the part before the first dash is matched, e.g. "gdt-1" becomes "gdt"; "-gdt" keeps
        // its dash because its index is 0.
        if (plat.indexOf("-") > 0) {
            plat = plat.substring(0, plat.indexOf("-"));
        }
        // Skips other platforms, blank ids and an uninitialized gdt with the same log text.
        if (!plat.equals("gdt") || id.equals("") || !SdkConfig.gdtInit) {
            AdLogUtil.print("nativeExpress----", plat, "未初始化，跳过");
            loadAt(index + 1);
            return;
        }
        AdReporter.reportRequest("gdt", id, requestId);
        // The width and the height are both passed through DensityUtil.px2dp; a height of 0 or
        // less asks gdt for ADSize.AUTO_HEIGHT instead.
        ADSize size = new ADSize(DensityUtil.px2dp(activity, width), height <= 0 ? ADSize.AUTO_HEIGHT : DensityUtil.px2dp(activity, height));
        new NativeExpressAD(activity, size, id, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // A fill with no views counts as a failure and tries the next entry.
                if (views == null || views.isEmpty()) {
                    loadAt(index + 1);
                    return;
                }
                adView = views.get(0);
                // Loading is not success yet; the listener hears of the ad only from
                // onRenderSuccess.
                adView.render();
            }

            @Override
            public void onNoAD(AdError error) {
                // The error is reported as code and message joined by a dash, e.g. code 12 with
                // message "x" becomes "12-x".
                AdReporter.reportError("gdt", id, requestId, error.getErrorCode() + "-" + error.getErrorMsg());
                loadAt(index + 1);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                listener.loadSuccess(view);
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                // A render failure falls through to the next entry like a no-fill.
                loadAt(index + 1);
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                AdReporter.reportEvent("show", "gdt", id, requestId, advertId);
                listener.onShow(view);
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                AdReporter.reportEvent("click", "gdt", id, requestId, advertId);
                listener.onClick(view);
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                listener.onClose(view);
            }
        }).loadAD(1);
    }

}
