/*
 * Wraps one Baidu LocationClient built on the application context, with GPS on and bd09ll
 * coordinates. A caller sets a listener and then calls start and stop, and results go to the
 * listener registered last.
 */
package com.cyvonor.qigyou.util.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyvonor.qigyou.app.Atmos;

/**
 * 定位：百度定位客户端的封装，结果交给 setListener 设置的监听
 */
public class LocationUtil {
    private final LocationClient mLocationClient;
    private BDAbstractLocationListener mListener;

    public LocationUtil() {
        mLocationClient = new LocationClient(Atmos.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
    }

    public void setListener(BDAbstractLocationListener listener) {
        // The previous listener is unregistered first, so only one listener of this wrapper
        // receives results at a time.
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }
        mListener = listener;
        mLocationClient.registerLocationListener(listener);
    }

    public void start() {
        mLocationClient.start();
    }

    public void stop() {
        mLocationClient.stop();
    }
}
