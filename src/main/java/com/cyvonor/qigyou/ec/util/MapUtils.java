/*
 * Checks through the package manager whether each of three third-party map apps is installed. It
 * also builds a route-planning deep-link URI in each app's own query format and sends it, via
 * startMap, as an explicit VIEW intent to that app's package. The three route methods share one
 * convention: a start latitude of exactly 0 leaves the origin out, so the app plans from the
 * device's current position. jumpPoint is separate: on the main thread it drops a Baidu map Marker
 * from slightly north of its position and bounces it back into place over 1.5 seconds.
 */
package com.cyvonor.qigyou.ec.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.cyvonor.qigyou.app.Atmos;

/**
 * 第三方地图：是否安装、打开导航，标记点跳动
 */
public class MapUtils {
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * Returns true only when getPackageInfo finds the package. For an absent package the lookup
     * throws NameNotFoundException, which becomes false. It uses the context from
     * Atmos.getApplicationContext(), so callers pass no Context.
     */
    private static boolean isInstallPackage(String packageName) {
        try {
            Atmos.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德地图路线规划（起点为 0 时从当前位置出发）
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLng, String sName,
                                     double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=qgy");
        // A start latitude of 0 means no origin. In that case sname, slat and slon are left out
        // and the app routes from the current location.
        if (sLat != 0) {
            uri.append("&sname=").append(sName).append("&slat=").append(sLat).append("&slon=").append(sLng);
        }
        // dev=0 and t=0 are fixed values sent on every request. The destination name is appended
        // as given.
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLng).append("&dname=").append(dName)
                .append("&dev=0&t=0");
        startMap(context, PN_GAODE_MAP, uri.toString());
    }

    /**
     * 百度地图路线规划
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLng, String sName,
                                     double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving");
        // Same zero-latitude rule as the other route methods. The origin takes the form
        // latlng:lat,lng|name:sName; for example 39.9, 116.4 and "Home" give
        // &origin=latlng:39.9,116.4|name:Home.
        if (sLat != 0) {
            uri.append("&origin=latlng:").append(sLat).append(",").append(sLng).append("|name:").append(sName);
        }
        uri.append("&destination=latlng:").append(dLat).append(",").append(dLng).append("|name:").append(dName);
        startMap(context, PN_BAIDU_MAP, uri.toString());
    }

    /**
     * 按所选地图打开路线规划（坐标按百度坐标给出）
     */
    public static void openNewBaiDuNavi(Context context, double sLat, double sLng, String sName,
                                        double dLat, double dLng, String dName) {
        // Passes every argument unchanged to openBaiDuNavi; no coordinate conversion happens here.
        openBaiDuNavi(context, sLat, sLng, sName, dLat, dLng, dName);
    }

    /**
     * 腾讯地图路线规划
     */
    public static void openTencentMap(Context context, double sLat, double sLng, String sName,
                                      double dLat, double dLng, String dName) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=qgy");
        // Same zero-latitude rule; when an origin is given, fromcoord is written as lat,lng.
        if (sLat != 0) {
            uri.append("&from=").append(sName).append("&fromcoord=").append(sLat).append(",").append(sLng);
        }
        uri.append("&to=").append(dName).append("&tocoord=").append(dLat).append(",").append(dLng);
        startMap(context, PN_TENCENT_MAP, uri.toString());
    }

    /**
     * setPackage makes the intent explicit, so only the named map app can handle it. If that app
     * is absent, startActivity throws ActivityNotFoundException, so callers check the matching
     * isXxxInstalled method first. FLAG_ACTIVITY_NEW_TASK allows a non-Activity context to start
     * it.
     */
    private static void startMap(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 标记点从上方落下并弹跳到原位
     */
    public static void jumpPoint(final Marker marker, BaiduMap map) {
        // A main-looper handler runs every marker update on the UI thread, whichever thread calls
        // jumpPoint.
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final LatLng target = marker.getPosition();
        // Starting 0.0005 degrees of latitude north of the target makes the marker fall onto its
        // real position.
        final double startLat = target.latitude + 0.0005;
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // The linear fraction is clamped to 1 so the last frame lands exactly on the
                // target. For example, at 750 ms the fraction is 0.5 before BounceInterpolator
                // reshapes it.
                float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));
                // Linear blend from startLat to the target latitude: t = 0 gives startLat and t =
                // 1 gives target.latitude. The longitude never changes.
                double lat = startLat + (target.latitude - startLat) * t;
                marker.setPosition(new LatLng(lat, target.longitude));
                // Reposts every 16 ms while under 1500 ms. The first run at or after 1500 ms has t
                // clamped to 1, places the marker on target and does not repost.
                if (elapsed < duration) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
