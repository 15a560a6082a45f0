/*
 * Shows one page of a group-buy package's store list inside a view pager and opens a store's
 * location on the map when tapped. create packs the package id and page index into the arguments
 * and hands over the pager. onCreate reads those arguments back, and onBindView registers the page
 * with the pager. It then builds the list and posts a store query built from stored city and
 * location preferences. The parsed response is kept in storeListEntity, which both fills the
 * adapter and resolves item clicks.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupBuyStoreListAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupStoreListEntity;
import com.cyvonor.qigyou.ec.main.map.MapGroupStoreDelegate;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;

public class GroupBuyStoreListDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_store_list)
    RecyclerView rlvStoreList;

    /**
     * Set only through create or setViewPager, not saved in the arguments, so an instance made any
     * other way leaves it null.
     */
    private WrapContentHeightViewPager mViewPager;

    /**
     * Index of this page in the pager, read from the "position" argument in onCreate.
     */
    private int mPosition;
    private String mPackageId;
    private GroupBuyStoreListAdapter mAdapter;
    /**
     * Last successful response, used by the click handler to look up the tapped store.
     */
    private GroupStoreListEntity storeListEntity;

    public static GroupBuyStoreListDelegate create(String packageId, WrapContentHeightViewPager viewPager
            , int position) {
        final Bundle args = new Bundle();
        args.putString("package_id", packageId);
        args.putInt("position", position);
        final GroupBuyStoreListDelegate delegate = new GroupBuyStoreListDelegate();
        delegate.setArguments(args);
        // The pager is passed by reference because a view cannot go into a Bundle.
        delegate.setViewPager(viewPager);
        return delegate;
    }

    public void setViewPager(WrapContentHeightViewPager viewPager){
        this.mViewPager = viewPager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getInt("position");
            mPackageId = args.getString("package_id");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_group_buy_store_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Hands the root view to the pager under this page's index; skipped when no pager was set.
        if (mViewPager != null) {
            mViewPager.setViewForPosition(rootView,mPosition);
        }

        // initRecycler must run first, because the success callback in initData writes into
        // mAdapter.
        initRecycler();
        initData();
    }

    private void initData(){
        final JSONObject params = new JSONObject();
        params.put("keyWord", AtmosPreference.getCustomStringPre("selected_city"));
        params.put("packageCode", mPackageId);
        // When the stored longitude matches this fixed string, the request carries only keyWord
        // and packageCode. Any other value adds both longitude and latitude.
        if (AtmosPreference.getCustomStringPre("lon_postion").equals("116.404844")){
           //如果当前位置为北京经纬度,则不传参
        }else{
            params.put("longitude", AtmosPreference.getCustomStringPre("lon_postion"));
            params.put("latitude", AtmosPreference.getCustomStringPre("lat_postion"));
        }
        HttpHelper.RestClientPostRaw(params,"/mobile/business/collage/package/min-external/queryStoreListByKeyWord",new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<GroupStoreListEntity>(){}.getType();
                Gson gson = new Gson();
                storeListEntity = gson.fromJson(response,type);
                // The entity is replaced even on a non-zero code, but the list is refreshed only
                // when the code is 0.
                if (storeListEntity.getHeader().getCode() == 0){
                    mAdapter.setData(storeListEntity.getBody().getStoreList());
                    mAdapter.notifyDataSetChanged();
                }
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
    }

    private void initRecycler(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new GroupBuyStoreListAdapter(getContext());

        rlvStoreList.setLayoutManager(linearLayoutManager);
        rlvStoreList.setAdapter(mAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.line_recycler));
        rlvStoreList.addItemDecoration(dividerItemDecoration);

        // The adapter's position indexes the same store list passed to setData. A tap can only
        // land after a successful load, so storeListEntity is set by then.
        mAdapter.setOnItemClickListener(new GroupBuyStoreListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到门店地址
                getParentDelegate().getSupportDelegate().start(
                        MapGroupStoreDelegate.create(String.valueOf
                                        (storeListEntity.getBody().getStoreList().get(position).getLatitude()),
                                String.valueOf(storeListEntity.getBody().getStoreList().get(position).getLongitude()),
                                storeListEntity.getBody().getStoreList().get(position).getAddress(),
                                storeListEntity.getBody().getStoreList().get(position).getStoreName()));
            }
        });
    }
}
