/*
 * Shows a Baidu map where the user picks an address. A one-shot location fix feeds the location
 * dot. Each time the camera settles, a pin goes to the map centre and a nearby search for a fixed
 * keyword fills the list under the search bar. Tapping a list row, receiving a
 * MapSearchCheckAddressEvent over EventBus, or panning the map all end in onPoiSearch, which
 * places result pins and reveals the list panel. The shared state is the centre pin `marker`, the
 * last built `mMarkerOption` and the result pins in `markerList`. Finish pops the screen and posts
 * the tvSearch text as a MapCheckAddressEvent.
 */
package com.cyvonor.qigyou.ec.main.map;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.map.adapter.MapPoiAdapter;
import com.cyvonor.qigyou.ec.main.map.evnet.MapCheckAddressEvent;
import com.cyvonor.qigyou.ec.main.map.evnet.MapSearchCheckAddressEvent;
import com.cyvonor.qigyou.ec.util.MapUtils;
import com.cyvonor.qigyou.ec.util.MaxCountLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapDelegate extends AtmosDelegate {



    @BindView(R2.id.tv_search)
    AppCompatTextView tvSearch;
    @BindView(R2.id.rlv_address_list)
    RecyclerView rlvAddressList;
    @BindView(R2.id.ctl_search_content)
    ConstraintLayout ctlSearchContent;
    @BindView(R2.id.map)
    MapView mMapView;
    /**
     * Single centre pin for the chosen point. A list tap removes it and adds a new one. A search
     * pick or a settled camera moves it in place once mMarkerOption is set.
     */
    private Marker marker;
    private BaiduMap aMap;
    private MapPoiAdapter mapPoiAdapter;
    /**
     * Last MarkerOptions built. It stays null until the first pin is placed, and onMapCheck and
     * onMapStatusChangeFinish test it to choose between creating `marker` and moving it. The POI
     * callbacks also overwrite it.
     */
    private OverlayOptions mMarkerOption;
    /**
     * Name from the last search pick. It is passed as the keyword to onKeyPoiSearch and reset to
     * empty once that search returns at least one hit.
     */
    private String keyString = "";
    /**
     * Result pins added by the POI callbacks. Each one is removed from the map when the camera
     * stops moving.
     */
    private List<Marker> markerList;
    //是否对单击对请求做处理
    private boolean isClickMove = false;
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;

    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    /**
     * Pops first and then posts. The event bundle carries the tvSearch text under the key
     * "address", which is whatever the last tap, keyword hit or default layout text put there.
     */
    @OnClick(R2.id.tv_finish)
    void onFinish(){
        getSupportDelegate().pop();
        Bundle bundle=new Bundle();
        bundle.putString("address",tvSearch.getText().toString());
        EventBus.getDefault().post(new MapCheckAddressEvent(bundle));
    }

    @OnClick(R2.id.tv_search)
    void onSearch(){
        MapSearchDelegate mapSearchDelegate=new MapSearchDelegate();
        getSupportDelegate().start(mapSearchDelegate);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_add_gps_address;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，
        //实现地图生命周期管理
        mMapView.onCreate(getContext(), savedInstanceState);
        // The adapter must exist before any POI callback calls setData on it, so the list is set
        // up before the map and location start.
        initRecycler();
        initMapInfo();
    }

    private void initRecycler() {
        mapPoiAdapter=new MapPoiAdapter(getContext());
        MaxCountLayoutManager linearLayoutManager=new MaxCountLayoutManager(getContext());
        // Gives the custom layout manager a limit of 5 before it is attached to the list.
        linearLayoutManager.setMaxCount(5);
        rlvAddressList.setAdapter(mapPoiAdapter);
        rlvAddressList.setLayoutManager(linearLayoutManager);
        // A tapped row recentres the map at zoom 15 on the row's coordinates and writes its
        // address into tvSearch. It then replaces the centre pin with a new one there and runs a
        // fresh nearby search around it.
        mapPoiAdapter.setonItemClickListener(new MapPoiAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position, double lat, double lng, String address) {
                aMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat,lng),15f));
                isClickMove=true;
                tvSearch.setText(address);
                // The old centre pin is removed first, so only one centre pin stays on the map
                // after the tap.
                if (marker != null) {
                    marker.remove();
                }
                mMarkerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark))
                        .position(new LatLng(lat,lng)).draggable(true);
                marker = (Marker) aMap.addOverlay(mMarkerOption);
                MapUtils.jumpPoint(marker,aMap);
                onPoiSearch(marker);
            }
        });
    }

    private void initMapInfo() {
        markerList=new ArrayList();
        //初始化地图
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //查询手势缩放是否开启
        aMap.getUiSettings().isZoomGesturesEnabled();
        //定位的小圆点
        aMap.setMyLocationEnabled(true);
        //设置缩放的级别
        aMap.setMapStatus(MapStatusUpdateFactory.zoomBy(6));
        //相机改变
        aMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The status listener is attached only once the map has loaded. Camera changes
                // applied before that, such as the zoomBy above, never reach mapChangedListener.
                aMap.setOnMapStatusChangeListener(mapChangedListener);
            }
        });
        //配置显示
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null, 0, 0);
        //设置我的位置配置，将刚刚设置的显示配置添加到地图上
        aMap.setMyLocationConfiguration(configuration);
        //初始化定位
        locationClient = null;
        // If LocationClient construction throws, the method returns before any location option or
        // listener is set. The map still works, but it gets no location data.
        try {
            locationClient = new LocationClient(getProxyActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locationClient == null) {
            return;
        }
        //设置定位的相关配置
        LocationClientOption option = new LocationClientOption();
        //开启GPS
        option.setOpenGps(true);
        //设置坐标的类型
        option.setCoorType("bd09ll");
        //设置为单次定位
        option.setScanSpan(0);
        //应用定位配置
        locationClient.setLocOption(option);

        //得到数据信息
        myLocationListener=new MyLocationListener();
        //注册监听
        locationClient.registerLocationListener(myLocationListener);
        //开启定位
        locationClient.start();
    }
    /**
     * Searches the first result page within 1000 m of the given coordinates for the fixed keyword.
     * It shows the hits in the list, then drops a single result-style pin at the query point
     * itself rather than at each hit.
     */
    private void onPoiSearchByLat(Double lat,Double lng){
        //定位点检索
        PoiSearch poiSearch = PoiSearch.newInstance();
        //设置检索监听
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                // Each search builds its own PoiSearch and destroys it as soon as its result
                // arrives.
                poiSearch.destroy();
                mapPoiAdapter.setData(result.getAllPoi());
                mapPoiAdapter.notifyDataSetChanged();
                searchResultVisible();
                mMarkerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_fyzq))
                        .position(new LatLng(lat,lng)).draggable(true);
                Marker marker = (Marker) aMap.addOverlay(mMarkerOption);
                markerList.add(marker);
            }
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {

            }

            public void onGetPoiIndoorResult(PoiIndoorResult result) {

            }
        });
        poiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(lat,lng)).keyword("风云再起").radius(1000).pageNum(0));
    }
    /**
     * Main search step shared by list taps, search picks and camera moves. It queries the first
     * page within 1000 m of the pin for the fixed keyword. On a result it hands the hit list to
     * the adapter as is, slides the panel in, pins every hit with icon_fyzq into markerList and
     * clears isClickMove.
     */
    private void onPoiSearch(Marker marker) {
        //定位点检索
        PoiSearch poiSearch = PoiSearch.newInstance();
        //设置检索监听
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                poiSearch.destroy();
                mapPoiAdapter.setData(result.getAllPoi());
                mapPoiAdapter.notifyDataSetChanged();
                searchResultVisible();
                // With a null or empty hit list, only the adapter and panel are updated and no
                // result pins are added.
                if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                    for (PoiInfo poiInfo:result.getAllPoi()){
                        mMarkerOption = new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_fyzq))
                                .position(new LatLng(poiInfo.getLocation().latitude,poiInfo.getLocation().longitude)).draggable(true);
                        Marker marker = (Marker) aMap.addOverlay(mMarkerOption);
                        markerList.add(marker);
                    }
                }
                isClickMove=false;
            }
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {

            }

            public void onGetPoiIndoorResult(PoiIndoorResult result) {

            }
        });
        poiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(marker.getPosition().latitude,marker.getPosition().longitude)).keyword("风云再起").radius(1000).pageNum(0));
    }
    /**
     * Searches for `key` within 1000 m of the pin only to relabel tvSearch with the first hit's
     * name. The list and pins are left untouched, and keyString is cleared only when a hit exists.
     */
    private void onKeyPoiSearch(Marker marker,String key) {
        //定位点检索
        PoiSearch poiSearch = PoiSearch.newInstance();
        //设置检索监听
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                poiSearch.destroy();
                if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                    tvSearch.setText(result.getAllPoi().get(0).getName());
                    keyString="";
                }
            }
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {

            }

            public void onGetPoiIndoorResult(PoiIndoorResult result) {

            }
        });
        poiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(marker.getPosition().latitude,marker.getPosition().longitude)).radius(1000).keyword(key).pageNum(0));
    }

    /**
     * Runs on the main thread for a pick from the search screen. It reads "name", "long" and "lat"
     * from the bundle, recentres at zoom 15, creates or moves the centre pin and runs the keyword
     * search, then runs a second search by name. For example, a pick named X at lat 31.2, long
     * 121.5 puts the pin there, and if X is found nearby, the first hit's name replaces the
     * tvSearch text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapCheck(MapSearchCheckAddressEvent event){
        if (event!=null&&event.getData()!=null){
            String name=event.getData().getString("name");
            double lng=event.getData().getDouble("long");
            double lat=event.getData().getDouble("lat");
            keyString=name;
            aMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat,lng),15f));
            // A null mMarkerOption means no centre pin exists yet, so one is created; otherwise
            // the existing pin is moved.
            if (mMarkerOption==null){
                mMarkerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark))
                        .position(new LatLng(lat,lng)).draggable(true);
                marker = (Marker) aMap.addOverlay(mMarkerOption);
                MapUtils.jumpPoint(marker,aMap);
                onPoiSearch(marker);
            }else {
                marker.setPosition(new LatLng(lat,lng));
                MapUtils.jumpPoint(marker,aMap);
                onPoiSearch(marker);
            }
            isClickMove=true;
            onKeyPoiSearch(marker,keyString);
        }
    }

    /**
     * The panel is hidden by onMapStatusChange while the camera moves and is shown again here
     * after each result. Visibility is set only when the slide-in ends, so the final state comes
     * from setVisibility rather than from the animation's fill.
     */
    private void searchResultVisible() {
        //加载一个动画
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in);
        //设置动画播放后不保留动画状态，也就是不让视图停留在动画结束的状态，而是回到动画开始时的状态
        loadAnimation.setFillAfter(false);
        //view开始播放这个动画
        ctlSearchContent.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {
                ctlSearchContent.setVisibility(View.VISIBLE);
                // Clearing the finished animation leaves only the VISIBLE state on the view.
                ctlSearchContent.clearAnimation();
            }
        });
    }

    /**
     * Receives the fix requested in initMapInfo and turns its accuracy radius, direction, latitude
     * and longitude into the map's my-location data. Fixes that arrive after the view is gone are
     * dropped by the null check.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView为null时，直接return
            if (location == null || mMapView == null) {
                return;
            }
            //封装数据
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //设置定位数据
            aMap.setMyLocationData(locData);
        }
    }

    /**
     * Hides the result panel while the camera moves. When the camera stops, it removes the result
     * pins, puts the centre pin at the new centre and searches around it, so panning alone changes
     * the chosen point.
     */
    private BaiduMap.OnMapStatusChangeListener mapChangedListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }
        //地图变化事件监听
        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // runOnUiThread applies the hide on the UI thread, whatever thread the callback
            // arrives on.
            getProxyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ctlSearchContent.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Any exception during pin placement or search start is swallowed, so a failure only
            // skips this update.
            try{
                if (markerList!=null&&markerList.size()>0){
                    for (Marker m:markerList){
                        m.remove();
                    }
                }
                if (mMarkerOption == null) {
                    mMarkerOption = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark))
                            .position(mapStatus.target).draggable(true);
                    marker = (Marker) aMap.addOverlay(mMarkerOption);
                    MapUtils.jumpPoint(marker,aMap);
                    onPoiSearch(marker);
                } else {
                    // mapStatus.target is the centre of the settled camera, so the pin follows the
                    // screen centre.
                    marker.setPosition(mapStatus.target);
                    MapUtils.jumpPoint(marker,aMap);
                    onPoiSearch(marker);
                }
            }catch (Exception e){

            }
        }
    };

    @Override
    public void onDestroyView() {
        // The map view's resources are released together with the delegate's view.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationClient stays null if its construction failed in initMapInfo, hence the check
        // before unregistering and stopping.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
        // This is the only unregister, pairing with the register in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once in a delegate's life. The check avoids a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
