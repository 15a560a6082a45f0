/*
 * Shows a city picker: a list of hot cities indexed alphabetically by a side IndexBar, topped by
 * two grid headers, one for the located city and one for cities visited before. On bind it loads
 * history from the local database and seeds the located-city header with a failure placeholder. It
 * then builds the list and tries to locate the device, prompting for permission through a dialog
 * first when needed. Hot cities live in the shared FusionField.hotCityList and are fetched from
 * the "hot_city" endpoint only when that list is empty. A location fix reaches mHandler, which
 * rewrites locationCity and rebuilds the whole list through setCityData; picking any city goes
 * through addCity, which records it, informs the server and other screens, and pops this screen.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.index.City;
import com.cyvonor.qigyou.ec.entity.index.CityEntity;
import com.cyvonor.qigyou.ec.entity.index.CityHeaderEntity;
import com.cyvonor.qigyou.ec.fusion.Constants;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.BaseRequestWrapper;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.CityAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.CommonAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.SelectCityGridViewAdapter;
import com.cyvonor.qigyou.ec.main.index.decoration.DividerItemDecoration;
import com.cyvonor.qigyou.ec.main.index.holder.ViewHolder;
import com.cyvonor.qigyou.ec.main.index.listener.OnItemClickListener;
import com.cyvonor.qigyou.ec.manager.DbManager;
import com.cyvonor.qigyou.ec.manager.SelectCityManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.CityEvent;
import com.cyvonor.qigyou.net.RestClient;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.loader.AtmosLoader;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.location.LocationUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

public class SelectCityDelegate extends AtmosDelegate {
    @BindView(R2.id.rv_city)
    RecyclerView rvCity = null;
    @BindView(R2.id.ib_city)
    IndexBar ibCity = null;
    @BindView(R2.id.tv_city)
    TextView tvCity = null;
    @BindView(R2.id.iv_back)
    AppCompatImageView ivBack = null;
    @BindView(R2.id.tb_select_city)
    Toolbar mToolBar = null;


    private LinearLayoutManager mManager;
    private CityAdapter mAdapter;
    private Cursor mCursor;
    private LocationUtil locationUtil;
    private List<City> historyVisitCityList;
    /**
     * Backing list for the located-city header; after onBindView it always holds exactly one
     * entry, either the failure placeholder or the located city, because every writer clears it
     * before adding.
     */
    private List<City> locationCity = new ArrayList<>();
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private List<CityHeaderEntity> mHeaderData;
    //true判断已选择城市
    private boolean isSelectCity = false;
    /**
     * Combined index data for the IndexBar and the floating titles: the two header entities first,
     * then the hot cities appended by showHotCity.
     */
    private List<BaseIndexPinyinBean> mSourceData;
    private SuspensionDecoration mDecoration;
    /**
     * Raw argument strings; a mode is on only when its value equals its own key name, e.g.
     * isWelcome set to "isWelcome" hides the back button.
     */
    private String mIsWelcome;
    private String mIsHome;
    private String mIsTravel;
    private DbManager mDbManager;
    private SelectCityGridViewAdapter mSelectCityGridViewAdapter;


    //点击返回事件
    @OnClick(R2.id.iv_back)
    void OnBackClick() {
        _mActivity.onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_select_city;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be null; the three fields then stay null, every equals check in onBindView
        // is false, and the back button is shown.
        Bundle mBundle = getArguments();
        changeStatusBarTextImgColor(true);


        if (mBundle != null) {
            mIsWelcome = mBundle.getString("isWelcome");
            mIsHome = mBundle.getString("isHome");
            mIsTravel = mBundle.getString("isTravel");
            boolean isWelcome = "isWelcome".equals(mIsWelcome);
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Must exist before showHistoryCity, which queries it for the history rows.
        mDbManager = new DbManager(Atmos.getApplicationContext());
        // History must be loaded before setCityData, because the second header entity is built
        // from historyVisitCityList.
        showHistoryCity();
        // Alpha 255 makes the toolbar background fully opaque.
        mToolBar.getBackground().setAlpha(255);
        if ("isWelcome".equals(mIsWelcome)) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            if ("isHome".equals(mIsHome)) {

            }
        }
        // Until a location arrives, the first header shows this placeholder; tapping it offers the
        // permission dialog instead of selecting a city.
        City city = new City();
        city.setAreaName(getString(R.string.local_fail));
        locationCity.clear();
        locationCity.add(city);
        // Fixed default coordinate strings are stored under the lat/lon keys each time the view is
        // bound, before any location is known.
        AtmosPreference.addCustomAppProfile("lat_postion", "39.9125" + "");
        AtmosPreference.addCustomAppProfile("lon_postion", "116.404844" + "");

        // The list is built before locating starts; a later location fix rebuilds it through
        // mHandler.
        setCityData();
        initShowAddressPer();
    }

    /**
     * Rebuilds the whole adapter stack: CityAdapter for hot cities, wrapped by a header adapter
     * with two grid headers, plus floating title decoration and the index bar. It runs from
     * onBindView and again after each location fix, so old decorations are removed first; without
     * that, titles and dividers would be drawn once per rebuild.
     */
    public void setCityData() {
        try {
            if (rvCity.getItemDecorationCount() > 0) {
                while (rvCity.getItemDecorationCount() > 0) {
                    rvCity.removeItemDecorationAt(0);
                }
            }
            mManager = new LinearLayoutManager(getContext());
            mHeaderData = new ArrayList<>();
            rvCity.setLayoutManager(mManager);
            mSourceData = new ArrayList<>();
            //设置头部按钮数据
            mHeaderData.add(new CityHeaderEntity(locationCity, "定位城市", "定"));
            mHeaderData.add(new CityHeaderEntity(historyVisitCityList, "历史访问城市", "历"));

            // Header entities go in first so their index entries come before the hot cities,
            // matching their place at the top of the list.
            mSourceData.addAll(mHeaderData);
            // The adapter starts on the shared hot list, which stays empty until the request below
            // succeeds.
            mAdapter = new CityAdapter(getContext(), R.layout.adapter_select_city, FusionField.hotCityList);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    if (!isSelectCity) {
                        isSelectCity = true;
                        // The position indexes FusionField.hotCityList directly, so it relies on
                        // the adapter showing that same list in the same order; showHotCity sorts
                        // it before handing it over.
                        addCity(FusionField.hotCityList.get(position).getAreaName());
                    }
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {

                    return false;
                }
            });
            // Each header using adapter_city_header is bound as a nested three-column grid of its
            // entity's cities.
            mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
                @Override
                protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                    if (layoutId == R.layout.adapter_city_header) {
                        CityHeaderEntity entity = (CityHeaderEntity) o;
                        RecyclerView rvCity = holder.getView(R.id.rvCity);
                        CommonAdapter<City> mAdapter = new CommonAdapter<City>(getContext(), R.layout.adapter_header_select, entity.getCityList()) {

                            @Override
                            public void convert(ViewHolder holder, final City city) {
                                holder.setText(R.id.tvName, city.getAreaName());
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The placeholder is recognised by its name; real city
                                        // names go straight to addCity.
                                        if (city.getAreaName().equals("定位失败")) {
                                            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.get_location_city), "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    // The first listener is the refusal path; saving the
                                                    // flag stops initShowAddressPer from prompting
                                                    // automatically on later visits.
                                                    showLongToast("已拒绝授权");
                                                    AtmosPreference.addCustomBooleanPre("location_permission_rationale", true);
                                                    sweetAlertDialog.dismissWithAnimation();
                                                }
                                            }, new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                    // Acceptance goes through the dispatcher, which
                                                    // checks or requests the permission before
                                                    // startLocation runs.
                                                    SelectCityDelegatePermissionsDispatcher.startLocationWithCheck(SelectCityDelegate.this);
                                                }
                                            });


                                        } else {
                                            addCity(city.getAreaName());
                                        }
                                    }
                                });
                            }


                        };
                        rvCity.setAdapter(mAdapter);
                        rvCity.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    }
                }
            };
            //设置头部
            mHeaderAdapter.setHeaderView(1, R.layout.adapter_city_header, mHeaderData.get(0));
            mHeaderAdapter.setHeaderView(2, R.layout.adapter_city_header, mHeaderData.get(1));
            rvCity.setAdapter(mHeaderAdapter);
            // The header offset is the adapter's header count minus the number of header entities,
            // because those two headers are entries in mSourceData and get their own titles; if
            // the wrapper counts only the two headers set above, the offset is 2 - 2 = 0. Title
            // height (35dp) and font size (16sp) are converted to pixels for the current screen.
            mDecoration = new SuspensionDecoration(getContext(), mSourceData)
                    .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                    .setColorTitleBg(0xffefefef)
                    .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                    .setColorTitleFont(getContext().getResources().getColor(android.R.color.black))
                    .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderData.size());
            rvCity.addItemDecoration(mDecoration);
            rvCity.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
            //indexBar init
            ibCity
                    .setmPressedShowTextView(tvCity)//设置HintTextView
                    .setNeedRealIndex(true)//设置需要真实的索引
                    .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                    .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderData.size());
            // The hot list is shared across screens, so a filled list is reused and no request is
            // sent.
            if (FusionField.hotCityList.size() != 0) {
                showHotCity();
            } else {
                // The loader is stopped in each of the three callbacks below.
                AtmosLoader.showLoading(getContext());
                RestClient
                        .builder()
                        .url("hot_city")
                        .params(new BaseRequestWrapper().sign())
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                AtmosLoader.stopLoading();
                                Type type = new TypeToken<CityEntity>() {
                                }.getType();
                                CityEntity entity = new Gson().fromJson(response, type);
                                // Only code "1" fills the list; any other code leaves it empty,
                                // and the screen shows just the headers.
                                if ("1".equals(entity.getCode())) {
                                    // Clearing first keeps the shared list from holding each city
                                    // twice.
                                    FusionField.hotCityList.clear();
                                    List<City> list = entity.getData();
                                    FusionField.hotCityList.addAll(list);
                                    // Ascending by pinyin, e.g. "beijing" sorts before "shanghai".
                                    Collections.sort(FusionField.hotCityList, new Comparator<City>() {
                                        @Override
                                        public int compare(City a, City b) {
                                            if (a.getAreaPinyin().compareTo(b.getAreaPinyin()) > 0)
                                                return 1;
                                            else if (a.getAreaPinyin().compareTo(b.getAreaPinyin()) == 0)
                                                return 0;
                                            else
                                                return -1;
                                        }
                                    });
                                    showHotCity();
                                }
                            }
                        })
                        .failure(new IFailure() {
                            @Override
                            public void onFailure() {
                                AtmosLoader.stopLoading();
                                AtmosLogger.d("failed");
                            }
                        })
                        .error(new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                AtmosLoader.stopLoading();
                                AtmosLogger.d(msg);
                            }
                        })
                        .build()
                        .post();

            }
        } catch (Exception e) {

        }
    }

    /**
     * Called by the dispatcher once the location permission is held or has just been granted.
     */
    void startLocation() {
        initLocationOption();
    }



    /**
     * Shows the app's explanation dialog; its buttons proceed with or cancel the pending request.
     */
    void onLocalRational(PermissionRequest request) {
        showRationalDialog(R.string.get_location_city, request);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores others.
        SelectCityDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Locates at once when permission is held; otherwise prompts automatically only when the
     * system suggests no rationale and the user has not refused this dialog before, and in any
     * other case does nothing.
     */
    private void initShowAddressPer() {
        if (checkedPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocationOption();
        } else if (!shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) && !AtmosPreference.getCustomBooleanPre("location_permission_rationale")) {

            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.get_location_city), "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    showLongToast("已拒绝授权");
                    AtmosPreference.addCustomBooleanPre("location_permission_rationale", true);
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    SelectCityDelegatePermissionsDispatcher.startLocationWithCheck(SelectCityDelegate.this);
                }
            });

        }
    }

    /**
     * Denial and "never ask again" both do nothing, so the header keeps its placeholder.
     */
    void onLoginDenied() {
    }

    void locationNeverAsk() {
    }

    //定位
    private void initLocationOption() {
        // Offline, no location request starts and the list is not rebuilt; the header keeps the
        // placeholder.
        if (!NetworkUtils.isNetworkConnected(Atmos.getApplicationContext())) {
            City city = new City();
            city.setAreaName(getString(R.string.local_fail));
            locationCity.clear();
            locationCity.add(city);
        } else {
            locationUtil = new LocationUtil();
            locationUtil.setListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Results are posted to mHandler as what=1, so locationCity changes and the
                    // rebuild both happen in the handler.
                    if (location != null) {
                        Message message = mHandler.obtainMessage();
                        message.obj = location;
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                }
            });
            locationUtil.start();
            // Resets the header to the placeholder right after starting; a later what=1 message
            // replaces it.
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * what=0 only resets locationCity without rebuilding; what=1 stores the place name derived
     * from the fix, stops location updates and rebuilds the list so the header shows it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            City city = new City();
            switch (msg.what) {
                case 0:
                    city.setAreaName(getString(R.string.local_fail));
                    locationCity.clear();
                    locationCity.add(city);
                    break;
                case 1:
                    city.setAreaName(SelectCityManager.getLocationCity((BDLocation) msg.obj));
                    locationCity.clear();
                    locationCity.add(city);
                    stopLocation();
                    setCityData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * locationUtil is created only by a networked initLocationOption call, so it can still be null
     * here.
     */
    private void stopLocation() {
        if (locationUtil != null)
            locationUtil.stop();
    }

    //获取历史访问城市
    private void showHistoryCity() {
        // A fresh list each call; when the cursor is null the history header stays empty.
        historyVisitCityList = new ArrayList<>();
        mCursor = mDbManager.selectHistoryCity();
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                City city = new City();
                // Each row yields one City holding only the city_name column.
                city.setAreaName(mCursor.getString(mCursor.getColumnIndex("city_name")));
                historyVisitCityList.add(city);
            }
        }
    }

    //设置热门城市
    private void showHotCity() {
        // An empty hot list leaves everything as set up in setCityData. Otherwise the index bar's
        // helper orders the list, and then the adapter, the index bar and the decoration get the
        // data.
        if (FusionField.hotCityList.size() > 0) {
            ibCity.getDataHelper().sortSourceDatas(FusionField.hotCityList);
            mAdapter.setDatas(FusionField.hotCityList);
            mHeaderAdapter.notifyDataSetChanged();
            // mSourceData is recreated in setCityData, so each rebuild appends the hot cities
            // once, after the header entities.
            mSourceData.addAll(FusionField.hotCityList);
            ibCity.setmSourceDatas(mSourceData)
                    .invalidate();
            mDecoration.setmDatas(mSourceData);
        }
    }

    //保存并跳出，被选择的城市
    private void addCity(String cityName) {
        // Saves the choice to history, stores it as the selected city, posts it to "change_city",
        // flags the change, broadcasts it and closes this screen.
        SelectCityManager.addHistoryCityToDB(cityName, mDbManager);
        SelectCityManager.isCityHasStore(cityName, FusionField.hotCityList);
        AtmosPreference.addCustomAppProfile("selected_city", cityName + "");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", cityName);
        // The callbacks are empty, so the screen closes whatever the server replies.
        HttpHelper.RestClientPost(params, "change_city", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
        // Shared flag that other code can read to tell that the city changed.
        Constants.isChangeCity = true;
        //post更新首页城市
        Bundle mBundle = new Bundle();
        mBundle.putString("city", cityName);
        // Listeners receive the name in a CityEvent bundle under the key "city".
        EventBus.getDefault().post(new CityEvent(mBundle));
        getSupportDelegate().pop();
    }


    @Override
    public void onDestroy() {
        // Stops any running location updates and undoes the status-bar change made in onCreate.
        super.onDestroy();
        stopLocation();
        changeStatusBarTextImgColor(false);
    }
}
