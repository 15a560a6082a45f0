/*
 * Shows a membership coupon so it can be redeemed. onCreate reads the coupon uuid and the parent's
 * status-bar flag from the arguments that create builds. onBindView then requests the coupon
 * detail and wires a swipe captcha driven by a SeekBar. The stored detail decides in setData
 * whether the swipe panel or a QR code is shown, and it fills the rule and store tabs. A matched
 * swipe calls useCoupon, first through a 4-character password dialog when the write-off type is
 * "3"; success shows a dialog whose cancel posts a refresh event and pops this page.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.coupon.CouponListDetailEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProCouponUseEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.CouponStoreDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponTextDelegate;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.widget.PwdEditText;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 权益会员券使用视图
 */

public class EquityMemProCouponUseDelegate extends AtmosDelegate {

    /**
     * Puzzle whose piece position follows sbBottom's progress; its match callbacks either start
     * redemption or reset the puzzle and slider.
     */
    @BindView(R2.id.scv_test)
    SwipeCaptchaView scvTest;
    /**
     * Drives the captcha; it is disabled after a match so the swipe cannot be repeated during
     * redemption, and re-enabled on password cancel or on a toast-style failure.
     */
    @BindView(R2.id.sb_bottom)
    SeekBar sbBottom;
    //刷新
    @BindView(R2.id.iv_refresh)
    AppCompatImageView ivRefresh;
    //优惠券标题
    @BindView(R2.id.tv_coupon_title)
    AppCompatTextView tvCouponTitle;
    //tab布局
    @BindView(R2.id.tl_coupon_info)
    TabLayout tlCouponInfo = null;
    //自适应高度的Viewpager
    @BindView(R2.id.vp_coupon_info)
    WrapContentHeightViewPager vpCouponInfo;
    //滑动验证布局
    @BindView(R2.id.cl_turn_content)
    ConstraintLayout clTurnContent;
    //二维码布局
    @BindView(R2.id.cl_qr_content)
    ConstraintLayout clQrContent;
    //二维码
    @BindView(R2.id.iv_qr_code)
    AppCompatImageView ivQrCode;

    /**
     * Dialog from the latest showPwdDialog call, kept so showSuccessDialog can dismiss it once
     * redemption succeeds.
     */
    private Dialog pwdDialog;

    /**
     * Stays null until queryCouponDetail succeeds; matchSuccess will not redeem while it or its
     * body is null, and useCoupon reads writerOffType from it.
     */
    private CouponListDetailEntity mCouponDetail;
    /**
     * Status bar colour for the page underneath, applied again in onDestroyView.
     */
    private boolean mParentIsBlack;
    /**
     * Coupon id sent as couponId by both the detail request and the use request.
     */
    private String mUuid;

    //tab的标题
    String[] titles = {"使用规则", "可用门店"};


    /**
     * Draws a new puzzle and puts the slider back at 0, then spins the icon; setFillAfter keeps
     * the icon at the animation's end state until onBack clears it.
     */
    @OnClick(R2.id.iv_refresh)
    void onRefresh() {
        scvTest.createCaptcha();
        sbBottom.setProgress(0);
        Animation refreshing = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate);
        refreshing.setFillAfter(true);
        ivRefresh.startAnimation(refreshing);
    }

    //回退
    @OnClick(R2.id.iv_back)
    void onBack() {
        // The icon may already be unbound here, so it is checked before its animation is cleared.
        if (ivRefresh != null) {
            ivRefresh.clearAnimation();
        }
        getSupportDelegate().pop();
    }

    //客服服务
    @OnClick(R2.id.iv_service)
    void onService() {
        showPopup();
    }

    /**
     * Packs both values under the keys onCreate reads back; without these arguments mUuid stays
     * null and mParentIsBlack false.
     */
    public static EquityMemProCouponUseDelegate create(boolean isBlack, String uuid) {
        Bundle args = new Bundle();
        args.putBoolean("parent_is_black", isBlack);
        args.putString("uuid", uuid);
        EquityMemProCouponUseDelegate delegate = new EquityMemProCouponUseDelegate();
        delegate.setArguments(args);
        return delegate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle parentData = getArguments();
        if (parentData != null) {
            mParentIsBlack = parentData.getBoolean("parent_is_black");
            mUuid = parentData.getString("uuid");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_equity_coupon_use;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The detail arrives asynchronously, after the listeners below are set, which is why
        // matchSuccess guards against a missing detail.
        initCouponData();

        changeStatusBarTextImgColor(true);

        // The puzzle is cut from this bitmap, so createCaptcha runs only once the image is ready;
        // any exception it throws is ignored.
        Glide.with(this)
                .asBitmap()
                .load(R.mipmap.bg_pro_use)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        scvTest.setImageBitmap(resource);
                        try {
                            scvTest.createCaptcha();
                        } catch (Exception e) {
                        }
                    }
                });

        scvTest.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // Detail not loaded yet: reset puzzle and slider so the user can simply swipe
                // again later.
                if (mCouponDetail == null || mCouponDetail.getBody() == null) {
                    swipeCaptchaView.resetCaptcha();
                    sbBottom.setProgress(0);
                    return;
                }
                sbBottom.setEnabled(false);
                // Type "3" needs a store password first; any other type goes straight to useCoupon
                // with an empty password and no error view, so failures surface as a toast.
                if ("3".equals(mCouponDetail.getBody().getWriterOffType())) {
                    //密码核销
                    showPwdDialog(swipeCaptchaView);
                } else {
                    useCoupon(swipeCaptchaView, "", null);
                }
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                swipeCaptchaView.resetCaptcha();
                sbBottom.setProgress(0);
                showLongToast("验证失败，请重试！");
            }
        });

        // Progress is measured in the captcha's own units: the max comes from getMaxSwipeValue
        // when dragging starts, each change moves the piece, and release triggers the match check.
        sbBottom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //设置当前移动的距离
                scvTest.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //设置最大的滑动距离
                sbBottom.setMax(scvTest.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止滑动的时候去验证是否通过
                scvTest.matchCaptcha();
            }
        });

    }

    /**
     * The dialog's error view is handed to useCoupon, so a failed password shows its message
     * inside the dialog while the captcha and disabled slider stay as they are.
     */
    private void showPwdDialog(SwipeCaptchaView swipeCaptchaView) {
        pwdDialog = new Dialog(getContext(), R.style.dialog);
        pwdDialog.setCancelable(true);
        pwdDialog.show();
        Window window = pwdDialog.getWindow();
        window.setContentView(R.layout.dialog_coupon_pwd_input);
        // Width is 90% of the screen truncated to int, e.g. 1080 px gives 972 px; height wraps the
        // content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        PwdEditText etPwd = (PwdEditText) window.findViewById(R.id.et_pwd);
        AppCompatTextView tvErrorInfo = (AppCompatTextView) window.findViewById(R.id.tv_error_info);
        final AppCompatImageView iv_sure_get = (AppCompatImageView) window.findViewById(R.id.iv_sure_get);
        iv_sure_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input shorter than 4 characters is ignored; after each send the field is
                // cleared, so a retry needs the password typed again.
                if (etPwd.getTextLength() == 4) {
                    useCoupon(swipeCaptchaView, etPwd.getText().toString(), tvErrorInfo);
                    etPwd.setText("");
                }
            }
        });
        // Cancelling is the only way back to swiping from this dialog: it re-enables the slider
        // and makes a fresh puzzle at progress 0.
        pwdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                sbBottom.setEnabled(true);
                swipeCaptchaView.createCaptcha();
                sbBottom.setProgress(0);
            }
        });
    }

    /**
     * Any open password dialog is dismissed first so only the success dialog remains.
     */
    private void showSuccessDialog(String storeName) {
        if (pwdDialog != null && pwdDialog.isShowing()) {
            pwdDialog.dismiss();
        }

        Dialog successDialog = new Dialog(getContext(), R.style.dialog);
        successDialog.setCancelable(true);
        successDialog.show();
        Window window = successDialog.getWindow();
        window.setContentView(R.layout.dialog_coupon_get_success);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvStoreName = (AppCompatTextView) window.findViewById(R.id.tv_store_name);
        // The store line appears only for a non-empty name, formatted with the coupon_store
        // string.
        if (StringUtil.isNotEmpty(storeName)) {
            tvStoreName.setText(String.format(getString(R.string.coupon_store), storeName));
            tvStoreName.setVisibility(View.VISIBLE);
        } else {
            tvStoreName.setVisibility(View.GONE);
        }

        // Leaving the success dialog posts MimeRefreshEvent with an empty Bundle and pops this
        // page.
        successDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                getSupportDelegate().pop();
            }
        });
    }

    /**
     * Posts couponId, writerOffType and storeSecret behind a loading indicator. A non-null
     * tvErrorInfo, from the password dialog, receives the failure text; with null, a toast is
     * shown, the slider is re-enabled and a new puzzle at progress 0 is made. It needs
     * mCouponDetail's body, which matchSuccess checks first.
     */
    private void useCoupon(SwipeCaptchaView swipeCaptchaView, String pwd, AppCompatTextView tvErrorInfo) {
        LoaderUtils.showLoading(getContext());
        final JSONObject params = new JSONObject();
        params.put("couponId", mUuid);
        params.put("writerOffType", mCouponDetail.getBody().getWriterOffType());
        params.put("storeSecret", pwd);
        HttpHelper.RestClientPostRaw(params, "/mobile/business/business/coupon/useBusinessTypeCoupon", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();

                final Type type = new TypeToken<EquityMemProCouponUseEntity>() {
                }.getType();
                final EquityMemProCouponUseEntity entity = new Gson().fromJson(response, type);
                // Code 0 means success and carries the store name; -1011 shows the message and
                // asks for a new login, popping this page in the callback; any other code is a
                // failure message.
                if (entity.getHeader().getCode() == 0) {
                    showSuccessDialog(entity.getBody().getStoreName());
                } else if (entity.getHeader().getCode() == -1011) {
                    showLongToast(entity.getHeader().getMessage());
                    LoginManager.showAgainLoginDialog(getProxyActivity(), EquityMemProCouponUseDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            getSupportDelegate().pop();
                        }
                    });
                } else {
                    if (tvErrorInfo != null) {
                        tvErrorInfo.setVisibility(View.VISIBLE);
                        tvErrorInfo.setText(entity.getHeader().getMessage());
                    } else {
                        sbBottom.setEnabled(true);
                        showLongToast(entity.getHeader().getMessage());
                        LoaderUtils.stopLoading();
                        swipeCaptchaView.createCaptcha();
                        sbBottom.setProgress(0);
                    }
                }
            }
        }, new IError() {
            // Transport-level error: the message comes from msg and goes to the same place as a
            // failure code would.
            @Override
            public void onError(int code, String msg) {
                if (tvErrorInfo != null) {
                    LoaderUtils.stopLoading();
                    tvErrorInfo.setVisibility(View.VISIBLE);
                    tvErrorInfo.setText(msg);
                } else {
                    sbBottom.setEnabled(true);
                    showLongToast(msg);
                    LoaderUtils.stopLoading();
                    swipeCaptchaView.createCaptcha();
                    sbBottom.setProgress(0);
                }
            }
        }, new IFailure() {
            // No response at all: a fixed retry message is shown, routed like the error case.
            @Override
            public void onFailure() {
                if (tvErrorInfo != null) {
                    LoaderUtils.stopLoading();
                    tvErrorInfo.setVisibility(View.VISIBLE);
                    tvErrorInfo.setText("核销失败，请重试！");
                } else {
                    sbBottom.setEnabled(true);
                    showLongToast("核销失败，请重试！");
                    LoaderUtils.stopLoading();
                    swipeCaptchaView.createCaptcha();
                    sbBottom.setProgress(0);
                }
            }
        });
    }

    /**
     * A successful response is kept in mCouponDetail and fills the page only when its body exists;
     * error and failure are ignored, leaving the page unfilled and swipes reset by the null check.
     */
    private void initCouponData() {
        final JSONObject params = new JSONObject();
        params.put("couponId", mUuid);
        HttpHelper.RestClientPostRaw(params, "/mobile/business/business/coupon/queryCouponDetail", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<CouponListDetailEntity>() {
                }.getType();
                final Gson gson = new Gson();
                mCouponDetail = gson.fromJson(response, type);
                if (mCouponDetail != null && mCouponDetail.getBody() != null) {
                    setData(mCouponDetail);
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

    private void setData(CouponListDetailEntity entity) {
        // Content is preferred as the title, with couponName as the fallback.
        if (StringUtil.isNotEmpty(entity.getBody().getContent())) {
            tvCouponTitle.setText(entity.getBody().getContent());
        } else {
            tvCouponTitle.setText(entity.getBody().getCouponName());
        }

        //核销类型为空、1或3时滑动验证核销，其余展示二维码
        if (StringUtil.isEmpty(entity.getBody().getWriterOffType()) || entity.getBody().getWriterOffType().equals("1") || entity.getBody().getWriterOffType().equals("3")) {
            clQrContent.setVisibility(View.GONE);
            clTurnContent.setVisibility(View.VISIBLE);
        } else {
            // Any other type hides the swipe panel and shows a QR code built from the body's
            // couponId.
            clQrContent.setVisibility(View.VISIBLE);
            clTurnContent.setVisibility(View.GONE);
            //生成二维码
            showQrCodeImageView("qgy://scanCouponCode?couponId=" + mCouponDetail.getBody().getCouponId());
        }

        //设置Tab
        initTabLayout(entity);
    }


    /**
     * Encodes the QR bitmap on a new thread and sets it on the UI thread; an exception while
     * setting it, such as after the view is gone, is ignored.
     */
    private void showQrCodeImageView(String cardInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap qrcode = ZXingUtil.generateQRCode(cardInfo);
                getProxyActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ivQrCode.setImageBitmap(qrcode);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 初始化tablayout并配合Fragment进行切换显示
     */
    private void initTabLayout(CouponListDetailEntity entity) {
        // Pages are added in the order of titles: remark at index 0, store names at 1, each told
        // the pager and its own index.
        List<Fragment> fragmentList = new ArrayList<>();

        CouponTextDelegate couponCodeDelegate = CouponTextDelegate.create(entity.getBody().getRemark(), vpCouponInfo, 0);
        CouponStoreDelegate couponStoreDelegate = CouponStoreDelegate.create(entity.getBody().getStoreNames(), vpCouponInfo, 1);

        fragmentList.add(couponCodeDelegate);
        fragmentList.add(couponStoreDelegate);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        vpCouponInfo.setAdapter(tabPagerAdapter);
        // A limit of 3 exceeds the two pages, so both stay alive while switching.
        vpCouponInfo.setOffscreenPageLimit(3);
        //tablayout和viewpager之间的联动，滑到对应可以切换
        tlCouponInfo.setupWithViewPager(vpCouponInfo);

        // The pager wraps its height to one page, so each selection recalculates it for that
        // position, and resetHeight(0) sizes the first tab at start.
        vpCouponInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpCouponInfo.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpCouponInfo.resetHeight(0);
    }

    //展示客服服务
    private void showPopup() {
        // The popup view is inflated without a parent and wrapped in a DialogPlus; its online item
        // opens a contact page and its phone item shows and dials server_phone.
        LayoutInflater inflater = (LayoutInflater) getProxyActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_service, null);
        final DialogPlus dialog = DialogPlus.newDialog(getProxyActivity())
                .setContentHolder(new ViewHolder(view))
                .create();

        AppCompatTextView tvOnline = (AppCompatTextView) view.findViewById(R.id.tv_online);
        AppCompatTextView tvPhone = (AppCompatTextView) view.findViewById(R.id.tv_phone);

        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startToQQPage(getSupportDelegate());
            }
        });

        tvPhone.setText(getString(R.string.service_phone) + "：" + getString(R.string.server_phone));
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the colour the parent page uses, since onBindView forced it to true for this
        // page.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
