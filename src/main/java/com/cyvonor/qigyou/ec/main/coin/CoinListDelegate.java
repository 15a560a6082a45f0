/*
 * Shows the coin record log of one card at one store, with pull-to-refresh and an empty-list
 * placeholder. create packs store name, card number and card id into the arguments, onCreate reads
 * them back, and onBindView sets the title, starts the refresh layout and builds the list. Each
 * refresh posts queryPointsLog with the card number and id, parses the reply into PointListEntity
 * and either hands its records to CoinListAdapter or shows the placeholder. The go-to-buy button
 * opens the brand page, and back pops this screen.
 */
package com.cyvonor.qigyou.ec.main.coin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.point.PointListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coin.adapter.CoinListAdapter;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

public class CoinListDelegate extends AtmosDelegate {

    /**
     * These views are set by CoinListDelegate_ViewBinding after the layout is inflated and set
     * back to null by its unbind, which is why the network callbacks check ptrLayout before using
     * it.
     */
    @BindView(R2.id.tv_shop_name)
    AppCompatTextView tvShopName = null;
    @BindView(R2.id.rlv_coin_list)
    RecyclerView rlvCoinList = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.lin_has_no_list)
    LinearLayoutCompat linHasNoList = null;

    @OnClick(R2.id.tv_go_to_buy)
    void onBuy(){ getSupportDelegate().start(new BrandsPageForBuyDelegate());}
    @OnClick(R2.id.iv_back)
    void onBack(){ getSupportDelegate().pop();}
    /**
     * 记录的卡编号
     */
    private String mCardNum;
    /**
     * 卡的id
     */
    private String mCardId;
    /**
     * 店铺名称
     */
    private String mStoreName;
    private CoinListAdapter mAdapter;

    /**
     * The bundle keys must match the ones read in onCreate; any of the three values may be null
     * and is passed on as is.
     */
    public static CoinListDelegate create(String store_name,String card_num,String card_id){
        Bundle bundle = new Bundle();
        bundle.putString("storeName",store_name);
        bundle.putString("card_num",card_num);
        bundle.putString("card_id",card_id);
        CoinListDelegate delegate = new CoinListDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the three fields stay null, so the title is empty and the request
        // sends null card values.
        if(bundle != null){
            mCardNum = bundle.getString("card_num");
            mCardId = bundle.getString("card_id");
            mStoreName = bundle.getString("storeName");
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_coins_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Turned on here and turned off again in onDestroy, so the status bar style lasts exactly
        // as long as this screen.
        changeStatusBarTextImgColor(true);
        tvShopName.setText(mStoreName);
        initPtrLayout();
        initRecycler();
    }

    /**
     * 下拉刷新控件初始化
     */
    private void initPtrLayout() {
        ptrLayout.autoRefresh();
        // Loading more is switched off and loadMore does nothing, so the whole log comes from a
        // single request per refresh.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initData();
            }

            @Override
            public void loadMore() {

            }
        });

    }

    /**
     * 获取币记录列表
     */
    private void initData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The card number and id come from the arguments; qType is always sent as the string "0".
        params.put("qType","0");
        params.put("cardNum",mCardNum);
        params.put("cardId",mCardId);
        HttpHelper.RestClientPost(params, "queryPointsLog",
                getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The spinner is stopped before parsing, so it ends even when the reply can't be
                // turned into an entity.
                if(ptrLayout != null){ptrLayout.finishRefresh();}
                PointListEntity entity;
                try{
                    //需要序列化的实体类
                    Type type = new TypeToken<PointListEntity>(){}.getType();
                    //利用Gson解析类型为type的实体
                    Gson gson = new Gson();
                    entity = gson.fromJson(response,type);
                    if(entity.getCode().equals("1")){
                        // A null or empty data list is handled like a failed code: the list is
                        // hidden and the placeholder shown, e.g. a reply with code "1" and zero
                        // records shows the placeholder but no toast.
                        if(entity.getData() != null&&entity.getData().size() > 0){
                            rlvCoinList.setVisibility(View.VISIBLE);
                            linHasNoList.setVisibility(View.GONE);
                            // The adapter keeps this list, and notifyDataSetChanged redraws every
                            // visible row from it.
                            mAdapter.setData(entity.getData());
                            mAdapter.notifyDataSetChanged();
                        }else {
                            rlvCoinList.setVisibility(View.GONE);
                            linHasNoList.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Any code other than "1" hides the list and shows the server's message as
                        // a toast.
                        rlvCoinList.setVisibility(View.GONE);
                        linHasNoList.setVisibility(View.VISIBLE);
                        BaseDelegate.showShortToast(getContext(),entity.getMessage());
                    }
                }catch (Exception e){

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // On an error reply the spinner stops and msg is toasted; on a transport failure
                // below it only stops; in both cases the rows already shown stay as they are.
                if(ptrLayout != null){
                    ptrLayout.finishRefresh();
                }
                BaseDelegate.showShortToast(getContext(),msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if(ptrLayout != null){
                    ptrLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 设置RecyclerView
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new CoinListAdapter(getContext());
        rlvCoinList.setLayoutManager(manager);
        rlvCoinList.setAdapter(mAdapter);

        //添加RecyclerView的分割线
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.line_recycler));
        rlvCoinList.addItemDecoration(decoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
    }
}
