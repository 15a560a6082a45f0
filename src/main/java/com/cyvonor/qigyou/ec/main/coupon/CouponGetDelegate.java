/*
 * Shows the list of coupons a user can claim, lets them claim one, and sends them to a membership
 * screen from the banner. getCouponList fetches the list from "coupon/couponList" and stores it in
 * mCouponData for the adapter. An item click passes its position to couponGet, which indexes that
 * same list, posts to "coupon/getCoupon" and, on success, shows a dialog and reloads the list.
 * Pull-to-refresh, a login event and a BackGetCouponEvent all lead back to getCouponList, and
 * EventBus delivers those events only between onStart and onStop.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.coupon.CouponGetEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.adapter.CouponGetAdapter;
import com.cyvonor.qigyou.ec.main.coupon.adapter.VoucherAdapter;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 获取优惠券页面
 */
public class CouponGetDelegate extends AtmosDelegate {

    @BindView(R2.id.iv_coupon_banner)
    AppCompatImageView ivCouponBanner = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.rlv_coupon_list)
    RecyclerView rlvCouponList = null;
    @BindView(R2.id.lin_no_coupon)
    LinearLayoutCompat linNoCoupon = null;

    private CouponGetAdapter mAdapter;
    private List<CouponGetEntity.CouponGet> mCouponData;

    @OnClick(R2.id.iv_coupon_banner)
    void onJumpPro() {
        // The stored "is_mem_pro" value picks the target: NORMAL opens the coupon equity page, and
        // UN_OPEN or GONE opens the open-membership page. Any other stored value does nothing.
        if (LoginManager.getLoginStatus()) {//已登录，按会员状态跳转
            if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {//已开通
                getSupportDelegate().start(EquityMemProCouponDelegate.create(false,false));
            } else if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.UN_OPEN) ||
                    AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.GONE)) {//未开通或者已过期
                getSupportDelegate().start(new EquityOpenDelegate());
            }
        } else {
            // Not logged in: start one-key login from the parent delegate instead of navigating.
            LoginManager.onOneKeyLogin(getContext(),getParentDelegate());
        }
    }
    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
        //刷新个人中心页面
        EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
    }
    @OnClick(R2.id.iv_home)
    void onHome() {
        // With false, screens above EcBottomDelegate are popped and EcBottomDelegate itself stays.
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_get_coupon;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // initView must run before any request, because getCouponList's success handler uses
        // mAdapter.
        initView();
        // The refresh listener is installed before autoRefresh so a pull calls getCouponList.
        initPtrLayout();
        ptrLayout.autoRefresh();
        initData();
    }

    //初始化界面
    private void initView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new CouponGetAdapter(getContext(),this);
        rlvCouponList.setLayoutManager(manager);
        rlvCouponList.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new VoucherAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked view is cast to AppCompatTextView, so the item must report its claim
                // button. couponGet later relabels and disables that button when stock runs out.
                couponGet(position, (AppCompatTextView) view);
            }
        });
    }
    //初始化数据
    private void initData() {
        getCouponList();
    }
    //优惠券获取刷新控件
    private void initPtrLayout() {
        // Coupons come in one request with no paging, so load-more is turned off and loadMore is
        // left empty.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {//刷新
                getCouponList();
            }

            @Override
            public void loadMore() {//加载更多
            }
        });
    }
    //获取优惠券列表
    private void getCouponList() {
        // The null first argument sends no body parameters.
        HttpHelper.RestClientPost(null,"coupon/couponList",getContext(),
                response -> {
                    final Type type = new TypeToken<CouponGetEntity>() {
                    }.getType();
                    CouponGetEntity couponGetEntity  = new Gson().fromJson(response,type);
                    // The list is kept only for a success status, so couponGet() indexes the
                    // list the adapter shows.
                    // Exceptions while updating the views are discarded.
                    try {
                        ptrLayout.finishRefresh();
                        if (couponGetEntity.getStatus().equals("10000")) {
                            mCouponData = couponGetEntity.getData();
                            // A null or empty list hides the RecyclerView and shows the "no
                            // coupon" layout in its place. The adapter keeps its old rows but they
                            // are hidden.
                            if (mCouponData != null && mCouponData.size() > 0) {//有优惠券数据
                                mAdapter.setData(mCouponData);
                                mAdapter.notifyDataSetChanged();
                                rlvCouponList.setVisibility(View.VISIBLE);
                                linNoCoupon.setVisibility(View.GONE);
                            } else {//没有优惠券数据
                                rlvCouponList.setVisibility(View.GONE);
                                linNoCoupon.setVisibility(View.VISIBLE);
                            }
                        } else if (couponGetEntity.getStatus().equals("10003")) {
                            LoginManager.showAgainLoginDialog(getContext(), this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                }
                            });
                        }
                    } catch (Exception ignored) {
                    }
                },
                (code, msg) -> {
                    // The null check covers a response that arrives after the views have been
                    // unbound.
                    if (ptrLayout != null) {
                        ptrLayout.finishRefresh();
                    }
                },
                () -> {
                    if (ptrLayout != null) {
                        ptrLayout.finishRefresh();
                    }
                });
    }
    //优惠券领取
    private void couponGet(int position, AppCompatTextView tvCouponGetNow) {
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        // position comes from the adapter, so it is valid only while mCouponData is the list that
        // adapter shows.
        param.put("uuid", mCouponData.get(position).getUuid());
        HttpHelper.RestClientPost(
                param,
                "coupon/getCoupon",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        BaseEntity baseEntity = new Gson().fromJson(response, type);
                        // "10000" means claimed, "10002" means out of stock, and "10005" shows the
                        // server message and reloads. Any other status, and every error or
                        // failure, leaves the screen as it is.
                        if (baseEntity.getStatus().equals("10000")) {
                            //刷新个人中心页面
                            EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                            // The user may have left the screen while the claim was on its way.
                            if (getContext() == null) {
                                return;
                            }
                            showDialog();
                            // The list is reloaded so the claimed coupon's state comes from the
                            // server.
                            initData();
                        } else if (baseEntity.getStatus().equals("10002")) {
                            showShortToast(getContext(), baseEntity.getMsg());
                            // Only the tapped button changes: its text becomes "no stock", its
                            // background turns grey, and it stops taking clicks until the list is
                            // reloaded.
                            tvCouponGetNow.setText(getString(R.string.coupon_has_no_num));
                            tvCouponGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_bg));
                            tvCouponGetNow.setClickable(false);
                        } else if(baseEntity.getStatus().equals("10005")){
                            showShortToast(getContext(), baseEntity.getMsg());
                            initData();
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                },new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                });
    }
    //优惠券领取成功弹窗
    private void showDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The content is set after show() because the window is used directly. The width is 80% of
        // the screen, so a 1080px-wide screen gives 864px, and the height wraps the content.
        window.setContentView(R.layout.dialog_get_coupon);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvOk = window.findViewById(R.id.tv_ok);
        AppCompatImageView ivCancel = window.findViewById(R.id.iv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon list page is started before the dialog is dismissed, so the dialog's
                // window is still attached when the new screen starts.
                getSupportDelegate().start(CouponListDelegate.create(true));
                dialog.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    //获取优惠券
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackGetCouponEvent event) {
        // An event with null data is ignored. Otherwise the spinner starts and the list is
        // refetched.
        if (event != null && event.getData() != null) {
            ptrLayout.autoRefresh();
            initData();
        }
    }
    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Refetches after login because the list and each coupon's state depend on the logged-in
        // user.
        if (event != null && event.getData() != null) {
            ptrLayout.autoRefresh();
            initData();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events that arrive while the screen is stopped are
        // not delivered, and registration stays balanced when the screen starts again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the status bar colour set in onBindView.
        changeStatusBarTextImgColor(false);
        if (mAdapter != null) {
            // The adapter may not exist if the view was never bound, hence the null check.
            mAdapter.cancelAllTimers();
        }
    }
}
