/*
 * Builds the membership page. On bind it loads the avatar and frame stored in preferences. It
 * posts "pro_info_center" to fill the name, expiry, level progress and a two-column grid of
 * benefit modules, posts "proadvert" for a bottom image, and posts "brand_sort" to cache the brand
 * list that the suit button uses. Click handlers start other delegates, or post a HomeEvent with
 * position 1 and pop back to EcBottomDelegate. The response fields memProCenterData and
 * mBrandsData are shared between network callbacks and click handlers, and stay null until their
 * request succeeds. Between onStart and onDestroy the page listens on EventBus so refresh and
 * login events can reload the header or the info.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProCenterEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProImagesEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProInfoAdapter;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.widget.BarPercentView;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MemProRefreshEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员表示页
 */
public class EquityMemProPageDelegate extends AtmosDelegate {

    /**
     * Read from the "parent_is_black" argument in onCreate and false when there are no arguments.
     * It is used only in onDestroy, to choose the status-bar text colour handed back when this
     * page closes.
     */
    private boolean mParentIsBlack;

    /**
     * Created in initRecycler and filled only by the pro_info_center success callback, which calls
     * setData on it, so it must exist before that callback runs.
     */
    private EquityMemProInfoAdapter mAdpater;

    /**
     * Corner radius for Glide's RoundedCorners transformation, which Glide measures in pixels.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);

    /**
     * Shared by the avatar in initInfoData and the bottom advert image: rounded corners plus a
     * 300x300 override of the decoded size. The frame and level icon loads do not use it.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    /**
     * Injected by ButterKnife from the R2 ids once the layout is inflated, so these views are used
     * only from onBindView, click handlers and callbacks.
     */
    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;

    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;

    @BindView(R2.id.tv_mem_name)
    AppCompatTextView tvMemName = null;

    @BindView(R2.id.iv_mem_pro_icon)
    AppCompatImageView ivMemProIcon = null;

    @BindView(R2.id.tv_end_time)
    AppCompatTextView tvEndTime = null;

    @BindView(R2.id.iv_bottom_img)
    AppCompatImageView ivBottomImg = null;

    @BindView(R2.id.tv_rule)
    AppCompatTextView tvRule = null;

    @BindView(R2.id.nsv_content)
    NestedScrollView nsvContent = null;

    /**
     * Background toggled between transparent and black_text_color by the scroll listener set in
     * onBindView.
     */
    @BindView(R2.id.tl_title)
    Toolbar tlTilte = null;

    @BindView(R2.id.tv_see_more_mem_info)
    AppCompatTextView tvSeeMoreMemInfo = null;

    @BindView(R2.id.tv_must_more_level)
    AppCompatTextView tvMustMoreLevel = null;

    /**
     * Receives a percentage from 0 to 100 for progress from the current level's threshold to the
     * next level's threshold.
     */
    @BindView(R2.id.bp_level_next)
    BarPercentView bpLevelNext = null;

    @BindView(R2.id.tv_need_exp)
    AppCompatTextView tvNeedExp = null;

    @BindView(R2.id.tv_now_level)
    AppCompatTextView tvNowLevel = null;

    @BindView(R2.id.tv_next_level)
    AppCompatTextView tvNextLevel = null;

    /**
     * Disabled, relabelled and greyed when the member is at max level; otherwise opens the upgrade
     * reward page.
     */
    @BindView(R2.id.tv_update_now)
    AppCompatTextView tvUpdateNow = null;

    @BindView(R2.id.rlv_pro_info)
    RecyclerView rlvProInfo = null;

    @BindView(R2.id.tv_buy_now)
    AppCompatTextView tvBuyNow = null;

    /**
     * Shown instead of ivMemProUsing whenever the member status is anything other than "0".
     */
    @BindView(R2.id.tv_mem_pro_gone)
    AppCompatTextView tvMemProGone = null;

    @BindView(R2.id.iv_mem_pro_using)
    AppCompatImageView ivMemProUsing = null;

    @OnClick(R2.id.rlt_mem_head)
    void onMemHead() {
        getSupportDelegate().start(new EquityMemProHeadDelegate());
    }

    // 优惠券
    @OnClick(R2.id.rlt_coupon)
    void onProCoupon() {
        getSupportDelegate().start(EquityMemProCouponDelegate.create(false, false));
    }

    /**
     * Requires login; without it the one-key login flow starts instead. With login it also
     * requires the "selected_city_has_store" flag, otherwise nothing happens. If brands are not
     * loaded yet, or there is more than one brand, the brand list opens. With exactly one brand,
     * that brand's stores open directly with its id and logo. An empty brand list does nothing.
     */
    @OnClick(R2.id.rlt_suit)
    void onBuySuit() {
        if (LoginManager.getLoginStatus()) {
            if (AtmosPreference.getAppFlag("selected_city_has_store")) {
                if (mBrandsData == null || mBrandsData.getData() == null) {
                    getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                } else {
                    if (mBrandsData.getData().getBrandList().size() > 1) {
                        getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                    } else if (mBrandsData.getData().getBrandList().size() > 0 && mBrandsData.getData().getBrandList().size() <= 1) {
                        getSupportDelegate().start(StoresPageForBuyDelegate.create(
                                mBrandsData.getData().getBrandList().get(0).getBrandsId(),
                                mBrandsData.getData().getBrandList().get(0).getBrandsLogo(), "", false)
                        );
                    }
                }
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R2.id.tv_rule)
    void onRule() {
        showHowUseDialog();
    }

    @OnClick(R2.id.rlt_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * Posts HomeEvent with position 1 before popping, so the event is already sent when the stack
     * returns to EcBottomDelegate. The false argument keeps EcBottomDelegate itself on the stack.
     * The INTEGRAL_SHOP module repeats this sequence.
     */
    @OnClick(R2.id.rlt_store)
    void onStore() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    /**
     * Opens the same page as onSeeMore; the two differ only in the second create flag, true here
     * and false there.
     */
    @OnClick(R2.id.tv_update_now)
    void onUpdateNow() {
        getSupportDelegate().start(EquityMemProUpRewardDelegate.create(false, true));
    }

    @OnClick(R2.id.tv_see_more_mem_info)
    void onSeeMore() {
        getSupportDelegate().start(EquityMemProUpRewardDelegate.create(false, false));
    }

    @OnClick(R2.id.tv_see_more_level)
    void onSeeMoreLevel() {
        getSupportDelegate().start(EquityMemProLevelRewardDelegate.create(false));
    }

    @OnClick(R2.id.tv_buy_now)
    void onGoneBuyNow() {
        getSupportDelegate().start(new EquityOpenDelegate());
    }

    /**
     * Stores the flag in the fragment arguments so it survives recreation; onCreate reads it back
     * into mParentIsBlack.
     */
    public static EquityMemProPageDelegate create(boolean parentIsBlack) {
        final Bundle args = new Bundle();
        args.putBoolean("parent_is_black", parentIsBlack);
        final EquityMemProPageDelegate delegate = new EquityMemProPageDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mem_pro_page;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Switches the status-bar text colour for this page; onDestroy restores it according to
        // mParentIsBlack.
        changeStatusBarTextImgColor(false);
        initView();
        // initInfoData sends its request before initRecycler creates the adapter, so its success
        // callback depends on the adapter existing by the time it runs.
        initInfoData();
        initImages();
        getBrandsInfo();
        initRecycler();

        // Changes the toolbar colour by scroll offset. With a 120 px toolbar, scrollY 119 gives
        // transparent and 121 gives black. At exactly 120 neither branch runs, so the previous
        // colour stays.
        nsvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < tlTilte.getHeight()) {
                    tlTilte.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                } else if (scrollY > tlTilte.getHeight()) {
                    tlTilte.setBackgroundColor(getContext().getResources().getColor(R.color.black_text_color));
                }
            }
        });
    }

    /**
     * Refers to the same list object as memProCenterData's proModuels. Sorting it in place keeps
     * adapter positions aligned with the indexes the item-click listener reads from
     * memProCenterData.
     */
    private List<EquityMemProCenterEntity.ProModuels> mProModuels;

    private void initRecycler() {
        mAdpater = new EquityMemProInfoAdapter(getContext());
        // Two columns of benefit modules.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rlvProInfo.setAdapter(mAdpater);
        rlvProInfo.setLayoutManager(layoutManager);

        // Maps the clicked module's type to a destination page. SKIN and DAY_COUPON deliberately
        // do nothing, and types not listed also do nothing. It reads memProCenterData, which is
        // set before the adapter receives any items.
        mAdpater.setOnItemClickLitener(new EquityMemProInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (memProCenterData.getData().getProModuels().get(position).getModuelType().equals
                        (FusionCode.MODULE_TYPE.MONTH_SUIT)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false,
                            FusionCode.MODULE_TYPE.MONTH_SUIT));
                } else if (memProCenterData.getData().getProModuels().get(position).getModuelType().equals
                        (FusionCode.MODULE_TYPE.MONTH_COUPON)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false,
                            FusionCode.MODULE_TYPE.MONTH_COUPON));
                } else if (memProCenterData.getData().getProModuels().get(position).getModuelType().equals
                        (FusionCode.MODULE_TYPE.HEAD_TOP)) {
                    getSupportDelegate().start(new EquityMemProHeadDelegate());
                } else if (memProCenterData.getData().getProModuels().get(position).getModuelType().equals
                        (FusionCode.MODULE_TYPE.INTEGRAL_SHOP)) {
                    // Same as onStore: ask the home screen for position 1, then return to
                    // EcBottomDelegate.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    EventBus.getDefault().post(new HomeEvent(bundle));
                    getSupportDelegate().popTo(EcBottomDelegate.class, false);
                } else if (memProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MIAO)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.MIAO));
                } else if (memProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.BIRTHDAY)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.BIRTHDAY));
                } else if (memProCenterData.getData().getProModuels().get(position).getModuelType().equals
                        (FusionCode.MODULE_TYPE.SKIN) || memProCenterData.getData().getProModuels().get(position)
                        .getModuelType().equals(FusionCode.MODULE_TYPE.DAY_COUPON)) {
                    // skin and daily coupon modules open nothing
                } else if (memProCenterData.getData().getProModuels().get(position).getModuelType().equals
                        (FusionCode.MODULE_TYPE.ORDER_POINT)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.ORDER_POINT));
                }
            }
        });
    }

    private void initImages() {
        // Sends no parameters. Error and failure are ignored, so ivBottomImg keeps whatever the
        // layout gives it.
        HttpHelper.RestClientPost(null, "proadvert", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<EquityMemProImagesEntity>() {
                }.getType();
                final Gson gson = new Gson();
                // Kept in a field, but only this callback reads it.
                mData = gson.fromJson(response, type);
                // Only code "1" loads the image. Glide's fallback drawable applies when the loaded
                // URL itself is null.
                if (mData.getCode().equals("1")) {
                    Glide.with(getContext())
                            .load(mData.getData().getEquityBotimgUrl())
                            .fallback(R.mipmap.default_load_pic)
                            .apply(options)
                            .into(ivBottomImg);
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

    private EquityMemProImagesEntity mData;

    private EquityMemProCenterEntity memProCenterData;

    /**
     * Also called on MemProRefreshEvent and LoginEvent, so the header images and all
     * response-driven views are refreshed together each time.
     */
    private void initInfoData() {
        // The avatar uses the error placeholder plus the rounded options; the frame is loaded
        // plainly.
        Glide.with(getContext())
                .load(AtmosPreference.getCustomStringPre("user_head_portrait"))
                .error(R.mipmap.default_head_photo)
                .apply(options)
                .into(ivHead);
        Glide.with(getContext())
                .load(AtmosPreference.getCustomStringPre("frame_url"))
                .into(ivHeadTop);

        HttpHelper.RestClientPost(null, "pro_info_center", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<EquityMemProCenterEntity>() {
                }.getType();
                final Gson gson = new Gson();
                memProCenterData = gson.fromJson(response, type);
                // Code "1" fills the page and "1011" asks the user to log in again. Any other code
                // leaves the views unchanged.
                if (memProCenterData.getCode().equals("1")) {
                    tvMemName.setText(memProCenterData.getData().getProMemberInfos().getUserName());
                    tvEndTime.setText(memProCenterData.getData().getProMemberInfos().getEndTime());
                    Glide.with(getContext())
                            .load(memProCenterData.getData().getProMemberInfos().getIcon())
                            .into(ivMemProIcon);

                    // For example, level 3 is shown as "V3".
                    tvNowLevel.setText("V" + memProCenterData.getData().getProMemberInfos().getLevel());
                    // Fills the format with the number of benefit modules and the current level
                    // label.
                    tvSeeMoreMemInfo.setText(
                            String.format(getString(R.string.equity_check_pro_vip),
                                    String.valueOf(memProCenterData.getData().getProModuels().size()),
                                    "V" + memProCenterData.getData().getProMemberInfos().getLevel())
                    );

                    // Starts at index 1 because each match also reads entry i-1 as the start of
                    // the current level's experience band. Example: level 1 with 150 experience,
                    // entry 0 at 100 and entry 1 (level 2) at 300. Next level reads V2,
                    // 300-150=150 remain, and the bar is (150-100)/(300-100)*100 = 25. With fewer
                    // than two entries the body never runs and these views keep their layout text.
                    for (int i = 1; i < memProCenterData.getData().getLevelConfs().size(); i++) {
                        if (memProCenterData.getData().getProMemberInfos().getLevel() + 1 ==
                                memProCenterData.getData().getLevelConfs().get(i).getLevel()) {
                            tvNextLevel.setText("V" + memProCenterData.getData().getLevelConfs().get(i).getLevel());
                            tvMustMoreLevel.setText(String.format(
                                    getString(R.string.equity_last_pro_vip),
                                    String.valueOf(memProCenterData.getData().getLevelConfs().get(i).getEmpiric()
                                            - memProCenterData.getData().getProMemberInfos().getCurExperience()),
                                    "V" + memProCenterData.getData().getLevelConfs().get(i).getLevel())
                            );
                            bpLevelNext.setPercentage(
                                    (float) (memProCenterData.getData().getProMemberInfos().getCurExperience() - memProCenterData.getData().getLevelConfs().get(i - 1).getEmpiric())
                                            /
                                            ((float) (memProCenterData.getData().getLevelConfs().get(i).getEmpiric() - memProCenterData.getData().getLevelConfs().get(i - 1).getEmpiric()))
                                            * 100f
                            );
                            tvNeedExp.setText(Html.fromHtml(String.format(getString(R.string.equity_last_pro_vip_point),
                                    String.valueOf(memProCenterData.getData().getProMemberInfos().getCurExperience()),
                                    String.valueOf(memProCenterData.getData().getLevelConfs().get(i).getEmpiric())
                            )
                            ));
                        } else if (memProCenterData.getData().getProMemberInfos().isMaxLevel()) {
                            tvNextLevel.setText("V" + memProCenterData.getData().getProMemberInfos().getLevel());
                            tvMustMoreLevel.setText(String.format(
                                    getString(R.string.equity_max_pro_vip),
                                    String.valueOf(memProCenterData.getData().getProMemberInfos().getLevel())));
                            bpLevelNext.setPercentage(100f);
                            tvNeedExp.setText(Html.fromHtml(String.format(getString(R.string.equity_last_pro_vip_point),
                                    String.valueOf(memProCenterData.getData().getProMemberInfos().getCurExperience()),
                                    String.valueOf(memProCenterData.getData().getLevelConfs().get(i).getEmpiric())
                            )
                            ));
                            // Disables the upgrade action and shows the literal full-level label
                            // with grey styling.
                            tvUpdateNow.setClickable(false);
                            tvUpdateNow.setText("已达满级");
                            tvUpdateNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
                            tvUpdateNow.setTextColor(getResources().getColor(R.color.gary_text));
                        }
                    }

                    // Collections.sort reorders this list in place, which also reorders
                    // memProCenterData's module list.
                    mProModuels = memProCenterData.getData().getProModuels();
                    // 进行一下排序再进行设置
                    Collections.sort(mProModuels, new Comparator<EquityMemProCenterEntity.ProModuels>() {
                        @Override
                        public int compare(EquityMemProCenterEntity.ProModuels o1, EquityMemProCenterEntity.ProModuels o2) {
                            if (o1.getModuelType().compareTo(o2.getModuelType()) > 0) {
                                return 1;
                            } else if (o1.getModuelType().compareTo(o2.getModuelType()) == 0) {
                                return 0;
                            }
                            return -1;
                        }
                    });
                    // setData replaces the adapter's list and notifyDataSetChanged redraws the
                    // whole grid.
                    mAdpater.setData(mProModuels);
                    mAdpater.notifyDataSetChanged();
                    // Status "0" shows the in-use marker and hides tvMemProGone; every other
                    // status value does the reverse.
                    if (memProCenterData.getData().getProMemberInfos().getStatus().equals("0")) {
                        ivMemProUsing.setVisibility(View.VISIBLE);
                        tvMemProGone.setVisibility(View.GONE);
                    } else {
                        ivMemProUsing.setVisibility(View.GONE);
                        tvMemProGone.setVisibility(View.VISIBLE);
                    }

                } else if (memProCenterData.getCode().equals("1011")) {
                    // The dialog's refresh callback pops this page rather than reloading it.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), EquityMemProPageDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            getSupportDelegate().pop();
                        }
                    });
                }
            }
        }, new IError() {
            // Errors and failures are ignored; views keep their previous contents.
            @Override
            public void onError(int code, String msg) {
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Shows the rules text in a cancelable dialog whose close icon dismisses it.
     */
    private void showHowUseDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The window's content is set after show(), so the views are looked up from the window
        // only after this call.
        window.setContentView(R.layout.dialog_equity_rule);
        // Width is 80% of the screen, truncated to an int; for example 1080 px gives 864 px.
        // Height wraps the content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvInfo = (AppCompatTextView) window.findViewById(R.id.tv_info);
        ImageView ivCancel = (ImageView) window.findViewById(R.id.iv_cancel);
        tvInfo.setText(getString(R.string.equity_mem_pro_rule_info));
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initView() {
    }

    // 获取品牌
    private NewBrandEntity mBrandsData;

    /**
     * Sends the selected city and the values stored under "lon_postion" and "lat_postion" as
     * cityName, jd and wd. The parsed response goes into mBrandsData without checking its code.
     * mBrandsData stays null until a response arrives, which onBuySuit treats like an unloaded
     * list.
     */
    private void getBrandsInfo() {
        final String selected_city = AtmosPreference.getCustomStringPre("selected_city");
        final String jd = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        final String wd = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", selected_city);
        params.put("jd", jd);
        params.put("wd", wd);
        HttpHelper.RestClientPost(params, "brand_sort", getContext(), response -> {
            // 获取品牌
            final Type type = new TypeToken<NewBrandEntity>() {
            }.getType();
            final Gson gson = new Gson();
            // Replaces any earlier brand data each time a response is parsed.
            mBrandsData = gson.fromJson(response.toString(), type);
        }, (code, msg) -> {
        }, () -> {
        });
    }

    /**
     * Reloads only the avatar and frame from preferences, without the shared options, so no
     * rounded corners or 300x300 override here. Events with null data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeRefreshEvent(MimeRefreshEvent event) {
        if (event != null && event.getData() != null) {
            Glide.with(getContext())
                    .load(AtmosPreference.getCustomStringPre("user_head_portrait"))
                    .error(R.mipmap.default_head_photo)
                    .into(ivHead);
            Glide.with(getContext())
                    .load(AtmosPreference.getCustomStringPre("frame_url"))
                    .into(ivHeadTop);
        }
    }

    /**
     * Re-runs the full info load, including the network request, when refresh data is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemProRefreshEvent(MemProRefreshEvent event) {
        if (event != null && event.getData() != null) {
            initInfoData();
        }
    }

    /**
     * A login event carrying data reloads the page's member info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null && event.getData() != null) {
            initInfoData();
        }
    }

    /**
     * onStart can run several times during one lifetime and EventBus rejects a second registration
     * of the same subscriber, hence the isRegistered check. The matching unregister is in
     * onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from EventBus and hands the status-bar colour back: light or dark text depending
     * on whether the opening parent was marked black.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
