/*
 * Shows the integral shop cart and lets the user select, delete or check out its items. On bind it
 * fills two lists: the cart from the "query_goods_cart" request, loaded through the
 * pull-to-refresh callback, and a two-column recommendation grid from "sign_push_goods". Selection
 * state lives on each cart item. onCheckAll and onCheckEvent recompute the selected total, the
 * check-all box, the "|"-joined uuid string deleteIds, and whether the buy button is clickable
 * against the stored "integral_conut" value. Edit mode swaps the checkout area for a delete
 * button, which confirms, posts deleteIds to "delete_goods_cart" and reloads the cart.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.integral.IntegralSureOrderEntity;
import com.cyvonor.qigyou.ec.entity.integral.ShoppingCarEntity;
import com.cyvonor.qigyou.ec.entity.integral.SignPushGoodsEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.integral.adapter.GuessYouLikeAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.IntegralShopCarAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.RefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.recycler.DividerStaggerItemDecoration;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: 购物车界面
 **/

public class IntegralShopCarDelegate extends AtmosDelegate {

    //是否开启编辑模式
    private boolean isEdit = false;
    /**
     * Read from the "from_goods_detail" argument in onCreate. It decides whether the go-home
     * button pops back to IntegralDetailDelegate or simply goes back.
     */
    private boolean fromDetail = false;
    /**
     * Uuids of the selected items, each followed by "|", for example "u1|u2|". It is rebuilt by
     * onCheckAll and onCheckEvent and sent as the "uuids" delete parameter.
     */
    private String deleteIds = "";
    private boolean isStoreGoods = false;

    @BindView(R2.id.rlv_shop_car_list)
    RecyclerView rlvShopCarList = null;
    @BindView(R2.id.rlv_guess_like)
    RecyclerView rlvGuessLike = null;
    @BindView(R2.id.tv_edit)
    AppCompatTextView tvEdit = null;
    @BindView(R2.id.cb_check_all)
    AppCompatCheckBox cbCheckAll = null;
    /**
     * Checkout area, shown in normal mode and hidden in edit mode, where tvShopCarDelete takes its
     * place.
     */
    @BindView(R2.id.lin_un_edit)
    LinearLayoutCompat linUnEdit = null;
    @BindView(R2.id.tv_integral_amount)
    AppCompatTextView tvIntegralAmount = null;
    @BindView(R2.id.tv_shop_car_get_now)
    AppCompatTextView tvShopCarGetNow = null;
    @BindView(R2.id.tv_shop_car_delete)
    AppCompatTextView tvShopCarDelete = null;
    /**
     * Bottom bar that checkViewGone slides out and makes invisible when the cart is empty; a load
     * that returns items shows it again.
     */
    @BindView(R2.id.lin_bottom)
    LinearLayoutCompat linBottom = null;
    @BindView(R2.id.lin_empty_data)
    LinearLayoutCompat linEmptyData = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;

    //适配器
    IntegralShopCarAdapter mAdapter;
    //购物车数据源
    private ShoppingCarEntity mData;
    //猜你喜欢
    private GuessYouLikeAdapter mLikeAdapter;
    /**
     * Same list that is handed to mLikeAdapter, kept so click positions map to goods ids. It stays
     * null until sign_push_goods succeeds.
     */
    private List<SignPushGoodsEntity.Data> mLikeList;
    private Dialog mLoadingDialog;

    @OnClick(R2.id.tv_show_more)
    void showMore() {
        // The false flag leaves EcBottomDelegate itself in place, so only the delegates above it
        // are popped.
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @OnClick(R2.id.icon_back_right_zero)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_go_to_home)
    void onGoToHome() {
        // When opened from a goods detail page, this pops back through that IntegralDetailDelegate
        // as well (true). Otherwise it acts like the back button.
        if (fromDetail)
            getSupportDelegate().popTo(IntegralDetailDelegate.class, true);
        else
            _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_shop_car_get_now)
    void onGetNow() {
        // Builds one order row per selected item while summing their cost. An item with a
        // non-empty discount display costs discountIntegral per unit, otherwise integral; either
        // is multiplied by exCartNum. For example, selected items at 30×2 and 50×1 give 110.
        List<IntegralSureOrderEntity> dataList = new ArrayList<>();
        boolean isCheckGoods = false;
        int chooseIntegralCount = 0;
        if (mData != null && mData.data != null && mData.data.size() > 0) {
            for (ShoppingCarEntity.Data data : mData.data) {
                if (data.isSelect()) {
                    if (StringUtil.isNotEmpty(data.getDiscountDisplay())) {
                        chooseIntegralCount += Integer.valueOf(data.getDiscountIntegral()) * data.getExCartNum();
                    } else {
                        chooseIntegralCount += Integer.valueOf(data.getIntegral()) * data.getExCartNum();
                    }
                    IntegralSureOrderEntity sureOrderEntity = new IntegralSureOrderEntity();
                    sureOrderEntity.setGoodsName(data.getGoodsName());
                    sureOrderEntity.setGoodsId(data.getGoodsId());
                    sureOrderEntity.setIntegral(String.valueOf(data.getIntegral()));
                    sureOrderEntity.setExCartNum(data.getExCartNum());
                    sureOrderEntity.setStandardDetail(data.getStandardDetail());
                    sureOrderEntity.setMustAddress(data.mustAddress);
                    sureOrderEntity.setDiscountDisplay(data.getDiscountDisplay());
                    sureOrderEntity.setDiscountIntegral(data.getDiscountIntegral());
                    sureOrderEntity.setGoodsImg(data.getGoodsImg());
                    sureOrderEntity.setStoreGood(data.getStoreGood());
                    sureOrderEntity.setUuid(data.getUuid());
                    // The row total uses the same price choice as the running sum. For example, a
                    // discount integral of 40 with quantity 3 gives "120".
                    if (StringUtil.isNotEmpty(data.getDiscountDisplay()))
                        sureOrderEntity.setTotalPrice(String.valueOf(StringUtil.IntegerValueOf(data.getDiscountIntegral(), 0) * data.getExCartNum()));
                    else
                        sureOrderEntity.setTotalPrice(String.valueOf(StringUtil.IntegerValueOf(data.getIntegral(), 0) * data.getExCartNum()));
                    dataList.add(sureOrderEntity);
                    isCheckGoods = true;
                }
            }
            // The balance check runs before the no-selection check. With nothing selected the sum
            // is 0, so this passes and the selection toast is shown instead, unless the stored
            // value is negative.
            if (chooseIntegralCount > AtmosPreference.getCustomIntPre("integral_conut")) {
                showLongToast("奇豆不足");
                return;
            }
            if (!isCheckGoods) {
                showLongToast("请选择商品");
                return;
            }
            // Starts the submit page with the selected rows, passing true into
            // IntegralSubmitOrder.create.
            if (dataList.size() > 0) getSupportDelegate().start(IntegralSubmitOrder.create(dataList, true));
        } else {
            showLongToast("购物车无商品");
        }
    }

    @OnClick(R2.id.tv_shop_car_delete)
    void onDelete() {
        // Passes the current deleteIds. If nothing is selected it is the empty string, and
        // confirming sends exactly that.
        showDeleteSureDialog(deleteIds);
    }

    @OnClick(R2.id.lin_total_amount)
    void onCheckAll() {
        // Acts on the box's state before the tap: a checked box means clear all, an unchecked box
        // means select all.
        if (mData != null && mData.data != null && mData.data.size() > 0) {
            int chooseIntegralCount = 0;
            if (cbCheckAll.isChecked()) {
                cbCheckAll.setChecked(false);
                // Clearing leaves chooseIntegralCount at 0, so the amount shows "0". The buy
                // button keeps whatever background and clickability it had last.
                for (ShoppingCarEntity.Data data : mData.data) {
                    data.setSelect(false);
                    deleteIds = "";
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                StringBuffer buffer = new StringBuffer();
                cbCheckAll.setChecked(true);
                for (ShoppingCarEntity.Data data : mData.data) {
                    data.setSelect(true);
                    if (StringUtil.isNotEmpty(data.getDiscountDisplay())) {
                        chooseIntegralCount += Integer.valueOf(data.getDiscountIntegral()) * data.getExCartNum();
                    } else {
                        chooseIntegralCount += Integer.valueOf(data.getIntegral()) * data.getExCartNum();
                    }
                    // The check runs after each item is added, so only the final pass decides the
                    // button state. With a balance of 100 and items costing 60 and 50, the first
                    // pass enables it and the second, at 110, disables it.
                    if (chooseIntegralCount > AtmosPreference.getCustomIntPre("integral_conut")) {
                        tvShopCarGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                        tvShopCarGetNow.setClickable(false);
                    } else {
                        tvShopCarGetNow.setBackgroundResource(R.drawable.round_corner_buy_bg);
                        tvShopCarGetNow.setClickable(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Every item's uuid is appended, so two items give "u1|u2|".
                    buffer.append(data.getUuid());
                    buffer.append("|");
                }
                deleteIds = buffer.toString();
            }
            tvIntegralAmount.setText(String.valueOf(chooseIntegralCount));
        } else {
            showLongToast("购物车无商品");
        }

    }

    @OnClick(R2.id.tv_edit)
    void onEdit() {
        // Toggles only the label and visibilities; the selection and deleteIds are left as they
        // are.
        if (isEdit) {
            isEdit = false;
            tvEdit.setText(R.string.edit);
            linUnEdit.setVisibility(View.VISIBLE);
            tvShopCarDelete.setVisibility(View.GONE);
        } else {
            isEdit = true;
            tvEdit.setText(R.string.finish);
            linUnEdit.setVisibility(View.GONE);
            tvShopCarDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_shop_car;
    }

    /**
     * Factory that stores the flag under "from_goods_detail", the key onCreate reads back.
     */
    public static IntegralShopCarDelegate create(boolean fromDetail) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_goods_detail", fromDetail);
        IntegralShopCarDelegate delegate = new IntegralShopCarDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, fromDetail stays false.
        if (bundle != null) fromDetail = bundle.getBoolean("from_goods_detail");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // Order matters: initRecycleView creates both adapters, which initGuessYouLike and the
        // cart load write into. autoRefresh comes after the listener is set, so its refresh
        // reaches initShopCarData.
        initRecycleView();
        // Starts at "0" because nothing is selected before the cart loads.
        tvIntegralAmount.setText("0");
        initGuessYouLike();
        initPtrLayout();
        ptrLayout.autoRefresh();
    }

    private void initPtrLayout() {
        // Only pull-down refresh is used; loadMore is left empty.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initShopCarData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    /**
     * 获取购物车商品列表
     */
    private void initShopCarData() {
        // Posts with no parameters. All three outcomes stop the refresh spinner, and the null
        // checks cover a response that arrives when ptrLayout is no longer bound.
        HttpHelper.RestClientPost(null, "query_goods_cart", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                if (ptrLayout != null) ptrLayout.finishRefresh();
                Type type = new TypeToken<ShoppingCarEntity>() {
                }.getType();
                Gson gson = new Gson();
                ShoppingCarEntity entity = gson.fromJson(response, type);
                // Code "1" with items shows the list. Code "1" with no items, or code "1011",
                // shows the empty state. Any other code leaves mData and the views as they were.
                if (entity.getCode().equals("1")) {
                    mData = entity;
                    if (mData.getData() != null && mData.getData().size() > 0) {
                        mAdapter.setData(mData.getData());
                        mAdapter.notifyDataSetChanged();
                        rlvShopCarList.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.VISIBLE);
                        linBottom.setVisibility(View.VISIBLE);
                        linEmptyData.setVisibility(View.GONE);
                    } else {
                        // Leaves edit mode and slides the bottom bar away before the empty view is
                        // shown.
                        checkViewGone();
                        rlvShopCarList.setVisibility(View.GONE);
                        linEmptyData.setVisibility(View.VISIBLE);
                    }
                } else if (entity.getCode().equals("1011")) {
                    mData = entity;
                    checkViewGone();
                    rlvShopCarList.setVisibility(View.GONE);
                    linEmptyData.setVisibility(View.VISIBLE);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (ptrLayout != null) ptrLayout.finishRefresh();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (ptrLayout != null) ptrLayout.finishRefresh();
            }
        });
    }

    private void initRecycleView() {
        // The cart uses a vertical linear list; the recommendations use a two-column staggered
        // grid with a divider decoration.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new IntegralShopCarAdapter(getContext());
        rlvShopCarList.setLayoutManager(manager);
        rlvShopCarList.setAdapter(mAdapter);

        StaggeredGridLayoutManager staggeredManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLikeAdapter = new GuessYouLikeAdapter(getContext());
        rlvGuessLike.setLayoutManager(staggeredManager);
        rlvGuessLike.setAdapter(mLikeAdapter);

        rlvGuessLike.addItemDecoration(new DividerStaggerItemDecoration(getContext()));

        mLikeAdapter.setonItemClickListener(new GuessYouLikeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores clicks until the recommendations have arrived.
                if (mLikeList != null && mLikeList.size() > 0)
                    getSupportDelegate().start(IntegralDetailDelegate.create(mLikeList.get(position).getGoodsId()));
            }
        });

        mAdapter.setonItemClickListener(new IntegralShopCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is looked up in mData's current list, so the adapter must
                // hold that same list through setData.
                getSupportDelegate().start(IntegralDetailDelegate.create(mData.getData().get(position).getGoodsId()));
            }
        });

    }

    /**
     * Runs on the main thread for any RefreshEvent whose message is "CheckBox". It rescans every
     * cart item rather than tracking changes, so the total, deleteIds, check-all box and buy
     * button follow the current selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckEvent(RefreshEvent event) {
        if (event != null && event.getMsg().equals("CheckBox")) {
            int isSelected = 0;
            int chooseIntegralCount = 0;
            StringBuffer buffer = new StringBuffer();
            for (ShoppingCarEntity.Data data : mData.data) {
                if (data.isSelect()) {
                    if (StringUtil.isNotEmpty(data.getDiscountDisplay())) {
                        chooseIntegralCount += Integer.valueOf(data.getDiscountIntegral()) * data.getExCartNum();
                    } else {
                        chooseIntegralCount += Integer.valueOf(data.getIntegral()) * data.getExCartNum();
                    }
                    isSelected++;
                    buffer.append(data.getUuid());
                    buffer.append("|");
                }
            }
            deleteIds = buffer.toString();
            if (chooseIntegralCount > AtmosPreference.getCustomIntPre("integral_conut")) {
                tvShopCarGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                tvShopCarGetNow.setClickable(false);
            } else {
                tvShopCarGetNow.setBackgroundResource(R.drawable.round_corner_buy_bg);
                tvShopCarGetNow.setClickable(true);
            }
            // Check-all is ticked only when every item is selected; for example, 2 of 3 selected
            // leaves it unchecked.
            if (isSelected == mData.data.size()) cbCheckAll.setChecked(true);
            else cbCheckAll.setChecked(false);
            tvIntegralAmount.setText(String.valueOf(chooseIntegralCount));
            // Handles a list that has become empty by showing the empty state.
            if (mData.data.size() <= 0) {
                checkViewGone();
                rlvShopCarList.setVisibility(View.GONE);
                linEmptyData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice, which
        // EventBus rejects with an exception. Unregistering happens only in onDestroy, so events
        // still arrive while the delegate is stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forces normal mode, hides the edit toggle and slides the bottom bar out.
     */
    private void checkViewGone() {
        isEdit = false;
        tvEdit.setText(R.string.edit);
        linUnEdit.setVisibility(View.VISIBLE);
        tvShopCarDelete.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out);
        // With fillAfter false the bar would jump back when the animation ends. The listener
        // therefore sets it INVISIBLE, which keeps its space, and clears the animation.
        animation.setFillAfter(false); // 如果想让动画结束后一直保持不动画结束位置，这就需要设置为true
        linBottom.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linBottom.setVisibility(View.INVISIBLE);
                linBottom.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void showDeleteSureDialog(String uuids) {
        // The first listener only dismisses the dialog; the second deletes uuids and then
        // dismisses.
        DialogUtil.showPromptDialog(getContext(), getContext().getString(R.string.tips), getContext().getString(R.string.sure_delete_select_goods), getContext().getString(R.string.sure), getContext().getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                DeleteGoods(uuids);
                sweetAlertDialog.dismiss();
            }
        });
    }

    private void DeleteGoods(String uuids) {
        // The loading dialog is dismissed in each of the three callbacks.
        final Dialog dialog = DialogUtil.createLoadingDialog(getContext());
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Sent as built, trailing "|" included, for example "u1|u2|".
        params.put("uuids", uuids);
        HttpHelper.RestClientPost(params, "delete_goods_cart", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseEntity data = gson.fromJson(response, type);
                // Only code "1" reloads the cart. Other codes just close the dialog and leave the
                // list unchanged.
                if (data.getCode().equals("1")) {
                    initShopCarData();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                dialog.dismiss();
            }
        });
    }

    private void initGuessYouLike() {
        // Loaded once on bind, not on pull-to-refresh. Errors and failures are ignored, which
        // leaves the grid empty.
        HttpHelper.RestClientPost(null, "sign_push_goods", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<SignPushGoodsEntity>() {
                }.getType();
                Gson gson = new Gson();
                SignPushGoodsEntity data = gson.fromJson(response, type);
                if (data.getCode().equals("1")) {
                    // The field and the adapter get the same list, so click positions line up with
                    // goods ids.
                    mLikeList = data.getData();
                    mLikeAdapter.setData(data.getData());
                    mLikeAdapter.notifyDataSetChanged();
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
}
