/*
 * Loads the ticket packages of one store and lists them. When a row is used, it opens the detail,
 * point info or order page through the parent delegate. The store id comes from create through the
 * arguments. onBindView posts it to getPackageListByStoreId, and only a response with code "1"
 * stores the data and builds the adapter. The list and its click handlers both read
 * mOldStoreInfoBean's package list, so the positions in the callbacks match the rows. New pages
 * are started on the parent delegate's stack rather than on this one's.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackagesNewEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.TicketPackageEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.GameTicketAdapter;
import com.cyvonor.qigyou.ec.main.point.PointWhatDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderCommitDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsPackageDetailDelegate;
import com.cyvonor.qigyou.ec.widget.SmoothScrollLayoutManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.log.AtmosLogger;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

public class TicketSuitDelegate extends AtmosDelegate {

    @BindView(R2.id.lin_ticket_content)
    LinearLayoutCompat linTicketContent = null;
    @BindView(R2.id.rlv_ticket)
    RecyclerView rlvTicket = null;
    @BindView(R2.id.lin_show_more_and_less)
    LinearLayoutCompat linShowMoreAndLess = null;
    @BindView(R2.id.iv_show_more_and_less)
    AppCompatImageView ivShowMoreAndLess = null;
    @BindView(R2.id.tv_show_more_and_less)
    AppCompatTextView tvShowMoreAndLess = null;

    /** 适配器 */
    private GameTicketAdapter mGameTicketAdapter;

    /** 适配器数据源 */
    private PackagesNewEntity.StoreInfoBean mOldStoreInfoBean;

    /** 门店 id */
    private String mStoreId;

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_suit;
    }

    /**
     * The id is stored with putSerializable under store_id, and onCreate reads it back with
     * getString under the same key.
     */
    public static TicketSuitDelegate create(String storeId) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("store_id", storeId);

        final TicketSuitDelegate delegate = new TicketSuitDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mStoreId = args.getString("store_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initOldPackageData();
    }

    private void initOldPackageData() {
        // The request body holds a single storeId entry taken from the arguments.
        final WeakHashMap<String, Object> mPackageStoreIdMap = new WeakHashMap<>();
        mPackageStoreIdMap.put("storeId", mStoreId);

        HttpHelper.RestClientPost(mPackageStoreIdMap, "getPackageListByStoreId", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Parsing and adapter setup both run inside the try, so any exception from them is
                // logged and the list is simply not built.
                try {
                    Type jsonType = new TypeToken<PackagesNewEntity>() {
                    }.getType();

                    PackagesNewEntity entity = new Gson().fromJson(response, jsonType);
                    // Only code "1" counts as success; any other code leaves the page without
                    // data.
                    if (entity.getCode().equals("1")) {
                        mOldStoreInfoBean = entity.getData();

                        initTicketData();
                    }
                } catch (Exception e) {
                    AtmosLogger.e("", e.toString());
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

    private void initTicketData() {
        // Runs only after mOldStoreInfoBean is set, because the adapter data and every click
        // handler below read its package list.
        mGameTicketAdapter = new GameTicketAdapter(getContext(), this);
        mGameTicketAdapter.setData(mOldStoreInfoBean.getPackageTicketResultList());
        rlvTicket.setLayoutManager(new SmoothScrollLayoutManager(getContext()));
        rlvTicket.setAdapter(mGameTicketAdapter);
        // The row, its point area and its buy button each map the position back into the same
        // package list the adapter was given.
        mGameTicketAdapter.setonItemClickListener(new GameTicketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //套票详情
                getParentDelegate().getSupportDelegate().start(TicketsPackageDetailDelegate.create(mOldStoreInfoBean.getPackageTicketResultList().get(position).getPackageTicketId(), true));
            }

            @Override
            public void onPointClick(View view, int position) {
                getParentDelegate().getSupportDelegate().start(new PointWhatDelegate());
            }

            // Buy opens the order commit page with the package id and the source tag
            // ticket_package_list.
            @Override
            public void onBuyClick(View view, int position) {
                //去买票
                getParentDelegate().getSupportDelegate().start(TicketsOrderCommitDelegate.create(mOldStoreInfoBean.getPackageTicketResultList().get(position).getPackageTicketId(), "ticket_package_list"));
            }
        });
    }
}
