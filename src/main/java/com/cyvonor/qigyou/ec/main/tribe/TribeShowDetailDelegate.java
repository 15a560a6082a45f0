/*
 * Shows one community post with its attachments and paged comments, and lets the user like,
 * follow, comment, reply, delete, report and view media. Pull-to-refresh drives loading: each
 * successful response from initShowDetailData replaces item, rebuilds the header, the attachment
 * grid and the comment list through setViewData, and rebuilds the bottom sheet through initDialog.
 * Loading more comments appends to commentItems instead of replacing it. Every action posts to the
 * server and, on success, usually reloads page 1, so the screen is redrawn from fresh data rather
 * than patched in place. Most click handlers read item, so they assume at least one load has
 * finished. EventBus registration in onStart lets share results from QQ and WeChat reach this
 * screen.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListDetailEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.show.ShowPresonalCenterDelegate;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowImgAdapter;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeShowCommentAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.SimpleControlPanel;
import com.cyvonor.qigyou.ec.widget.InputDialogUtils;
import com.cyvonor.qigyou.ec.widget.SimpleDividerItemDecoration;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.cyvonor.qigyou.event.TribePersonCenterRefreshEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.ScaleType;
import org.salient.artplayer.VideoView;

public class TribeShowDetailDelegate extends AtmosDelegate {

    private String mType;
    private String mStatusId;
    private ShowImgAdapter mAdapter;
    private DialogPlus mDialogPlus;
    private Dialog mLoadingDialog;
    private boolean mParentIsBlack;
    private TribeListDetailEntity.BodyBean item;
    private TribeShowCommentAdapter mCommentAdapter;
    /**
     * Backing list for the comment adapter, indexed by the adapter positions that the click
     * callbacks receive. A page-1 load replaces the reference with the response's list; load-more
     * appends to whatever list is current.
     */
    private List<TribeListDetailEntity.BodyBean.CommentResults> commentItems = new ArrayList<>();
    /**
     * Set when the user picks a comment or nested reply to answer. The request itself uses the id
     * passed into ShowInputDialog, so these fields only record the latest target.
     */
    private String replyUserId = "";
    private String repluCommentId = "";
    /**
     * Created on the first ShowInputDialog call and reused afterwards; each later call only
     * refills its text and swaps its listener.
     */
    private InputDialogUtils mInputDialogUtils = null;
    /**
     * Comment page number sent to the server. It is reset to 1 by refresh and by every action that
     * reloads, and is incremented by load-more.
     */
    private int page = 1;
    /**
     * Sorted image URLs of the current post. It is cleared at the start of each successful detail
     * response and refilled by initRecycleView. The big-image viewer indexes it by grid position,
     * so its order must match the grid.
     */
    final List<String> newImgs = new ArrayList<>();
    /**
     * Countdown that drives the muted-user dialog in showStopTipsDialog.
     */
    private CountDownTimerUtil timer;

    @BindView(1563)
    PullToRefreshLayout ptrLayout = null;
    @BindView(1032)
    AppCompatImageView ivHeadTop = null;
    @BindView(1031)
    CircleImageView ivHead = null;
    @BindView(2195)
    AppCompatTextView tvNickName = null;
    @BindView(R2.id.tv_time)
    AppCompatTextView tvTime = null;
    @BindView(2454)
    AppCompatTextView tvShowContent = null;
    @BindView(1689)
    RecyclerView rlvImages = null;
    @BindView(1814)
    AppCompatTextView tvAddress = null;
    @BindView(1274)
    LinearLayoutCompat linContent = null;
    @BindView(1904)
    AppCompatTextView tvCommentNum = null;
    @BindView(1607)
    RecyclerView rlvCommentList = null;
    @BindView(1368)
    LinearLayoutCompat linNoComment = null;
    @BindView(2420)
    AppCompatTextView tvSend = null;
    @BindView(2460)
    AppCompatTextView tvShowTopic = null;
    @BindView(R2.id.iv_like)
    AppCompatImageView ivZan = null;
    @BindView(R2.id.tv_add_fans)
    AppCompatTextView tvAddFans;
    private int mpraise;

    /**
     * Opens the topic detail for the loaded post's topic id.
     */
    @OnClick(R2.id.tv_show_topic)
    void onShowTopic() {
        getSupportDelegate().start(TribeTopicDetaileDelegate.create(String.valueOf(item.getTopId())));
    }

    /**
     * Liking needs a logged-in user; otherwise one-key login starts. ClickUtil drops rapid repeat
     * taps so that only one request goes out. relatedType "1" marks the post itself, and success
     * reloads page 1 so that the icon reflects the server state.
     */
    @OnClick(R2.id.iv_like)
    void onZan() {
        if (LoginManager.getLoginStatus()) {
            if (ClickUtil.isNotFastClick()) {
                onZanData(item.getId(), "1");
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }


    /**
     * Unfollowing needs a confirmation: the first listener only closes the prompt, and the second
     * sends the request. Following happens at once. addFans receives the follow state from before
     * the tap and flips it on success.
     */
    @OnClick(R2.id.tv_add_fans)
    void onAddFans() {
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
                    addFans(item.isFollow());
                }
            });
        } else {
            addFans(item.isFollow());
        }
    }

    private String operateType;


    /**
     * Guests are sent to login instead of to the author's tribe personal page.
     */
    @OnClick(R2.id.iv_show_head)
    void onPersonal() {
        if (LoginManager.getLoginStatus()) {
            getSupportDelegate().start(TribePersonalCenterDelegate.create(this.item.getHyxx()));
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }

    @OnClick(R2.id.top_back_btn)
    void onBack() {
        _mActivity.onBackPressed();
    }

    /**
     * When the stored "is_black" preference equals "1", the comment box is replaced by a timed
     * notice dialog. Otherwise a top-level comment is opened with an empty reply label, the post
     * id as target, and relatedType "1".
     */
    @OnClick(R2.id.lin_comment)
    void onComment() {
        if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
            showStopTipsDialog();
        } else {
            ShowInputDialog("", mStatusId, "1");
        }
    }


    /**
     * Shows the sheet built by initDialog, which offers delete on the user's own post and report
     * on others. mDialogPlus stays null until the first load succeeds, so a tap before then does
     * nothing.
     */
    @OnClick(R2.id.lin_share)
    void onShare() {
        if (LoginManager.getLoginStatus()) {
            if (mDialogPlus != null) {
                mDialogPlus.show();
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_show_detail;
    }

    /**
     * Packs the arguments that onCreate reads back. isBlack is stored and later handed to
     * changeStatusBarTextImgColor in onDestroy, so that the opening screen's status bar styling
     * comes back when this one closes.
     */
    public static TribeShowDetailDelegate create(String type, String code, boolean isBlack) {
        final Bundle args = new Bundle();
        args.putString("show_type", type);
        args.putString("show_status_id", code);
        args.putBoolean("parent_is_black", isBlack);
        final TribeShowDetailDelegate delegate = new TribeShowDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Without arguments the id stays null and the dark-parent flag stays false.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getString("show_type");
            mStatusId = args.getString("show_status_id");
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    /**
     * The loading dialog is created hidden and is reused by sendComment and TribeInfoDelete. The
     * first data load is triggered through the pull-to-refresh layout rather than by a direct
     * call.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        ptrLayout.autoRefresh();
        initPtrLayout();
    }

    /**
     * Refresh asks for page 1 with mode "1", which replaces the comments; load-more asks for the
     * next page with mode "2", which appends. For example, after a refresh two load-mores request
     * pages 2 and 3, ten items each. When no comments are loaded, load-more just closes the
     * spinner without a request.
     */
    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                initShowDetailData("1", mStatusId, page);
            }

            @Override
            public void loadMore() {
                if (commentItems.size() != 0) {
                    page++;
                    initShowDetailData("2", mStatusId, page);
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }

    private GridLayoutManager manager;

    /**
     * Rebuilds both lists from item. setViewData calls it on every successful load, so the
     * adapters and click listeners are replaced each time. More than one attachment gives a
     * three-column grid; zero or one gives a single column.
     */
    private void initRecycleView() {
        List<String> data = new ArrayList<>();
        if (item.getAttachmentResultList() != null && item.getAttachmentResultList().size() > 1) {
            manager = new GridLayoutManager(getContext(), 3);
        } else {
            manager = new GridLayoutManager(getContext(), 1);
        }
        final ShowImgAdapter adapter = new ShowImgAdapter(getContext());
        // Attachment type 1 is handled as a video shown by its cover image. Any other type is
        // handled as images; a null attachment list gives no images.
        if (item.getAttachmentType() != 1) {
            // A null attachment list gives a zero-length array, so the loops below do nothing.
            String[] strs = new String[item.getAttachmentResultList() == null ? 0 : item.getAttachmentResultList().size()];
            for (int i = 0; i < strs.length; i++) {
                strs[i] = item.getAttachmentResultList().get(i).getAttachmentUrl();

            }
            //排序
            for (int i = 0; i < strs.length - 1; i++) {
                for (int j = 0; j < strs.length - 1 - i; j++) {
                    int s1 = StringUtil.IntegerValueOf(strs[j].substring(strs[j].length() - 5, strs[j].length() - 4), 0);
                    int s2 = StringUtil.IntegerValueOf(strs[j + 1].substring(strs[j + 1].length() - 5, strs[j + 1].length() - 4), 0);
                    if (s1 > s2) {
                        String temp = strs[j];
                        strs[j] = strs[j + 1];
                        strs[j + 1] = temp;
                    }
                }
            }
            // newImgs was cleared when the response arrived, so it now holds only this post's
            // images.
            for (int i = 0; i < strs.length; i++) {
                newImgs.add(strs[i]);
            }
            // data becomes the same list object as newImgs, so the grid and the big-image viewer
            // share one order.
            data = newImgs;
        } else {
            // A video shows as one grid cell holding its cover image.
            data.add(item.getVideoImg());
        }
        adapter.setData(data, String.valueOf(item.getAttachmentType()));
        rlvImages.setLayoutManager(manager);
        rlvImages.setAdapter(adapter);
        // The check stops a new divider from being stacked on the comment list at every reload.
        if (rlvCommentList.getItemDecorationCount() == 0) {
            rlvCommentList.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        }
        // Image posts open a zoomable viewer at the tapped position across all images. Video posts
        // open a player that starts from the tapped cell.
        adapter.setonItemClickListener(new ShowImgAdapter.OnClickListener() {
            @Override
            public void onPicClick(View view, int position) {
                if (item.getAttachmentType() != 1) {
                    // Array snapshot of the sorted URLs for the viewer.
                    String[] ss = newImgs.toArray(new String[newImgs.size()]);
                    new Diooto(getContext())
                            .indicatorVisibility(View.VISIBLE)
                            .urls(ss)
                            .type(DiootoConfig.PHOTO)
                            .immersive(true)
                            .isList(false)
                            .position(position, 0)
                            .views(rlvImages, view.getId())
                            .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                                @Override
                                public void loadView(SketchImageView imgBigPic, int position) {
                                    // The big image loads the URL at the same index as the grid
                                    // cell, which relies on newImgs matching the grid order.
                                    imgBigPic.displayImage(newImgs.get(position));
                                    imgBigPic.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            // Returning false leaves the long press unconsumed
                                            // after the toast.
                                            Toast.makeText(getContext(), "Long click", Toast.LENGTH_SHORT).show();
                                            return false;
                                        }
                                    });
                                }
                            }).start();
                } else {
                    // The viewer shows the cover first, then replaces it with a VideoView once the
                    // content view is ready.
                    new Diooto(getContext())
                            .urls(item.getVideoImg())
                            .position(position)
                            .views(view)
                            .type(DiootoConfig.VIDEO)
                            .onProvideVideoView(() -> new VideoView(getContext()))
                            .loadPhotoBeforeShowBigImage((holder, position1) -> {
                                holder.displayImage(item.getVideoImg());
                            })
                            .onVideoLoadEnd((holder, cover, loading) -> {
                                // The control panel hides the cover and the spinner only after the
                                // player reports it is prepared, so the cover shows until the
                                // first frame. A tap on the panel shrinks the viewer back.
                                VideoView videoView = (VideoView) holder.getContentView();
                                SimpleControlPanel controlPanel = new SimpleControlPanel(getContext());
                                controlPanel.setOnClickListener(v -> {
                                    holder.backToMin();
                                });
                                controlPanel.setOnVideoPreparedListener(() -> {
                                    cover.setVisibility(View.GONE);
                                    loading.setVisibility(View.GONE);
                                });
                                videoView.setControlPanel(controlPanel);
                                // Playback uses the first attachment's URL, while the cover comes
                                // from getVideoImg.
                                videoView.setUp(item.getAttachmentResultList().get(0).getAttachmentUrl());
                                videoView.start();
                                // Declares a 1080 by 1920 portrait frame for the viewer's layout,
                                // then crops the video to fill it.
                                holder.notifySize(1080, 1920);
                                MediaPlayerManager.instance().setScreenScale(ScaleType.SCALE_CENTER_CROP);
                            })
                            .onFinish(holder -> {
                                // Releases the shared player when the viewer closes, so that no
                                // audio keeps playing.
                                MediaPlayerManager.instance().releasePlayerAndView(null);
                            })
                            .start();
                    // Switches the status bar text colour for the full-screen video viewer.
                    changeStatusBarTextImgColor(false);
                }
            }
        });
        // The comment adapter is rebuilt on every load around the current commentItems. A page-1
        // load then swaps in the response's list through setData.
        mCommentAdapter = new TribeShowCommentAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mCommentAdapter.setData(commentItems);
        rlvCommentList.setAdapter(mCommentAdapter);
        rlvCommentList.setLayoutManager(manager);
        mCommentAdapter.setonItemClickListener(new TribeShowCommentAdapter.OnClickListener() {
            @Override
            public void onPersonalClick(View view, int position) {
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(position).getHyxx()));
            }

            @Override
            public void onCommentClick(View view, int position) {
                if (LoginManager.getLoginStatus()) {
                    // The size check skips the reply when the list is empty. The nickname prefills
                    // the input, and relatedType "0" marks a reply to a comment.
                    if (commentItems.size() > 0) {
                        replyUserId = commentItems.get(position).getHyxx();
                        repluCommentId = String.valueOf(commentItems.get(position).getRelatedId());
                        ShowInputDialog(commentItems.get(position).getHyxxNc(), repluCommentId, "0");
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), TribeShowDetailDelegate.this);
                }
            }

            @Override
            public void onCommentDelClick(View view, int position) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_comment), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // relatedType "3" deletes a comment. Success reloads page 1 in
                        // TribeInfoDelete.
                        TribeInfoDelete("3", String.valueOf(commentItems.get(position).getRelatedId()));
                        mDialogPlus.dismiss();
                    }
                });
            }

            @Override
            public void onCommentZanClick(View view, int position) {
                if (ClickUtil.isNotFastClick()) {
                    // relatedType "0" likes a comment rather than the post.
                    onZanData(String.valueOf(commentItems.get(position).getRelatedId()), "0");
                }
            }

            @Override
            public void onTwoPersonalClick(View view, int position, int twoPosition) {
                // Nested replies are addressed by two indexes: position picks the top-level
                // comment, and twoPosition picks the reply inside its getCommunityCommentResults
                // list.
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getHyxx()));
            }

            @Override
            public void onTwoCommentClick(View view, int position, int twoPosition) {
                if (LoginManager.getLoginStatus()) {
                    if (commentItems.size() > 0) {
                        replyUserId = commentItems.get(position).getCommunityCommentResults().get(twoPosition).getHyxx();
                        repluCommentId = String.valueOf(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getRelatedId());
                        ShowInputDialog(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getHyxxNc(), repluCommentId, "0");
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), TribeShowDetailDelegate.this);
                }
            }


            @Override
            public void onTwoCommentZan(View view, int position, int twoPosition) {
                if (ClickUtil.isNotFastClick()) {
                    onZanData(String.valueOf(commentItems.get(position).getCommunityCommentResults().get
                            (twoPosition).getRelatedId()), "0");
                }

            }


            @Override
            public void onTowCommentDelClick(View view, int position, int twoPosition) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_comment), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Deletes the nested reply with the same relatedType "3" as a top-level
                        // comment.
                        TribeInfoDelete("3", String.valueOf(commentItems.get(position).getCommunityCommentResults().get(twoPosition).getRelatedId()));
                    }
                });
            }
        });
    }

    /**
     * type selects how comments are applied: "1" replaces them and "2" appends them. The header,
     * attachments and bottom sheet are rebuilt in both modes. id is the post id, and the page size
     * is fixed at ten.
     */
    private void initShowDetailData(String type, String id, int page) {
        JSONObject object = new JSONObject();
        object.put("relatedType", "1");
        object.put("relatedId", id);
        object.put("page", String.valueOf(page));
        object.put("size", "10");
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_detail", new ISuccess() {
            @Override
            public void onSuccess(String responses) {
                // Cleared first so that the images from repeated loads do not accumulate in
                // newImgs.
                newImgs.clear();
                Type entityType = new TypeToken<TribeListDetailEntity>() {
                }.getType();
                TribeListDetailEntity bean = new Gson().fromJson(responses, entityType);
                // Any exception while reading or binding the response, including a null parse
                // result or a missing header, lands in the catch: the list screen is told to
                // refresh and this screen closes.
                try {
                    if (bean.getHeader().getCode() == 0) {
                        item = bean.getBody();
                        if (item.getTopic() != null && item.getTopic().length() > 0) {
                            tvShowTopic.setVisibility(View.VISIBLE);
                            tvShowTopic.setText("#" + item.getTopic() + "#");
                        } else {
                            tvShowTopic.setVisibility(View.GONE);
                        }

                        // The follow button is hidden on the user's own post. Otherwise its text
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

                        // setViewData runs before the comments below are applied, so its empty or
                        // non-empty check sees the previous commentItems. The branch below then
                        // sets the final visibility.
                        setViewData();
                        initDialog();

                        if (type.equals("1")) {
                            ptrLayout.finishRefresh();

                            if (bean.getBody().getCommentResults() != null && bean.getBody().getCommentResults().size() != 0) {
                                linNoComment.setVisibility(View.GONE);
                                rlvCommentList.setVisibility(View.VISIBLE);
                                // commentItems now points at the response's list, so later
                                // load-more pages are appended into that list.
                                commentItems = bean.getBody().getCommentResults();
                                mCommentAdapter.setData(commentItems);
                                mCommentAdapter.notifyDataSetChanged();
                                // The count comes from getCommentCount, the total from the server,
                                // not the size of the loaded page.
                                tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "" + bean.getBody().getCommentCount()));
                            } else {
                                //暂无评论 显示暂无评论的数据
                                linNoComment.setVisibility(View.VISIBLE);
                                rlvCommentList.setVisibility(View.GONE);
                                tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "0"));

                            }
                        } else if (type.equals("2")) {
                            // An empty page leaves the list untouched, but page has already been
                            // incremented, so the next load-more asks for the page after it.
                            ptrLayout.finishLoadMore();
                            if (bean.getBody().getCommentResults() != null && bean.getBody().getCommentResults().size() != 0) {
                                commentItems.addAll(bean.getBody().getCommentResults());
                                mCommentAdapter.notifyDataSetChanged();
                            }

                        }


                    } else if (bean.getHeader().getCode() == 1011) {
                        // Session problem: a re-login dialog appears, and its callback closes this
                        // screen.
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeShowDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });

                    } else if (bean.getHeader().getCode() == -107) {//社区关闭
                        // Community closed: the global open flag is cleared and a close event is
                        // broadcast, while this screen stays open.
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        // Any other server code closes the screen after asking the list to
                        // refresh, then shows the server's message.
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                        getSupportDelegate().pop();
                        showLongToast(bean.getHeader().getMessage());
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
                // Transport errors and failures also leave the screen, since there is no post to
                // show.
                showLongToast(msg);
                _mActivity.onBackPressed();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                showLongToast(getString(R.string.unknow_error));
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * type is the relatedType: "1" comments on the post, "0" replies to a comment, and id is the
     * matching target. The message passes through StringUtil.replseJs before it is sent. Every
     * callback closes the loading dialog. Success triggers a full refresh so that the new comment
     * shows.
     */
    private void sendComment(String msg, String id, String type) {
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("relatedId", id);
        object.put("comment", StringUtil.replseJs(msg));
        object.put("relatedType", type);
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_comment", new ISuccess() {
            @Override
            public void onSuccess(String responses) {

                mLoadingDialog.dismiss();

                Type entityType = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity bean = new Gson().fromJson(responses, entityType);

                if (bean != null) {
                    if (bean.getHeader().getCode() == 0) {
                        BaseDelegate.showLongToast(getString(R.string.send_success));
                        ptrLayout.autoRefresh();
                    } else if (bean.getHeader().getCode() == -1011) {
                        showLongToast(bean.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeShowDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (bean.getHeader().getCode() == -107) {//社区关闭
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        showLongToast(bean.getHeader().getMessage());
                    }
                } else {
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                // Restores the send button's red colour and clickability after a failed send.
                tvSend.setTextColor(getResources().getColor(R.color.red_color));
                tvSend.setClickable(true);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                tvSend.setTextColor(getResources().getColor(R.color.red_color));
                tvSend.setClickable(true);
            }
        });
    }

    /**
     * Writes replyNum into the comment count label through the comment_num format string.
     */
    private void RefreshHeadView(int replyNum, int AtmosNum, int followNum) {
        //更新评论数
        tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "" + replyNum));

    }

    /**
     * Fills the header from item and then rebuilds the lists. The avatar and frame are only loaded
     * when their URLs are non-empty, so an empty URL leaves the previous image in place.
     */
    private void setViewData() {

        if (StringUtil.isNotEmpty(item.getHyxxTx())) {
            AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead, item.getHyxxTx(), 40);
        }

        if (StringUtil.isNotEmpty(item.getTxFrame())) {
            Glide.with(getContext()).load(item.getTxFrame()).into(ivHeadTop);
        }

        tvNickName.setText(item.getHyxxInfo());
        tvTime.setText(item.getTime());
        // The like icon follows the server's isSupportInfo flag, which is why a like success
        // reloads instead of toggling the icon locally.
        if (item.isSupportInfo()) {
            Glide.with(getContext()).load(R.mipmap.icon_zaned).into(ivZan);
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_like).into(ivZan);
        }
        tvShowContent.setText(item.getInfo());
        // The location row is hidden when the city is empty.
        if (StringUtil.isNotEmpty(item.getCity())) {
            tvAddress.setText(item.getCity());
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        tvCommentNum.setText(String.format(getResources().getString(R.string.comment_num), "" + item.getCommentCount()));

        initRecycleView();   //评论根据新老也是需要在此方法内重新装配

        if (commentItems.size() <= 0) {
            rlvCommentList.setVisibility(View.GONE);
            linNoComment.setVisibility(View.VISIBLE);
        } else {
            rlvCommentList.setVisibility(View.VISIBLE);
            linNoComment.setVisibility(View.GONE);
        }
    }

    /**
     * type is the relatedType: "1" is the post and "0" is a comment. supportType is always sent as
     * "0". Success reloads page 1 and tells the list screen to refresh. Transport errors leave the
     * screen unchanged.
     */
    public void onZanData(String id, String type) {
        JSONObject object = new JSONObject();
        object.put("relatedType", type);
        object.put("relatedId", id);
        object.put("supportType", "0");
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_support", new ISuccess() {
            @Override
            public void onSuccess(String responses) {
                Type entityType = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity bean = new Gson().fromJson(responses, entityType);

                if (bean != null) {
                    if (bean.getHeader().getCode() == 0) {
                        page = 1;
                        initShowDetailData("1", mStatusId, page);
                        EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                    } else if (bean.getHeader().getCode() == -1011) {
                        showLongToast(bean.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeShowDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    } else if (bean.getHeader().getCode() == -107) {//社区关闭
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        showLongToast(bean.getHeader().getMessage());
                    }
                } else {
                    showLongToast("数据异常");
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
     * A new sheet is built on every load, so its buttons always match the latest item. The author
     * sees delete, anyone else sees report, and both go through a confirmation prompt first.
     */
    private void initDialog() {
        mDialogPlus = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_show_setting))
                .create();
        View holderView = mDialogPlus.getHolderView();
        AppCompatButton delBtn = (AppCompatButton) holderView.findViewById(R.id.del_btn);
        AppCompatButton reportBtn = (AppCompatButton) holderView.findViewById(R.id.report_btn);
        AppCompatButton cancelBtn = (AppCompatButton) holderView.findViewById(R.id.cancel_btn);
        if (item.isCurUser()) {
            delBtn.setVisibility(View.VISIBLE);
            reportBtn.setVisibility(View.GONE);
        } else {
            delBtn.setVisibility(View.GONE);
            reportBtn.setVisibility(View.VISIBLE);
        }
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete_this_dynamic), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // relatedType "1" deletes the whole post. On success TribeInfoDelete
                        // closes this screen.
                        TribeInfoDelete("1", item.getId());
                        mDialogPlus.dismiss();
                    }
                });
            }
        });
        reportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_report_this_dynamic), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Opens the report screen for this post with report type "1".
                        getSupportDelegate().start(TribeShowReportDelegate.create(item.getId(), "1"));
                        mDialogPlus.dismiss();
                    }
                });
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogPlus.dismiss();
            }
        });

    }


    /**
     * type "1" means the post: on success the screen shows a toast, asks the list to refresh and
     * closes. Any other type, in practice "3" for comments, reloads page 1 so the removed comment
     * disappears. The loading dialog is closed in every callback.
     */
    private void TribeInfoDelete(String type, String id) {
        mLoadingDialog.show();
        JSONObject object = new JSONObject();
        object.put("relatedType", type);
        object.put("id", id);
        HttpHelper.RestClientPostRaw(object, "/min/min-community/community_info_delete", new ISuccess() {
            @Override
            public void onSuccess(String responses) {
                mLoadingDialog.dismiss();
                Type entityType = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity bean = new Gson().fromJson(responses, entityType);

                if (bean != null) {
                    if (bean.getHeader().getCode() == 0) {
                        if (type.equals("1")) {   //删除主消息
                            BaseDelegate.showLongToast(getString(R.string.show_delete_success));
                            EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                            getSupportDelegate().pop();
                        } else {
                            //删除回复消息
                            page = 1;
                            initShowDetailData("1", mStatusId, page);
                        }
                    } else if (bean.getHeader().getCode() == -1011) {
                        showLongToast(bean.getHeader().getMessage());
                        LoginManager.showAgainLoginDialog(getProxyActivity(), TribeShowDetailDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });

                    } else if (bean.getHeader().getCode() == -107) {//社区关闭
                        FusionCode.TRIBE_IS_OPEN = false;
                        Bundle args = new Bundle();
                        EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    } else {
                        showLongToast(bean.getHeader().getMessage());
                    }
                } else {
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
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
     * One endpoint serves both follow and unfollow. type is the follow state before the call, so
     * success flips it: true becomes not following, with the follow text. Only code 0 changes
     * anything, and it also tells the personal-centre screen to refresh.
     */
    private void addFans(final boolean type) {
        JSONObject object = new JSONObject();
        object.put("hyxx", item.getHyxx());
        HttpHelper.RestClientPostRaw(object, "/min/min-community/follow_user", new ISuccess() {
            @Override
            public void onSuccess(String responses) {
                Type entityType = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity bean = new Gson().fromJson(responses, entityType);
                if (bean.getHeader().getCode() == 0) {

                    if (type) {
                        item.setFollow(false);
                        tvAddFans.setText("关注");
                    } else {
                        item.setFollow(true);
                        tvAddFans.setText("已关注");
                    }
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
     * Modal notice for muted users. It cannot be cancelled, and it is 80% of the screen width. The
     * confirm row stays hidden until the three-second countdown ends, so the dialog can only be
     * closed after waiting.
     */
    private void showStopTipsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat linCloseTime = (LinearLayoutCompat) window.findViewById(R.id.lin_close_time);
        AppCompatTextView tvTime = (AppCompatTextView) window.findViewById(R.id.tv_close_time);
        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        LinearLayoutCompat linSure = (LinearLayoutCompat) window.findViewById(R.id.lin_sure);
        linCloseTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        startCountDownTime(3, tvTime, linCloseTime, linSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void startCountDownTime(long time, final AppCompatTextView tvTime, final LinearLayoutCompat linCloseTime, final LinearLayoutCompat linSure) {
        // Counts down time seconds in one-second steps. The label shows millisUntilFinished / 1000
        // with integer division, so 2500 ms left shows 2. onFinish swaps the countdown row for the
        // confirm row.
        timer = new CountDownTimerUtil(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                linCloseTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }


    /**
     * Hands the QQ activity result to the Tencent SDK, whose listener turns complete, error and
     * cancel into toasts. Warnings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQShareEvent event) {
        if (event == null) {
            return;
        } else {
            Tencent.onActivityResultData(event.getRequestCode(), event.getResultCode(), event.getData(), new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    showShortToast(getContext(), getString(R.string.share_success));
                }

                @Override
                public void onError(UiError uiError) {
                    showShortToast(getContext(), getString(R.string.share_deny));
                }

                @Override
                public void onCancel() {
                    showShortToast(getContext(), getString(R.string.share_cancel));
                }

                @Override
                public void onWarning(int i) {
                }
            });
        }
    }

    /**
     * Guests are sent to login. On the first call the dialog is created, and its two creation
     * branches are identical. Later calls show the existing dialog. The listener is replaced on
     * every call so that it captures the current id and type; without that, a reply could be sent
     * to an earlier target. The text is reset to replyMes each time.
     */
    private void ShowInputDialog(String replyMes, String id, String type) {

        if (LoginManager.getLoginStatus()) {
            if (mInputDialogUtils == null && !replyMes.isEmpty()) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, replyMes);
            } else if (mInputDialogUtils == null) {
                mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, replyMes);
            } else {
                mInputDialogUtils.show();
            }
            mInputDialogUtils.setText(replyMes);
            mInputDialogUtils.setonItemClickListener(new InputDialogUtils.OnClickListener() {
                @Override
                public void onSendComment(String msg) {
                    sendComment(msg, id, type);
                    mInputDialogUtils.dismiss();
                }

                @Override
                public void onCancle(EditText etComment) {
                    mInputDialogUtils.cancel();
                }
            });
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }

    /**
     * 微信分享
     *
     * @param event WxShareEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程中执行
    public void onWxShareEvent(WxShareEvent event) {
        if (event == null)
            return;
        else {
            showShortToast(getContext(), getString(event.getData().getInt("result")));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the foreground, so the check avoids a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops share events from reaching a destroyed screen. The parent's status
        // bar style is restored last.
        EventBus.getDefault().unregister(this);
        changeStatusBarTextImgColor(mParentIsBlack);//恢复父页面状态栏状态
    }

}
