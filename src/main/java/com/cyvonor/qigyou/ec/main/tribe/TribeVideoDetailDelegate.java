/*
 * Shows one video post in a collapsing page: the post id comes from the fragment arguments, and
 * one detail request fills the header, the comment and intro tabs, a looping video player, the
 * like icon, the follow button and the share sheet. The decoded body is kept in item, and most
 * click handlers read it, so they rely on that first load having succeeded. Liking, commenting and
 * deleting each post their own request and, on success, reload the detail through
 * initShowDetailData or close the page. Changes are announced to other screens through EventBus
 * events. In every response handler, code -107 clears FusionCode.TRIBE_IS_OPEN and posts
 * TribeCloseCheckEvent, while the login-expired code opens a re-login dialog that pops this page.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListDetailEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.widget.InputDialogUtils;
import com.cyvonor.qigyou.ec.widget.JzvdStdTikTok;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.event.TribeCommentRefreshEvent;
import com.cyvonor.qigyou.event.TribePersonCenterRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 部落动态详情
 */
public class TribeVideoDetailDelegate extends AtmosDelegate {


    /**
     * The vertical offset of this bar drives the toolbar fade in onBindView.
     */
    @BindView(R2.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    /**
     * Custom pager whose height is reset to the selected page in initTabLayout, so each tab wraps
     * its own content.
     */
    @BindView(R2.id.vp_tribe_info)
    WrapContentHeightViewPager vpTribeInfo = null;
    @BindView(R2.id.tl_tribe_bottom)
    SmartTabLayout tlTribeBottom = null;
    /**
     * Body of the last successful detail response; stays null until the first load succeeds and is
     * replaced on each reload.
     */
    private TribeListDetailEntity.BodyBean item;
    /**
     * Share/settings sheet built by initDialog after each successful load; onShare only shows it.
     */
    private DialogPlus mDialogPlus;
    /**
     * Shared loading dialog, created in onBindView before the first request so that every network
     * callback can dismiss it.
     */
    private Dialog mLoadingDialog;

    /**
     * Created lazily on the first comment tap and kept for later taps.
     */
    private InputDialogUtils mInputDialogUtils = null;

    /**
     * Tab labels for the comment and intro pages; the first label is replaced by a comment-count
     * string once data arrives.
     */
    String[] titles = {"评论", "介绍"};
    private TabPagerAdapter tabPagerAdapter;
    /**
     * Post id from the "show_status_id" argument, used for the detail request, the comment tab and
     * new comments.
     */
    private String mStatusId;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R2.id.tv_add_fans)
    AppCompatTextView tvAddFans;
    @BindView(R2.id.tv_tribes)
    AppCompatTextView tvTribes;
    @BindView(R2.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R2.id.openVideo)
    JzvdStdTikTok openVideo;
    @BindView(R2.id.iv_zan)
    AppCompatImageView ivZan;
    @BindView(R2.id.tv_page_title)
    AppCompatTextView tvPageTitle;
    @BindView(R2.id.tb_tribe)
    Toolbar tbTribe;
    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop;
    @BindView(R2.id.iv_white_back)
    AppCompatImageView ivWhiteBack;
    /**
     * Value of the "parent_is_black" argument, read in onCreate.
     */
    private boolean mParentIsBlack;
    /**
     * Countdown for the muted-user dialog, replaced each time that dialog opens.
     */
    private CountDownTimerUtil timer;

    /**
     * Both the dark and the white back icon pop this delegate off the stack.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_white_back})
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tv_comment)
    void onComment() {
        // When the stored "is_black" preference is "1", a muted notice is shown instead of the
        // input box.
        if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
            showStopTipsDialog();
        } else {
            // Empty prefill text, the post id as target and related type "2", matching the detail
            // request.
            ShowInputDialog("", mStatusId, "2");
        }
    }

    @OnClick(R2.id.iv_zan)
    void onZan() {
        // Liking requires a login; otherwise the one-key login flow is started.
        if (LoginManager.getLoginStatus()) {
            // Throttles repeated taps so that one like request is sent per quick burst.
            if (ClickUtil.isNotFastClick()) {
                onZanData(item.getId(), "2");
            }


        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }


    @OnClick({R2.id.tv_share, R2.id.iv_share})
    void onShare() {
        if (LoginManager.getLoginStatus()) {
            // The sheet exists only after initDialog has run on a successful load.
            mDialogPlus.show();
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }


    @OnClick(R2.id.tv_add_fans)
    void onAddFans() {
        // Unfollowing asks for confirmation first; following goes straight to addFans without a
        // login check.
        if (item.isFollow()) {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_un_fans), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // Passes the current state, so true means the request is an unfollow.
                            addFans(item.isFollow());
                        }
                    }
            );
        } else {
            addFans(item.isFollow());
        }
    }


    @OnClick(R2.id.iv_person)
    void onPerson() {
        if (LoginManager.getLoginStatus()) {
            // Opens the poster's personal center, keyed by the poster's hyxx value.
            getSupportDelegate().start(TribePersonalCenterDelegate.create(item.getHyxx()));
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }

    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_video_detail_new;
    }

    /**
     * Factory that stores the post id and the parent flag in the arguments bundle, which onCreate
     * reads back.
     */
    public static TribeVideoDetailDelegate create(String statusId, boolean parentIsBlack) {
        Bundle args = new Bundle();
        args.putString("show_status_id", statusId);
        args.putBoolean("parent_is_black", parentIsBlack);
        TribeVideoDetailDelegate delegate = new TribeVideoDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments both fields keep their defaults: a null id and false.
        if (arguments != null) {
            mStatusId = arguments.getString("show_status_id");
            mParentIsBlack = arguments.getBoolean("parent_is_black");
        }

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Created before the first request because its success, error and failure callbacks all
        // dismiss it.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is the share of scroll range used, e.g. an offset of -150 with a range of
                // 300 gives 0.5; fully expanded gives 0.
                tbTribe.setAlpha(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                // At full expansion the toolbar is invisible, so the white back icon is shown in
                // its place.
                if (tbTribe.getAlpha() == 0.0f) {
                    ivWhiteBack.setVisibility(View.VISIBLE);
                }

            }
        });
        mLoadingDialog.show();
        // Ids are fetched on every view bind; the page content stays empty until this callback
        // fills it.
        initFirstShowDetailData(mStatusId);
    }

    /**
     * Builds the two tab pages from item, so it must run after item is set; it is called only from
     * the first load.
     */
    private void initTabLayout() {
        List<Fragment> tabFragments = new ArrayList<>();
        TribeVideoCommentDelegate commentDelegate = TribeVideoCommentDelegate.create(mStatusId);
        TribeVideoInfoDelegate infoDelegate = TribeVideoInfoDelegate.create(item.getInfo());
        tabFragments.add(commentDelegate);
        tabFragments.add(infoDelegate);
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments, titles);
        // Replaces the first tab label with the count, e.g. 12 comments gives "12条评论".
        tabPagerAdapter.setPageTitle(0, String.format("%s条评论", String.valueOf(item.getCommentCount())));
        // Hands the adapter to the comment page so that page can reach the shared tab titles.
        commentDelegate.setPageAdapter(tabPagerAdapter);
        vpTribeInfo.setAdapter(tabPagerAdapter);
        // With only two pages, a limit of 3 keeps both pages alive while switching.
        vpTribeInfo.setOffscreenPageLimit(3);
        vpTribeInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Remeasures the pager to the selected page, because the wrap-content pager would
                // otherwise keep the height of the previous tab.
                vpTribeInfo.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sizes the pager to the comment tab before any swipe.
        vpTribeInfo.resetHeight(0);
        tlTribeBottom.setViewPager(vpTribeInfo);
    }

    /**
     * First load of the post: it sends related type "2" with the id, builds the tabs and fills
     * every header view. Error or failure callbacks leave the page through the activity's back
     * handling.
     */
    private void initFirstShowDetailData(String relatedId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", "2");
        jsonObject.put("relatedId", relatedId);

        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_detail", new ISuccess() {
            @SuppressLint({"SetTextI18n"})
            @Override
            public void onSuccess(String response) {
                // Dismissed before parsing, so the spinner closes even if the handling below
                // throws.
                mLoadingDialog.dismiss();
                java.lang.reflect.Type type = new TypeToken<TribeListDetailEntity>() {
                }.getType();
                TribeListDetailEntity showDetailBeanBase = new Gson().fromJson(response, type);
                // Any exception during handling (for example a null result, a missing header or an
                // empty attachment list) is caught below, which tells list screens to refresh,
                // pops the page and shows a generic error.
                try {
                    if (showDetailBeanBase.getHeader().getCode() == 0) {
                        // Stored before initTabLayout and initDialog because both read item.
                        item = showDetailBeanBase.getBody();
                        initTabLayout();
                        tvTime.setText(item.getTime());
                        tvName.setText(item.getHyxxInfo());
                        tvPageTitle.setText(item.getTitle());
                        tvTitle.setText(item.getTitle());
                        if (StringUtil.isNotEmpty(item.getTopic())) {
                            tvTribes.setText(item.getTopic());
                        }

                        // Uses the CDN avatar when present, otherwise the bundled default head
                        // image.
                        if (StringUtil.isNotEmpty(item.getHyxxTx())) {
                            AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead, item.getHyxxTx(), 40);
                        } else {
                            Glide.with(getContext())
                                    .load(R.mipmap.default_head_photo)
                                    .into(ivHead);
                        }
                        // Frame image drawn over the top avatar; it is loaded even when the value
                        // is empty.
                        Glide.with(getContext())
                                .load(item.getTxFrame())
                                .into(ivHeadTop);
                        // Only the first attachment is played; the loop flag makes the clip
                        // restart when it ends.
                        JZDataSource jzDataSource = new JZDataSource(item.getAttachmentResultList().get(0).getAttachmentUrl());
                        jzDataSource.looping = true;
                        openVideo.setUp(jzDataSource, 0);
                        // The poster from getVideoImg covers the player until playback begins.
                        Glide.with(openVideo.getContext())
                                .load(item.getVideoImg())
                                .into(openVideo.posterImageView);
                        openVideo.startVideoAfterPreloading();
                        // Filled icon when the current user already liked the post, outline icon
                        // otherwise.
                        if (item.isSupportInfo()) {
                            Glide.with(getContext())
                                    .load(R.mipmap.icon_zaned)
                                    .into(ivZan);
                        } else {
                            Glide.with(getContext())
                                    .load(R.mipmap.icon_like)
                                    .into(ivZan);
                        }


                        // The follow button is hidden on the user's own post; otherwise its label
                        // reflects the current follow state.
                        if (item.isCurUser()) {
                            tvAddFans.setVisibility(View.GONE);
                        } else {
                            tvAddFans.setVisibility(View.VISIBLE);
                            if (item.isFollow()) {
                                tvAddFans.setText("已关注");
                            } else {
                                tvAddFans.setText("关注");
                            }
                        }
                        // Rebuilt here because the delete/report choice depends on the loaded
                        // ownership flag.
                        initDialog();

                    } else if (showDetailBeanBase.getHeader().getCode() == 1011) {
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeVideoDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (showDetailBeanBase.getHeader().getCode() == -107) {
                        // The closed state is marked globally and broadcast; this page itself
                        // stays open.
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        // Any other code refreshes the list screens, closes the page and shows the
                        // server message.
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                        getSupportDelegate().pop();
                        showLongToast(showDetailBeanBase.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                    getSupportDelegate().pop();
                    showLongToast(getString(R.string.unknow_error));
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error and failure both close the spinner, show a message and leave through the
                // activity's back handling.
                mLoadingDialog.dismiss();
                showLongToast(msg);
                _mActivity.onBackPressed();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showLongToast(getString(R.string.unknow_error));
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * Reload after a like, comment or delete. It sends the same request as the first load and
     * updates the views in place. Unlike the first load it keeps the existing tabs, so
     * tabPagerAdapter must already exist.
     */
    private void initShowDetailData(String relatedType, String relatedId, final int tag) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", "2");
        jsonObject.put("relatedId", relatedId);

        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_detail", new ISuccess() {
            @SuppressLint({"SetTextI18n"})
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                java.lang.reflect.Type type = new TypeToken<TribeListDetailEntity>() {
                }.getType();
                TribeListDetailEntity showDetailBeanBase = new Gson().fromJson(response, type);
                try {
                    if (showDetailBeanBase.getHeader().getCode() == 0) {
                        // Only the comment-count label of the existing adapter changes; the tab
                        // pages are not rebuilt.
                        tabPagerAdapter.setPageTitle(0, String.format("%s条评论", String.valueOf(showDetailBeanBase.getBody().getCommentCount())));
                        // Tells the pager that its content changed so the new title can be read.
                        tabPagerAdapter.notifyDataSetChanged();
                        // Replaces item with the fresh body, so later clicks see the updated like
                        // and follow flags.
                        item = showDetailBeanBase.getBody();
                        tvTime.setText(item.getTime());
                        tvName.setText(item.getHyxxInfo());
                        tvPageTitle.setText(item.getTitle());
                        tvTitle.setText(item.getTitle());
                        if (StringUtil.isNotEmpty(item.getTopic())) {
                            tvTribes.setText(item.getTopic());
                        }

                        if (StringUtil.isNotEmpty(item.getHyxxTx())) {
                            AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead, item.getHyxxTx(), 40);
                        } else {
                            Glide.with(getContext())
                                    .load(R.mipmap.default_head_photo)
                                    .into(ivHead);
                        }
                        Glide.with(getContext())
                                .load(item.getTxFrame())
                                .into(ivHeadTop);
                        // Sets up the player again with the refreshed attachment, which restarts
                        // playback from the start.
                        JZDataSource jzDataSource = new JZDataSource(item.getAttachmentResultList().get(0).getAttachmentUrl());
                        jzDataSource.looping = true;
                        openVideo.setUp(jzDataSource, 0);
                        Glide.with(openVideo.getContext())
                                .load(item.getVideoImg())
                                .into(openVideo.posterImageView);
                        openVideo.startVideoAfterPreloading();
                        if (item.isSupportInfo()) {
                            Glide.with(getContext())
                                    .load(R.mipmap.icon_zaned)
                                    .into(ivZan);
                        } else {
                            Glide.with(getContext())
                                    .load(R.mipmap.icon_like)
                                    .into(ivZan);
                        }
                        if (item.isCurUser()) {
                            tvAddFans.setVisibility(View.GONE);
                        } else {
                            tvAddFans.setVisibility(View.VISIBLE);
                            if (item.isFollow()) {
                                tvAddFans.setText("已关注");
                            } else {
                                tvAddFans.setText("关注");
                            }
                        }
                        // Rebuilds the sheet so its buttons match the refreshed body.
                        initDialog();

                    } else if (showDetailBeanBase.getHeader().getCode() == 1011) {
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeVideoDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (showDetailBeanBase.getHeader().getCode() == -107) {
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        // As on first load, an unexpected code or exception closes the page after
                        // a refresh broadcast.
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                        getSupportDelegate().pop();
                        showLongToast(showDetailBeanBase.getHeader().getMessage());
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                    getSupportDelegate().pop();
                    showLongToast(getString(R.string.unknow_error));
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                showLongToast(msg);
                _mActivity.onBackPressed();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showLongToast(getString(R.string.unknow_error));
                _mActivity.onBackPressed();
            }
        });
    }

    //点赞接口
    public void onZanData(String relatedId, String relatedType) {
        // Sends a like with support type "1"; onZan passes the post id and related type "2". The
        // response carries no new state, so success reloads the detail to update the icon.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", relatedType);
        jsonObject.put("relatedId", relatedId);
        jsonObject.put("supportType", "1");

        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_support", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                java.lang.reflect.Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                final BaseOrderEntity orderEntity = new Gson().fromJson(response, type);
                // A null parse result shows a generic data-error toast instead of being
                // dereferenced.
                if (orderEntity != null) {
                    if (orderEntity.getHeader().getCode() == 0) {
                        initShowDetailData("1", mStatusId, 1);
                        // Lets list screens refresh their like counts.
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));

                    } else if (orderEntity.getHeader().getCode() == -1011) {//登录状态失效
                        showLongToast(orderEntity.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeVideoDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (orderEntity.getHeader().getCode() == -107) {
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        showLongToast(orderEntity.getHeader().getMessage());
                    }
                } else {
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            // Network errors and failures on a like are ignored without any message.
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
     * Builds a new bottom sheet on each call and overwrites mDialogPlus, so the sheet always
     * reflects the latest item.
     */
    private void initDialog() {
        mDialogPlus = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_show_setting))
                .create();

        View holderView = mDialogPlus.getHolderView();
        AppCompatButton delBtn = holderView.findViewById(R.id.del_btn);
        AppCompatButton reportBtn = holderView.findViewById(R.id.report_btn);
        AppCompatButton cancelBtn = holderView.findViewById(R.id.cancel_btn);

        // The owner sees only delete; other users see only report.
        if (item.isCurUser()) {
            delBtn.setVisibility(View.VISIBLE);
            reportBtn.setVisibility(View.GONE);
        } else {
            delBtn.setVisibility(View.GONE);
            reportBtn.setVisibility(View.VISIBLE);
        }

        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs only from the second listener passed; the first just closes the
                // prompt.
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_dynamic), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Deletes with related type "2", which makes TribeInfoDelete close
                                // this page on success.
                                TribeInfoDelete("2", item.getId());
                                mDialogPlus.dismiss();
                            }
                        }
                );
            }
        });
        reportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_report_this_dynamic), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Opens the report screen for this post with related type "2"
                                // after confirmation.
                                TribeShowReportDelegate tribeShowReportDelegate = TribeShowReportDelegate.create(item.getId(), "2");
                                getSupportDelegate().start(tribeShowReportDelegate);
                                mDialogPlus.dismiss();
                            }
                        }
                );

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPlus.dismiss();
            }
        });
    }

    /**
     * Deletes a post or item by id. The related type chooses the follow-up: "2" closes the page
     * after a refresh broadcast, any other value reloads the detail.
     */
    private void TribeInfoDelete(String relatedType, String id) {
        // Shown here and closed by each of the three callbacks.
        mLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedType", relatedType);
        jsonObject.put("id", id);

        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_delete", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                java.lang.reflect.Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                final BaseOrderEntity orderEntity = new Gson().fromJson(response, type);
                if (orderEntity != null) {
                    if (orderEntity.getHeader().getCode() == 0) {
                        // The comparison uses the captured related type, e.g. "2" from the sheet
                        // leads to the success toast and pop.
                        if (relatedType.equals("2")) {
                            showLongToast(getString(R.string.show_delete_success));
                            EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                            getSupportDelegate().pop();
                        } else {
                            initShowDetailData("1", mStatusId, 1);
                        }

                    } else if (orderEntity.getHeader().getCode() == -1011) {//登录状态失效
                        showLongToast(orderEntity.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeVideoDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (orderEntity.getHeader().getCode() == -107) {
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        showLongToast(orderEntity.getHeader().getMessage());
                    }
                } else {
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors and failures only close the spinner, leaving the page as it was.
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }


    /**
     * Wraps an HTML fragment in a page with a device-width viewport, images capped at 100% width,
     * and centered body text.
     */
    private String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>"
                + "</head><body style='text-align:center'>" + bodyHTML + "</body></html>";
    }


    /**
     * 弹出评论框
     */
    @SuppressLint("SetTextI18n")
    private void ShowInputDialog(String text, final String id, final String type) {
        // Logged-out users are sent to one-key login instead of the input box.
        if (LoginManager.getLoginStatus()) {
            // A dialog is constructed only when none is kept; a kept dialog is shown again.
            if (mInputDialogUtils == null && !text.isEmpty()) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, text);
            } else if (mInputDialogUtils == null) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, text);
            } else {
                mInputDialogUtils.show();
            }
            // Resets the text on every open, so an empty argument clears any earlier draft.
            mInputDialogUtils.setText(text);
            // Registered on every open, so the id and type captured here are the ones used when
            // sending.
            mInputDialogUtils.setonItemClickListener(new InputDialogUtils.OnClickListener() {
                @Override
                public void onSendComment(String comment) {
                    // Sends first and then dismisses, so the loading dialog from sendComment takes
                    // over at once.
                    sendComment(comment, id, type);
                    mInputDialogUtils.dismiss();

                }

                @Override
                public void onCancle(EditText text) {
                    mInputDialogUtils.cancel();
                }
            });
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }


    //    发送评论
    private void sendComment(String comDesc, String relatedId, String relatedType) {
        // Posts a comment and, on success, reloads the detail so the comment-count label updates.
        mLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("relatedId", relatedId);
        // The text is passed through StringUtil.replseJs before it is sent.
        jsonObject.put("comment", StringUtil.replseJs(comDesc));
        jsonObject.put("relatedType", relatedType);

        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/community_info_comment", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                java.lang.reflect.Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                final BaseOrderEntity orderEntity = new Gson().fromJson(response, type);
                if (orderEntity != null) {
                    if (orderEntity.getHeader().getCode() == 0) {
                        showLongToast(getString(R.string.send_success));
                        initShowDetailData("1", mStatusId, 1);
                        // Tells the comment tab to reload its list.
                        EventBus.getDefault().post(new TribeCommentRefreshEvent(new Bundle()));
                    } else if (orderEntity.getHeader().getCode() == -1011) {//登录状态失效
                        showLongToast(orderEntity.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeVideoDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (orderEntity.getHeader().getCode() == -107) {
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        showLongToast(orderEntity.getHeader().getMessage());
                    }
                } else {
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors and failures only close the spinner, with no message.
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Toggles following of the poster using only the poster's hyxx. The new state is not read from
     * the response; the flag passed in is inverted locally.
     */
    private void addFans(final boolean followStatus) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("hyxx", item.getHyxx());

        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-community/follow_user", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                java.lang.reflect.Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                final BaseOrderEntity orderEntity = new Gson().fromJson(response, type);
                // Only code 0 is handled; any other code leaves the button unchanged without a
                // message.
                if (orderEntity.getHeader().getCode() == 0) {
                    // Inverts the state the tap started from, e.g. true (following) becomes false
                    // with the label "关注".
                    if (followStatus) {
                        item.setFollow(false);
                        tvAddFans.setText("关注");
                    } else {
                        item.setFollow(true);
                        tvAddFans.setText("已关注");
                    }
                    // Lets the personal center screen refresh its follow data.
                    EventBus.getDefault().post(new TribePersonCenterRefreshEvent(new Bundle()));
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


    /**
     * 警告：您已经被禁言
     */
    private void showStopTipsDialog() {
        // Builds a new, non-cancelable muted notice on each tap; the confirm button appears only
        // after a 3-second countdown.
        Dialog mShowTipProgressDialog = new Dialog(getContext(), R.style.dialog);
        mShowTipProgressDialog.setCancelable(false);
        // Shown before the window is configured, because setContentView and setLayout act on the
        // live window.
        mShowTipProgressDialog.show();
        Window window = mShowTipProgressDialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        // Width is 80% of the screen, e.g. 1080 px gives 864 px, with the height wrapping its
        // content.
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat linCloseTime = window.findViewById(R.id.lin_close_time);
        AppCompatTextView tvCloseTime = window.findViewById(R.id.tv_close_time);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        LinearLayoutCompat linSure = window.findViewById(R.id.lin_sure);
        // The countdown panel starts visible and the confirm row hidden until the timer's onFinish
        // swaps them.
        linCloseTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        startCountDownTime(3, tvCloseTime, linCloseTime, linSure);

        // The only way to close the notice, since back and outside taps are disabled.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowTipProgressDialog.dismiss();
            }
        });

    }

    /**
     * Runs a countdown of time seconds with one-second ticks and keeps it in the timer field.
     */
    private void startCountDownTime(long time, AppCompatTextView tvCloseTime, LinearLayoutCompat linCloseTime, LinearLayoutCompat linSure) {
        timer = new CountDownTimerUtil(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left, e.g. 2400 ms gives "2".
                tvCloseTime.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // When the timer ends, the countdown is swapped for the confirm row.
                linCloseTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);

            }
        };
        timer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player instance so that playback does not continue after the
        // page is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Lets the video library handle back first; super.onDestroy is called on both branches.
        if (Jzvd.backPress()) {
            //有处理就 返回
            super.onDestroy();
            return;
        }else{
            super.onDestroy();
        }
    }
}
