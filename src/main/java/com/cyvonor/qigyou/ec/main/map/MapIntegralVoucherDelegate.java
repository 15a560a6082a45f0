/*
 * Displays one location on a Baidu map while following the user's own position, and opens Baidu
 * navigation to it when the address line is tapped. create() stores latitude, longitude and
 * address in the arguments, onCreate() copies them to fields, and onBindView() creates the map,
 * starts one location request and places the marker at once. onResume(), onPause() and
 * onDestroyView() forward the lifecycle to the MapView. onDestroyView() also nulls mapAddress,
 * which the location listener checks before touching the map.
 */
package com.cyvonor.qigyou.ec.main.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.util.MapUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

public class MapIntegralVoucherDelegate extends AtmosDelegate {
    /**
     * Strings as passed to create(). They are parsed with StringUtil.DoubleValueOf and 0.0 as the
     * second argument wherever a LatLng or navigation target is built.
     */
    private String mLat;
    private String mLng;
    private String mAddress;
    @BindView(R2.id.map_address)
    MapView mapAddress = null;
    BaiduMap aMap = null;
    Marker locationMarker = null;
    /**
     * Bound and click-wired to the same view id, so this field and onDrawLine() refer to one view.
     */
    @BindView(R2.id.tv_address_line)
    AppCompatTextView tvAddressLine = null;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    @OnClick(R2.id.tv_address_line)
    void onDrawLine() {
        setLines();
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_map_integral_voucher;
    }
    /**
     * The keys "lat", "lng" and "address" must match the ones read in onCreate().
     */
    public static MapIntegralVoucherDelegate create(String lat,String lng,String address) {
        Bundle args = new Bundle();
        args.putString("lat",lat);
        args.putString("lng",lng);
        args.putString("address",address);
        final MapIntegralVoucherDelegate delegate = new MapIntegralVoucherDelegate();
        delegate.setArguments(args);
        return delegate;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLat = bundle.getString("lat");
            mLng = bundle.getString("lng");
            mAddress = bundle.getString("address");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initMap(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapAddress is null before binding and after onDestroyView(), so the forward is skipped
        // in those states.
        if (mapAddress != null) {
            mapAddress.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapAddress != null) {
            mapAddress.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Turns off the my-location layer before destroying the MapView, then nulls the field so
        // that a late location callback returns early instead of using the destroyed map.
        if (mapAddress != null) {
            if (aMap != null) {
                aMap.setMyLocationEnabled(false);
            }
            mapAddress.onDestroy();
            mapAddress = null;
        }
        super.onDestroyView();
    }

    /**
     * The marker is placed right after setup rather than in the location callback, so it appears
     * even if no fix arrives.
     */
    private void initMap(Bundle savedInstanceState) {
        mapAddress.onCreate(getContext(),savedInstanceState);
        setAMap();
        setMarker();
    }
    /**
     * Origin is the position saved in preferences under "lat_postion" and "lon_postion" with the
     * "location_address" label. Destination is this screen's coordinates and address.
     */
    private void setLines() {
        MapUtils.openBaiDuNavi(getContext(),
                StringUtil.DoubleValueOf(AtmosPreference.getCustomAppProfile("lat_postion"),0.0),
                StringUtil.DoubleValueOf(AtmosPreference.getCustomAppProfile("lon_postion"),0.0),
                AtmosPreference.getCustomStringPre("location_address"),
                StringUtil.DoubleValueOf(mLat,0.0),
                StringUtil.DoubleValueOf(mLng,0.0),
                mAddress);
    }
    /**
     * 地图基本设置
     */
    private void setAMap() {
        aMap = mapAddress.getMap();
        aMap.setMyLocationEnabled(true);
        // FOLLOWING mode moves the camera to the user's position when location data arrives, so
        // the view that setMarker() centred can shift to the user after the fix.
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING,
                true,
                null,
                0,
                0);
        aMap.setMyLocationConfiguration(configuration);
        LocationClient mLocationClient = null;
        try {
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // 返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        // 只定位一次
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    /**
     * 加入覆盖物
     */
    private void setMarker() {
        // Adds a draggable address_icon marker at the parsed coordinates, then centres on the same
        // point at zoom 15. For example, "22.54" and "114.05" give LatLng(22.54, 114.05).
        Marker marker = (Marker) aMap.addOverlay(new MarkerOptions()
                .position(new LatLng(StringUtil.DoubleValueOf(mLat,0.0),StringUtil.DoubleValueOf(mLng,0.0)))
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.address_icon)))
                .draggable(true));
        aMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(StringUtil.DoubleValueOf(mLat,0.0),StringUtil.DoubleValueOf(mLng,0.0)),15f));
    }

    /**
     * 定位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // map view 销毁后不在处理新接收的位置
            if (bdLocation == null || mapAddress == null) {
                return;
            }
            // Only the my-location dot is updated here; the marker and camera target are left as
            // setMarker() set them, apart from what FOLLOWING mode does.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            aMap.setMyLocationData(locData);
        }
    }
}
