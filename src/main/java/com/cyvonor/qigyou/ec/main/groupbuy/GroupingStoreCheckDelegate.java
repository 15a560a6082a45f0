/*
 * Lists the stores that offer a group-buy package and reports the user's pick to other screens.
 * create stores the package id and the chosen store id as arguments, and onCreate reads them back.
 * onBindView builds the list before posting a store query, so the response has an adapter to fill.
 * Picking a row or the all-stores entry posts a GroupStoreCheckedEvent carrying a Bundle with
 * storeId, storeName, storeKm and storeAddress, then pops this screen.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupStoreCheckAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupStoreListEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupStoreCheckedEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupingStoreCheckDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_store_list)
    RecyclerView rlvStoreList;
    @BindView(R2.id.tv_select_store)
    AppCompatTextView tvSelectStore;
    @BindView(R2.id.cl_group_all_store)
    ConstraintLayout clGroupAllStore;

    /**
     * Sent as packageCode in the store query.
     */
    private String mPackageId;
    private GroupStoreCheckAdapter mAdapter;
    /**
     * Passed to the adapter together with each list that loads.
     */
    private String mCheckStoreId;
    /**
     * Set only by a query whose header code is 0; row clicks index into it by adapter position.
     */
    private List<GroupStoreListEntity.BodyBean.StoreListBean> mData;

    /**
     * Sends empty strings in all four keys, which is how this choice differs from a row pick that
     * fills them from a store.
     */
    @OnClick({R2.id.cl_group_all_store})
    void onGroupAllStore() {
        final Bundle bundle = new Bundle();
        bundle.putString("storeId","");
        bundle.putString("storeName","");
        bundle.putString("storeKm","");
        bundle.putString("storeAddress","");
        EventBus.getDefault().post(new GroupStoreCheckedEvent(bundle));
        getSupportDelegate().pop();
    }

    @OnClick({R2.id.iv_back})
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_group_buy_store_check;
    }

    /**
     * The keys written here must match the ones read in onCreate, and either value may be null.
     */
    public static GroupingStoreCheckDelegate create(String packageId, String groupStoreId) {
        final Bundle bundle = new Bundle();
        bundle.putString("package_id",packageId);
        bundle.putString("group_store_id",groupStoreId);
        final GroupingStoreCheckDelegate delegate = new GroupingStoreCheckDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, both ids stay null.
        if (bundle != null) {
            mPackageId = bundle.getString("package_id");
            mCheckStoreId = bundle.getString("group_store_id");
        }

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvSelectStore.setText(getString(R.string.grouping_check_store));
        clGroupAllStore.setVisibility(View.VISIBLE);
        // initRecycler must run first, because the response callback writes into mAdapter, which
        // initRecycler creates.
        initRecycler();
        initData();
    }

    private void initData() {
        JSONObject body = new JSONObject();
        // The body carries the saved city as keyWord plus the package code. Coordinates are added
        // only when the stored longitude differs from the fixed value compared below.
        body.put("keyWord", AtmosPreference.getCustomStringPre("selected_city"));
        body.put("packageCode", mPackageId);
        if (!AtmosPreference.getCustomStringPre("lon_postion").equals("116.404844")){
            body.put("longitude", AtmosPreference.getCustomStringPre("lon_postion"));
            body.put("latitude", AtmosPreference.getCustomStringPre("lat_postion"));
        }
        HttpHelper.RestClientPostRaw(body, "/mobile/business/collage/package/min-external/queryStoreListByKeyWord", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<GroupStoreListEntity>(){}.getType();
                Gson gson = new Gson();
                GroupStoreListEntity entity = gson.fromJson(response,type);
                // Only header code 0 refreshes the list. Any other code leaves mData and the
                // adapter showing what they had before.
                if (entity.getHeader().getCode() == 0){
                    mData = entity.getBody().getStoreList();
                    // The adapter receives the new rows and the checked store id before a full
                    // redraw.
                    mAdapter.setData(mData, mCheckStoreId);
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

    // 初始化Recyclerview
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new GroupStoreCheckAdapter(getContext());
        rlvStoreList.setLayoutManager(linearLayoutManager);
        rlvStoreList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GroupStoreCheckAdapter.OnItemClickListener() {
            // Builds the event Bundle from the clicked row, with the distance passed through
            // String.valueOf so that storeKm is always text.
            @Override
            public void onItemClick(View view, int position) {
                final Bundle bundle = new Bundle();
                bundle.putString("storeId",mData.get(position).getStoreUuid());
                bundle.putString("storeName",mData.get(position).getStoreName());
                bundle.putString("storeKm", String.valueOf(mData.get(position).getDistance()));
                bundle.putString("storeAddress",mData.get(position).getAddress());
                EventBus.getDefault().post(new GroupStoreCheckedEvent(bundle));
                getSupportDelegate().pop();
            }
        });
    }
}
