/*
 * Shows a group store's position on a Baidu map with its name and address, and lets the user pick
 * a map app to navigate there. create() packs latitude, longitude, address and name as strings
 * into the arguments Bundle, onCreate() copies them into fields, and onBindView() starts the map
 * and fills the two text views. setAMap() turns on the my-location layer and starts a one-shot
 * LocationClient. Its MyLocationListener pushes each fix to the map and then places the store
 * marker. Teardown happens in two steps: onDestroyView() destroys the MapView, and onDestroy()
 * detaches the listener and stops the location client.
 */
package com.cyvonor.qigyou.ec.main.map;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.util.MapUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

public class MapGroupStoreDelegate extends AtmosDelegate {
    /**
     * Coordinates stay as the strings they arrived with. Each use parses them with
     * StringUtil.DoubleValueOf, passing 0.0 as the second argument, before building a LatLng or a
     * navigation target.
     */
    private String mLat;
    private String mLng;
    private String mAddress;
    private String mStoreName;
    /**
     * Filled by MapGroupStoreDelegate_ViewBinding from R.id.map_address. Its unbind() sets this
     * back to null, and that null is what the location listener checks to tell that the view has
     * gone.
     */
    @BindView(R2.id.map_address)
    MapView mapAddress = null;
    BaiduMap aMap = null;
    /**
     * Created in setAMap() and kept as fields so that onDestroy() can unregister the same listener
     * instance and stop the same client. onDestroy() assumes setAMap() has already run.
     */
    private LocationClient mLocationClient;
    private MyLocationListener mLocationListener;
    Marker locationMarker = null;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName;
    @BindView(R2.id.tv_store_address)
    AppCompatTextView tvStoreAddress;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Runs when the lin_location_to view is clicked and opens the map-app picker dialog through
     * setLines().
     */
    @OnClick(R2.id.lin_location_to)
    void onDrawLine() {
        setLines();
    }
    /**
     * Back button: pops this delegate from the delegate stack.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_map_group_store;
    }
    /**
     * Stores all four values as strings under the keys "lat", "lng", "address" and "storeName".
     * onCreate() reads the same keys, so the two must change together. Without these arguments
     * every field stays null.
     */
    public static MapGroupStoreDelegate create(String lat,String lng,String address,String storeName) {
        Bundle args = new Bundle();
        args.putString("lat",lat);
        args.putString("lng",lng);
        args.putString("address",address);
        args.putString("storeName",storeName);
        final MapGroupStoreDelegate delegate = new MapGroupStoreDelegate();
        delegate.setArguments(args);
        return delegate;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the delegate was built without create(); the four fields
        // then stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLat = bundle.getString("lat");
            mLng = bundle.getString("lng");
            mAddress = bundle.getString("address");
            mStoreName = bundle.getString("storeName");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The map is set up first, then the name and address views are filled from the fields read
        // in onCreate().
        initMap(savedInstanceState);
        tvStoreName.setText(mStoreName);
        tvStoreAddress.setText(mAddress);
    }
    private void initMap(Bundle savedInstanceState) {
        // MapView.onCreate must receive the saved state before setAMap() calls getMap() on it.
        mapAddress.onCreate(getContext(),savedInstanceState);
        setAMap();
    }
    private void setLines() {
        showMapPopup();
    }
    /**
     * Builds a DialogPlus dialog from dialog_check_maps with one row per map app. Each row first
     * asks MapUtils whether its app is installed. If it is, the row calls
     * MapUtils.openNewBaiDuNavi with the stored current position as origin and this store's
     * coordinates and address as destination. If not, it shows a short toast.
     */
    private void showMapPopup() {
        // The view is inflated with the proxy activity's inflater and no parent, because
        // DialogPlus's ViewHolder hosts it.
        LayoutInflater layoutInflater = (LayoutInflater) getProxyActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =layoutInflater.inflate(R.layout.dialog_check_maps,null);
        ViewHolder viewHolder = new ViewHolder(view);
        DialogPlus dialogPlus = DialogPlus.newDialog(getProxyActivity())
                .setContentHolder(viewHolder)
                .create();
        AppCompatTextView tvGaodeMap = view.findViewById(R.id.tv_gaode_map);
        AppCompatTextView tvBaiduMap = view.findViewById(R.id.tv_baidu_map);
        AppCompatTextView tvTenxunMap = view.findViewById(R.id.tv_tenxun_map);
        tvGaodeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isGdMapInstalled()){
                    // Origin values ("lat_postion", "lon_postion", "location_address") are read
                    // from AtmosPreference at click time, so a position saved after the dialog
                    // opened is still used.
                    MapUtils.openNewBaiDuNavi(getContext(),
                            StringUtil.DoubleValueOf(AtmosPreference.getCustomAppProfile("lat_postion"),0.0),
                            StringUtil.DoubleValueOf(AtmosPreference.getCustomAppProfile("lon_postion"),0.0),
                            AtmosPreference.getCustomStringPre("location_address"),
                            StringUtil.DoubleValueOf(mLat,0.0),
                            StringUtil.DoubleValueOf(mLng,0.0),
                            mAddress);
                }else {
                    BaseDelegate.showShortToast(getContext(),"尚未安装高德地图");
                }

            }
        });
        tvBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isBaiduMapInstalled()){
                    MapUtils.openNewBaiDuNavi(getContext(),
                            StringUtil.DoubleValueOf(AtmosPreference.getCustomAppProfile("lat_postion"),0.0),
                            StringUtil.DoubleValueOf(AtmosPreference.getCustomAppProfile("lon_postion"),0.0),
                            AtmosPreference.getCustomStringPre("location_address"),
                            StringUtil.DoubleValueOf(mLat,0.0),
                            StringUtil.DoubleValueOf(mLng,0.0),
                            mAddress);
                }else {
                    BaseDelegate.showShortToast(getContext(),"尚未安装百度地图");
                }

            }
        });
        tvTenxunMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtils.isTencentMapInstalled()){
                    MapUtils.openNewBaiDuNavi(getContext(),
                            StringUtil.DoubleValueOf(AtmosPreference.getCustomAppProfile("lat_postion"),0.0),
                            StringUtil.DoubleValueOf(AtmosPreference.getCustomAppProfile("lon_postion"),0.0),
                            AtmosPreference.getCustomStringPre("location_address"),
                            StringUtil.DoubleValueOf(mLat,0.0),
                            StringUtil.DoubleValueOf(mLng,0.0),
                            mAddress);
                }else {
                    BaseDelegate.showShortToast(getContext(),"尚未安装腾讯地图");
                }
            }
        });
        dialogPlus.show();
    }
    /**
     * 地图基本设置
     */
    private void setAMap() {
        // The my-location layer must be enabled and configured before the first MyLocationData
        // arrives in the listener.
        aMap = mapAddress.getMap();
        aMap.setMyLocationEnabled(true);
        // NORMAL mode draws the user's dot without moving the camera, so the camera stays where
        // setMarker() puts it. true enables direction, and null keeps the default icon. The two
        // zeros are ARGB colors for the accuracy circle's fill and stroke, so the circle is fully
        // transparent.
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null,
                0,
                0);
        aMap.setMyLocationConfiguration(configuration);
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
        // The listener is registered before start() so that the first fix is delivered to it.
        mLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.start();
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
            // The fix's radius becomes the accuracy circle, and latitude and longitude come
            // straight from the BDLocation.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            aMap.setMyLocationData(locData);
            // Called after the location data is set so that the last camera move goes to the
            // store.
            setMarker();
        }
    }

    /**
     * Adds a draggable icon_group_map_location marker at the parsed store coordinates and centres
     * on that point at zoom 15. For example, "31.23" and "121.47" give LatLng(31.23, 121.47). Each
     * call adds a new overlay.
     */
    private void setMarker() {
        Marker marker = (Marker) aMap.addOverlay(new MarkerOptions()
                .position(new LatLng(StringUtil.DoubleValueOf(mLat,0.0),StringUtil.DoubleValueOf(mLng,0.0)))
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.icon_group_map_location)))
                .draggable(true));
        aMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(StringUtil.DoubleValueOf(mLat,0.0),StringUtil.DoubleValueOf(mLng,0.0)),15f));
    }


    @Override
    public void onDestroyView() {
        // The map view is destroyed here, before the view is unbound.
        if (mapAddress != null) {
            mapAddress.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before the client stops so that no callback reaches this
        // delegate afterwards. This relies on setAMap() having created the client.
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.stop();
    }
}
