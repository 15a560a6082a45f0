/*
 * Lets the user pick a store for a group-buy package. It requests the store list for the package
 * in the saved city, sending the saved coordinates in some cases, and shows the list with the
 * current choice passed to the adapter. A tap posts a GroupStoreCheckedEvent carrying the store's
 * id, name, distance and address, then pops back. initRecycler runs before initData so the adapter
 * exists when the response arrives.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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

public class GroupBuyStoreCheckDelegate extends AtmosDelegate {
    @Override
    public Object setLayout() {
        return R.layout.delegate_group_buy_store_check;
    }

    @BindView(R2.id.rlv_store_list)
    RecyclerView rlvStoreList;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * Package code sent as packageCode, taken from the "package_id" argument.
     */
    private String mPackageId;
    /**
     * Id of the store already chosen, taken from "group_store_id" and passed to the adapter with
     * the list.
     */
    private String mCheckStoreId;
    private GroupStoreCheckAdapter mAdapter;
    /**
     * Stores from the last successful response, indexed by item clicks. It stays null until a
     * response with code 0 arrives.
     */
    private List<GroupStoreListEntity.BodyBean.StoreListBean> mData;

    /**
     * Factory storing both values under the keys that onCreate reads.
     */
    public static GroupBuyStoreCheckDelegate create(String mPackageId, String mCheckStoreId) {
        Bundle bundle = new Bundle();
        bundle.putString("package_id", mPackageId);
        bundle.putString("group_store_id", mCheckStoreId);
        GroupBuyStoreCheckDelegate delegate = new GroupBuyStoreCheckDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPackageId = bundle.getString("package_id");
            mCheckStoreId = bundle.getString("group_store_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The order matters: initData's success handler uses mAdapter, which is created here.
        initRecycler();
        initData();
    }

    private void initData() {
        final JSONObject object = new JSONObject();
        // keyWord is the city name saved under "selected_city".
        object.put("keyWord", AtmosPreference.getCustomStringPre("selected_city"));
        object.put("packageCode", mPackageId);
        // coordinates are only sent when the stored longitude differs from this fixed value
        if (!AtmosPreference.getCustomStringPre("lon_postion").equals("116.404844")) {
            object.put("longitude", AtmosPreference.getCustomStringPre("lon_postion"));
            object.put("latitude", AtmosPreference.getCustomStringPre("lat_postion"));
        }
        HttpHelper.RestClientPostRaw(object, "/mobile/business/collage/package/min-external/queryStoreListByKeyWord", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<GroupStoreListEntity>() {
                }.getType();
                final Gson gson = new Gson();
                final GroupStoreListEntity mEntity = gson.fromJson(response, type);
                // Only header code 0 updates the list; any other code leaves it unchanged.
                if (mEntity.getHeader().getCode() == 0) {
                    mData = mEntity.getBody().getStoreList();
                    // Hands the adapter the new list together with the checked store id.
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

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new GroupStoreCheckAdapter(getContext());
        rlvStoreList.setLayoutManager(layoutManager);
        rlvStoreList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GroupStoreCheckAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen store goes back through EventBus rather than a fragment result, so
                // the page that opened this picker must be subscribed to GroupStoreCheckedEvent
                // when the event is posted. Popping then closes the picker.
                Bundle bundle = new Bundle();
                bundle.putString("storeId", mData.get(position).getStoreUuid());
                bundle.putString("storeName", mData.get(position).getStoreName());
                // String.valueOf turns the distance into text, so all four values in the bundle
                // are strings.
                bundle.putString("storeKm", String.valueOf(mData.get(position).getDistance()));
                bundle.putString("storeAddress", mData.get(position).getAddress());
                EventBus.getDefault().post(new GroupStoreCheckedEvent(bundle));
                getSupportDelegate().pop();
            }
        });
    }
}
