/*
 * Shows one short-video post: it plays the post's first attachment as a looping video, fills the
 * author header and counters from a detail request, and lets the user like the post, follow the
 * author and read, reply to and delete comments. The post arrives as a parcelable through create()
 * and onCreate(). onBindView starts the player and fires the detail request, and that request sets
 * authorUserId, operateType and praise for the follow and like handlers to read and flip later.
 * The comment sheet is built on demand by showCommentDialog. Its refresh layout, adapter and count
 * label live in fields that getCommentList, sendComment and the delete callbacks reuse. Replies go
 * through a shared input dialog, and replyUserId and repluCommentId carry the reply target from
 * the tapped comment to sendComment.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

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
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.entity.show.DynamicDetailEntity;
import com.cyvonor.qigyou.ec.entity.show.FansListEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowCommentAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.ec.widget.InputDialogUtils;
import com.cyvonor.qigyou.ec.widget.JzvdStdTikTok;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class OpenVideoDelegate extends AtmosDelegate {
    @BindView(R2.id.lin_content)
    LinearLayoutCompat linContent = null;
    @BindView(R2.id.jz_video_std)
    JzvdStdTikTok mJzvdStd = null;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;
    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;
    @BindView(R2.id.tv_nick_name)
    AppCompatTextView tvNickName = null;
    @BindView(R2.id.tv_dynamic_time)
    AppCompatTextView tvDynamicTime = null;
    @BindView(R2.id.iv_focus_on)
    AppCompatImageView ivFocusOn = null;
    @BindView(R2.id.iv_more)
    AppCompatImageView ivMore = null;
    @BindView(R2.id.tv_dynamic_info)
    AppCompatTextView tvDynamicInfo = null;
    @BindView(R2.id.tv_browse)
    AppCompatTextView tvBrowse = null;
    @BindView(R2.id.tv_praise)
    AppCompatTextView tvPraise = null;
    @BindView(R2.id.tv_comment)
    AppCompatTextView tvComment = null;
    @BindView(R2.id.et_input)
    AppCompatEditText etInput = null;
    @BindView(R2.id.tv_gps)
    AppCompatTextView tvGps = null;
    @BindView(R2.id.tv_show_topic)
    AppCompatTextView tvShowTopic = null;


    /**
     * Bottom sheet holding the comment list. showCommentDialog builds a new one on each open, its
     * handlers dismiss it before leaving for a profile, and onDestroy dismisses it if it exists.
     */
    private DialogPlus mDialog = null;
    //弹出窗口
    private PopupWindow mPopupWindow = null;

    private FansListEntity.DataBean.RetListBean mRetListBean = null;
    private List<FansListEntity.DataBean.RetListBean> mRetListBeans = null;

    //加粉操作
    private String operateType = null;

    //详情实体
    private TribeListEntity.BodyBean mData = null;
    /**
     * Id of the post's author, filled only when the detail request succeeds. The follow request
     * and the header-frame tap both send it, so before that response it is still null.
     */
    private String authorUserId = null;

    /**
     * Value of the detail's support flag that means the current user already likes the post.
     */
    private final int BOND = 1;
    /**
     * Like state as this screen knows it: 1 liked, 0 not. editStatus sends it as isFabulous before
     * flipping it, so the server gets the state from before the tap.
     */
    private int praise = 1;
    /**
     * Page counter shared by refresh and load more. Load more bumps it, and refresh resets it
     * to 1 before sending it.
     */
    private int page = 1;
    /**
     * Comments shown in the sheet. A page-1 load replaces this reference with the server's list,
     * and a load-more appends to it. Tap and delete handlers index into it by adapter position.
     */
    private List<CommentListEntity.DataBean.ComentListBean> commentItems = new ArrayList<>();
    private ShowCommentAdapter mCommentAdapter = null;
    /**
     * Reply target, set when another user's comment or sub-comment is tapped. sendComment sends it
     * only for non-"1" comment types.
     */
    private String replyUserId = "";
    /**
     * Id of the top-level comment a reply attaches to. For sub-comment taps this is the parent's
     * id, not the tapped child's.
     */
    private String repluCommentId = "";
    /**
     * Input dialog created on first use and reused after that. Its send listener is replaced on
     * every ShowInputDialog call.
     */
    private InputDialogUtils mInputDialogUtils = null;
    /**
     * Refresh layout inside the comment sheet. It is null until showCommentDialog has run once,
     * which is why the error paths of getCommentList check it.
     */
    private PullToRefreshLayout ptrLayout = null;

    /**
     * Countdown for the mute notice. Each startCountDownTime call replaces it with a new timer.
     */
    private CountDownTimerUtil timer = null;
    /**
     * Loading dialog built hidden in onBindView and shown only while a comment is being sent.
     */
    private Dialog mLoadingDialog = null;

    /**
     * Views found inside the comment sheet. They stay null until the sheet is first opened and are
     * rebound on every open.
     */
    private RecyclerView rlvCommentList = null;
    private AppCompatTextView tvCommentNum = null;
    private AppCompatTextView tvSendInfo = null;
    private DialogPlus mDialogPlus = null;

    @OnClick(R2.id.iv_more)
    void onShowDialog() {
        ShowMoreDialog();
    }

    @OnClick(1413)
    void onComment() {
        // A stored "is_black" flag of "1" shows the timed mute notice instead of the comment
        // input.
        if (AtmosPreference.getCustomStringPre("is_black").equals("1")) {
            showStopTipsDialog();
        } else {
            // An empty hint and type "1" make the text a top-level comment, so sendComment sends
            // blank reply fields.
            ShowInputDialog("", "1");
        }
    }

    @OnClick(R2.id.iv_nav_back)
    void back() {
        // Back is handed to the host activity, so the usual back handling, including the player's,
        // applies.
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_head_top)
    void onPersonal() {
        // authorUserId comes from the detail response, so this tap opens the author's page only
        // after that response has arrived.
        getSupportDelegate().start(ShowPresonalCenterDelegate.create(authorUserId));
    }

    @OnClick(R2.id.tv_praise)
    void onPraise() {
        // Type "3" makes editStatus toggle the like, using the current praise value.
        editStatus(mData.getId(), "3");
    }

    @OnClick(R2.id.tv_comment)
    void onShowComment() {
        showCommentDialog();
    }

    /**
     * The author's id and operateType are sent. If the user is not logged in the tap does
     * nothing, whereas editStatus opens the one-key login in that case.
     */
    @OnClick(R2.id.iv_focus_on)
    void onAddFans() {
        // The request needs authorUserId and operateType, both set by initShowDetailData. The
        // follow button is hidden entirely when the author is the logged-in user.
        if (LoginManager.getLoginStatus()) {
            LoaderUtils.showLoading(getContext());
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("pasUserId", authorUserId);
            map.put("operateType", operateType);
            HttpHelper.RestClientPost(map, "follow_user", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    LoaderUtils.stopLoading();
                    Type type = new TypeToken<BaseEntity>() {
                    }.getType();
                    BaseEntity entity = new Gson().fromJson(response, type);
                    // The code flips the local state only when the server answers "1"; other codes
                    // leave icon and state as they were.
                    if (entity.getCode().equals("1")) {
                        // Example: while following, operateType is "2". A successful tap then
                        // sends "2", switches to "1", shows the follow-on icon and the removed-fan
                        // toast. The next tap sends "1" and flips back.
                        if (operateType.equals("2")) {
                            operateType = "1";
                            ivFocusOn.setImageResource(R.mipmap.icon_focus_on);
                            showShortToast(getContext(), getString(R.string.del_fans_success));
                        } else {
                            operateType = "2";
                            ivFocusOn.setImageResource(R.mipmap.icon_focus_out);
                            showShortToast(getContext(), getString(R.string.add_fans_success));
                        }
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LoaderUtils.stopLoading();
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    LoaderUtils.stopLoading();
                }
            });
        }
    }

    /**
     * Factory that packs the post into the arguments under "object", where onCreate reads it back.
     * The screen needs it for every request.
     */
    public static OpenVideoDelegate create(TribeListEntity.BodyBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("object", bean);
        OpenVideoDelegate delegate = new OpenVideoDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If no arguments were set, mData stays null, and onBindView and every request
            // dereference it.
            mData = args.getParcelable("object");
        }
    }

    @Override
    public Object setLayout() {

        return R.layout.delegate_open_video;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(false);
        // Only the first attachment is played, so the post must carry at least one attachment URL.
        JZDataSource jzDataSource = new JZDataSource(mData.getAttachmentResultList().get(0));
        // Looping makes the video restart when it ends, like a short-video feed.
        jzDataSource.looping = true;
        mJzvdStd.setUp(jzDataSource, 0);
        Glide.with(mJzvdStd.getContext())
                .load(mData.getVideoImg())
                .into(mJzvdStd.posterImageView);
        // The poster is loaded first, so the cover shows until playback begins.
        mJzvdStd.startVideoAfterPreloading();
        // Built hidden here so that sendComment only has to show and dismiss it.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());

        // The detail request fills the header, counters, like state and follow state. The argument
        // is not read by the method.
        initShowDetailData("");

    }

    /**
     * Binds pull-to-refresh and load-more on the sheet's layout to getCommentList. It needs
     * ptrLayout found first, so it is called from showCommentDialog.
     */
    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh always starts over at page 1 and replaces the list.
                page = 1;
                getCommentList("1", "", page);
            }

            @Override
            public void loadMore() {
                // Load-more fetches the next page only when something is already listed. Example:
                // after page 1 returns 10 items, page becomes 2 and the request asks for rows
                // 11-20. With an empty list, the spinner is just stopped.
                if (commentItems.size() != 0) {
                    page++;
                    getCommentList("2", commentItems.get(commentItems.size() - 1).getCommentId(), page);
                } else {
                    ptrLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * Posts the post id and fills the header from the reply. Code "1" fills the views and sets
     * authorUserId, praise and operateType; "-1" shows the server message; "1011" shows the
     * log-in-again dialog. A missing field throws inside the try and leaves the rest of the header
     * unfilled.
     */
    private void initShowDetailData(String dynamicDetailType) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("statusId", mData.getId());
        HttpHelper.RestClientPost(map, "newStatusOne", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<DynamicDetailEntity>() {
                }.getType();
                DynamicDetailEntity entity = new Gson().fromJson(response, type);
                try {
                    if (entity.getCode().equals("1")) {
                        tvNickName.setText(entity.getData().getStatus().getNickName());
                        authorUserId = entity.getData().getStatus().getUserId();
                        tvDynamicTime.setText(TimeUtil.converTime(entity.getData().getStatus().getStatusReleaseTimes()));
                        tvDynamicInfo.setText(entity.getData().getStatus().getStatusDescription());
                        AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead, entity.getData().getStatus().getHeadUrl(), 40f);
                        Glide.with(getContext())
                                .load(entity.getData().getStatus().getFrameUrl())
                                .into(ivHeadTop);
                        // The counters are set as the server's strings, and editStatus later
                        // parses the like count back out of tvPraise.
                        tvBrowse.setText(entity.getData().getViewNum());
                        tvComment.setText(entity.getData().getCommentSize());
                        tvPraise.setText(entity.getData().getSupportNum());
                        // The topic line shows only when the post has a type with a non-empty
                        // name, wrapped in # marks, e.g. name "Food" shows "#Food#".
                        if (entity.getData().getStatus().getStatusType() != null && entity.getData().getStatus().getStatusType().getStatusTypeName() != null && entity.getData().getStatus().getStatusType().getStatusTypeName().length() > 0) {
                            tvShowTopic.setVisibility(View.VISIBLE);
                            tvShowTopic.setText("#" + entity.getData().getStatus().getStatusType().getStatusTypeName() + "#");
                        } else {
                            tvShowTopic.setVisibility(View.GONE);
                        }
                        if (StringUtil.isNotEmpty(entity.getData().getStatus().getStatusGpsCity())) {
                            tvGps.setText(entity.getData().getStatus().getStatusGpsCity());
                            tvGps.setVisibility(View.VISIBLE);
                        } else {
                            tvGps.setVisibility(View.GONE);
                        }
                        // Sets the heart icon and the matching praise value so that the first like
                        // tap sends the right state.
                        if (entity.getData().getStatus().getStatusSupportFlag() == BOND) {
                            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_heart, 0, 0, 0);
                            praise = 1;
                        } else {
                            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_balck_heart, 0, 0, 0);
                            praise = 0;
                        }
                        // isFollow "1" means already following: the button shows the unfollow icon
                        // and operateType becomes "2", so the next tap unfollows.
                        if (entity.getData().getIsFollow().equals("1")) {
                            ivFocusOn.setImageResource(R.mipmap.icon_focus_out);
                            operateType = "2";
                        } else {
                            ivFocusOn.setImageResource(R.mipmap.icon_focus_on);
                            operateType = "1";
                        }
                        // The follow button is hidden on the user's own post, compared against the
                        // stored "user_id".
                        if (entity.getData().getStatus().getUserId().equals(AtmosPreference.getCustomStringPre("user_id"))) {
                            ivFocusOn.setVisibility(View.GONE);
                        } else {
                            ivFocusOn.setVisibility(View.VISIBLE);
                        }
                    } else if (entity.getCode().equals("-1")) {
                        showLongToast(entity.getMessage());
                    } else if (entity.getCode().equals("1011")) {
                        // The empty refreshView means nothing on this screen is reloaded after
                        // logging in again.
                        LoginManager.showAgainLoginDialog(getProxyActivity(), OpenVideoDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {

                            }
                        });
                    }
                } catch (Exception e) {
                    // 数据不完整时不更新界面
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    /**
     * Sends one post action for statusId, chosen by mType: "3" toggles the like, "2" deletes and
     * leaves, "1" reports. A progress dialog covers the request, and a logged-out user is sent to
     * one-key login instead.
     */
    private void editStatus(String statusId, String mType) {
        if (LoginManager.getLoginStatus()) {
            showProgressDialog(getString(R.string.show_wait));
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("statusId", statusId);
            map.put("type", mType);
            // Only the like action carries isFabulous, which is the state from before the tap.
            if (mType.equals("3")) {
                map.put("isFabulous", String.valueOf(praise));
            }
            HttpHelper.RestClientPost(map, "edit_status", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    removeProgressDialog();
                    Type type = new TypeToken<BaseEntity>() {
                    }.getType();
                    BaseEntity entity = new Gson().fromJson(response, type);
                    if (entity.getCode().equals("1")) {
                        if ("3".equals(mType)) {
                            // praise 0 means the post was not liked, so success turns the heart
                            // red and adds one. Example: "12" becomes "13" and praise becomes 1.
                            // The other branch does the reverse.
                            if (praise == 0) {
                                tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_heart, 0, 0, 0);
                                // The count is read back from the label, so it stays in step with
                                // the server only as far as the taps succeed.
                                int num = Integer.parseInt(tvPraise.getText().toString()) + 1;
                                tvPraise.setText(num + "");
                                praise = 1;
                            } else {
                                tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_balck_heart, 0, 0, 0);
                                int num = Integer.parseInt(tvPraise.getText().toString()) - 1;
                                tvPraise.setText(num + "");
                                praise = 0;
                            }
                        } else if ("2".equals(mType)) {
                            //删除消息
                            EventBus.getDefault().post(new ShowRefreshEvent(new Bundle()));
                            // After the refresh event is posted for other screens, this screen is
                            // popped, because the post is gone.
                            getSupportDelegate().pop();
                        } else if ("1".equals(mType)) {
                            showShortToast(getContext(), getString(R.string.report_success));
                        }

                    } else if (entity.getCode().equals("-1") || entity.getCode().equals("-2")) {
                        Toast.makeText(getActivity(), entity.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (entity.getCode().equals("1011")) {
                        LoginManager.showAgainLoginDialog(getContext(), OpenVideoDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {

                            }
                        });
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    removeProgressDialog();
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    removeProgressDialog();
                }
            });
        } else {
            // Without a login, no request is sent; the one-key login flow opens instead.
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }

    /**
     * Loads one page of 10 comments for the post. pageType "1" replaces the list and header count,
     * "2" appends. It uses ptrLayout, mCommentAdapter and tvCommentNum from the sheet, so if the
     * sheet has never been opened the null dereference is caught by the catch below and the list
     * is left unchanged.
     */
    private void getCommentList(String pageType, String commentId, int number) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("statusId", mData.getId());
        map.put("page", number + "");
        // The page size is fixed at 10, and the page field counts pages of this size.
        map.put("rows", "10");
        HttpHelper.RestClientPost(map, "newStatusCommentList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<CommentListEntity>() {
                }.getType();
                CommentListEntity entity = new Gson().fromJson(response, type);
                try {
                    if (entity.getCode().equals("1")) {
                        // The post's comment counter under the video is updated from every
                        // successful page, not only from refreshes.
                        tvComment.setText(String.valueOf(entity.getData().getCommentSize()));
                        // The refresh spinner is stopped before branching, so it also stops after
                        // a load-more result.
                        ptrLayout.finishRefresh();
                        if (pageType.equals("1")) {
                            if (entity.getData().getCommentList() != null) {
                                // The list reference is replaced, and the adapter is given the new
                                // list so that later appends and index lookups use the same data.
                                commentItems = entity.getData().getCommentList();
                                mCommentAdapter.setData(commentItems);
                                mCommentAdapter.notifyDataSetChanged();
                                tvCommentNum.setText(String.format("%s条评论", entity.getData().getCommentSize() + ""));
                            }

                        } else if (pageType.equals("2")) {
                            ptrLayout.finishLoadMore();
                            // An empty page adds nothing, and the page counter stays advanced.
                            if (entity.getData().getCommentList().size() != 0) {
                                commentItems.addAll(entity.getData().getCommentList());
                                mCommentAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (entity.getCode().equals("-1")) {
                        ptrLayout.finishRefresh();
                        showLongToast(entity.getMessage());
                    }
                } catch (Exception e) {
                    // 数据不完整时不更新列表
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Both spinners are stopped, since the failed call could have come from either
                // refresh or load-more.
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                    ptrLayout.finishLoadMore();
                }
                showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                    ptrLayout.finishLoadMore();
                }
                showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    private void showCommentDialog() {
        // The sheet takes 70% of the screen height; for example, on a 2000 px screen it is 1400 px
        // tall.
        int height = (int) (DimenUtil.getScreenHeight() * 0.7);
        mDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_comment_show))
                .setContentHeight(height)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .create();
        View view = mDialog.getHolderView();
        rlvCommentList = view.findViewById(R.id.rlv_comment_list);
        ptrLayout = view.findViewById(R.id.ptr_layout);
        tvCommentNum = view.findViewById(R.id.tv_comment_num);
        tvSendInfo = view.findViewById(R.id.tv_send);
        // Until the auto-refresh returns, the header shows the size of the list already held,
        // which is 0 on the first open.
        tvCommentNum.setText(String.format("%s条评论", commentItems.size() + ""));

        LinearLayoutCompat linBottom = view.findViewById(R.id.lin_bottom);

        // Tapping the bottom bar writes a new top-level comment ("1"), unlike tapping a comment,
        // which replies.
        linBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowInputDialog("", "1");
            }
        });

        AppCompatImageView ivClose = view.findViewById(R.id.iv_close_comment_dialog);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        //列表加载
        mCommentAdapter = new ShowCommentAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // A new adapter is made on each open but given the existing list, so previous comments
        // show at once.
        mCommentAdapter.setData(commentItems);
        rlvCommentList.setAdapter(mCommentAdapter);
        rlvCommentList.setLayoutManager(manager);
        // The listener must be bound before autoRefresh, which calls its refresh and so loads page
        // 1.
        initPtrLayout();
        ptrLayout.autoRefresh();

        mCommentAdapter.setonItemClickListener(new ShowCommentAdapter.OnClickListener() {
            @Override
            public void onPersonalClick(View v, int position) {
                //点击用户名进入个人中心
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(position).getUserId()));
                // The sheet is closed after starting the profile page, so it doesn't cover the
                // page on return.
                mDialog.dismiss();
            }

            @Override
            public void onCommentClick(View v, int position) {
                if (LoginManager.getLoginStatus()) {
                    // Taps on the user's own comment do nothing, and a reply needs a non-null
                    // author id.
                    if (commentItems.size() > 0) {
                        CommentListEntity.DataBean.ComentListBean listBean = commentItems.get(position);
                        if (listBean.getUserId() != null) {
                            // Both reply fields point at the tapped top-level comment, and its
                            // nickname becomes the input hint.
                            if (!listBean.getUserId().equals(AtmosPreference.getCustomStringPre("user_id"))) {
                                replyUserId = listBean.getUserId();
                                repluCommentId = listBean.getCommentId();
                                ShowInputDialog(listBean.getNickName(), "");
                            }
                        }
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), OpenVideoDelegate.this);
                }

            }

            @Override
            public void onCommentDelClick(View v, int position) {
                DialogUtil.showPromptDialog(getContext(),
                        getString(R.string.tips),
                        getString(R.string.sure_delete),
                        getString(R.string.sure),
                        getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // The delete request is sent only for the user's own comment;
                                // confirming on someone else's closes the prompt and nothing more.
                                if (commentItems.get(position).isMyself()) {
                                    LoaderUtils.showLoading(getContext());
                                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                                    map.put("statusId", mData.getId());
                                    map.put("uuid", commentItems.get(position).getCommentId());
                                    HttpHelper.RestClientPost(map, "delete_status_comment", getContext(), new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            LoaderUtils.stopLoading();
                                            Type type = new TypeToken<BaseEntity>() {
                                            }.getType();
                                            BaseEntity entity = new Gson().fromJson(response, type);
                                            if (entity.getCode().equals("1")) {
                                                showShortToast(getContext(), getString(R.string.comment_del_success));
                                                // After a delete, the list is reloaded from page 1,
                                                // so positions and counts match the server again.
                                                page = 1;
                                                getCommentList("1", "", page);
                                            } else {
                                                showShortToast(getContext(), getString(R.string.comment_del_failed));
                                            }
                                        }
                                    }, new IError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            LoaderUtils.stopLoading();
                                        }
                                    }, new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            LoaderUtils.stopLoading();
                                        }
                                    });
                                }
                            }
                        });
            }

            @Override
            public void onTwoPersonalClick(View v, int parentPosition, int childPosition) {
                mDialog.dismiss();
                // The child index reaches into the parent comment's nested list, so both positions
                // must refer to the current commentItems.
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(commentItems.get(parentPosition).getcStatusCommentList().get(childPosition).getUserId()));

            }

            @Override
            public void onTwoCommentClick(View v, int parentPosition, int childPosition) {
                if (LoginManager.getLoginStatus()) {
                    if (commentItems.size() > 0) {
                        CommentListEntity.DataBean.ComentListBean listBean = commentItems.get(parentPosition).getcStatusCommentList().get(childPosition);
                        if (listBean.getUserId() != null) {
                            if (!listBean.getUserId().equals(AtmosPreference.getCustomStringPre("user_id"))) {
                                replyUserId = listBean.getUserId();
                                // A sub-comment reply targets the child's author, but attaches to
                                // the parent comment id, keeping replies in the top-level thread.
                                repluCommentId = commentItems.get(parentPosition).getCommentId();
                                ShowInputDialog(listBean.getNickName(), "");
                            }
                        }
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), OpenVideoDelegate.this);
                }

            }

            @Override
            public void onTowCommentDelClick(View v, int parentPosition, int childPosition) {
                DialogUtil.showPromptDialog(getContext(),
                        getString(R.string.tips),
                        getString(R.string.sure_delete),
                        getString(R.string.sure),
                        getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Same rule as for top-level comments: only the user's own
                                // sub-comment is deleted, and the page-1 reload refreshes the
                                // thread.
                                if (commentItems.get(parentPosition).getcStatusCommentList().get(childPosition).isMyself()) {
                                    LoaderUtils.showLoading(getContext());
                                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                                    map.put("statusId", mData.getId());
                                    map.put("uuid", commentItems.get(parentPosition).getcStatusCommentList().get(childPosition).getCommentId());
                                    HttpHelper.RestClientPost(map, "delete_status_comment", getContext(), new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            LoaderUtils.stopLoading();
                                            Type type = new TypeToken<BaseEntity>() {
                                            }.getType();
                                            BaseEntity entity = new Gson().fromJson(response, type);
                                            if (entity.getCode().equals("1")) {
                                                showShortToast(getContext(), getString(R.string.comment_del_success));
                                                page = 1;
                                                getCommentList("1", "", page);
                                            } else {
                                                showShortToast(getContext(), getString(R.string.comment_del_failed));
                                            }
                                        }
                                    }, new IError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            LoaderUtils.stopLoading();
                                        }
                                    }, new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            LoaderUtils.stopLoading();
                                        }
                                    });
                                }
                            }
                        });
            }
        });


        // The sheet is shown last, after all views, the adapter and the listeners are wired.
        mDialog.show();
    }

    //commentStr:评论文本
    //destype:1:评论  其他:回复
    private void sendComment(String commentStr, String destype) {
        // Posts the text with a reply target chosen by destype. On code "1" it reloads page 1;
        // "1011" opens one-key login, "1012" shows the mute notice, and any other code shows the
        // server message.
        mLoadingDialog.show();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("statusId", mData.getId());
        map.put("commentContent", StringUtil.replseJs(commentStr));
        // Top-level comments send empty reply fields. Otherwise the target stored by the last
        // comment tap is sent.
        if (destype.equals("1")) {
            map.put("replyUserId", "");
            map.put("replyCommentId", "");
        } else {
            map.put("replyUserId", replyUserId);
            map.put("replyCommentId", repluCommentId);
        }

        HttpHelper.RestClientPost(map, "comment_status", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity entity = new Gson().fromJson(response, type);
                if (entity != null) {
                    if (entity.getCode().equals("1")) {
                        showLongToast(getString(R.string.send_success));
                        // A successful send resets paging and reloads the first page, so the new
                        // comment shows up.
                        page = 1;
                        getCommentList("1", "", page);
                    } else if (entity.getCode().equals("1011")) {
                        LoginManager.onOneKeyLogin(getContext(), OpenVideoDelegate.this);
                    } else if (entity.getCode().equals("1012")) {
                        // Code "1012" leads to the same timed notice as the "is_black" check in
                        // onComment.
                        showStopTipsDialog();
                    } else {
                        showLongToast(entity.getMessage());
                    }
                } else {
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                if (tvSendInfo != null) {
                    // On error the send label is made red and clickable again, but only if the
                    // sheet has been built.
                    tvSendInfo.setTextColor(getResources().getColor(R.color.red_color));
                    tvSendInfo.setClickable(true);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                if (tvSendInfo != null) {
                    tvSendInfo.setTextColor(getResources().getColor(R.color.red_color));
                    tvSendInfo.setClickable(true);
                }
            }
        });
    }

    private void showStopTipsDialog() {
        // The notice cannot be cancelled by back or outside taps, so it closes only through its
        // confirm button.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        // The width is 80% of the screen, e.g. 864 px on a 1080 px screen, with height fitted to
        // the content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat lintTime = window.findViewById(R.id.lin_close_time);
        AppCompatTextView tvTime = window.findViewById(R.id.tv_close_time);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        LinearLayoutCompat linSure = window.findViewById(R.id.lin_sure);
        lintTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        // The confirm row stays hidden for 3 seconds while the countdown row is shown, so the
        // notice can't be closed at once.
        startCountDownTime(3, tvTime, lintTime, linSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void ShowInputDialog(String hint, String type) {
        // The first call creates the dialog with the given hint, and later calls only show the
        // existing one. Both creation branches do the same thing.
        if (mInputDialogUtils == null && !hint.isEmpty()) {
            mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, hint);
        } else if (mInputDialogUtils == null) {
            mInputDialogUtils = new InputDialogUtils(getContext(), R.style.dialog, hint);
        } else {
            mInputDialogUtils.show();
        }
        // The hint is set on every call, so a reuse after a reply shows the new nickname, or
        // nothing for a top-level comment.
        mInputDialogUtils.setText(hint);
        // The listener is replaced on each call, so the type from the latest call decides whether
        // the next send is a comment or a reply.
        mInputDialogUtils.setonItemClickListener(new InputDialogUtils.OnClickListener() {

            @Override
            public void onSendComment(String commentStr) {
                // The input dialog is dismissed right after the request starts; the result only
                // shows through toasts and the reload.
                sendComment(commentStr, type);
                mInputDialogUtils.dismiss();
            }

            @Override
            public void onCancle(EditText editText) {
                mInputDialogUtils.cancel();
            }
        });
    }

    private void startCountDownTime(long second, AppCompatTextView tvTime, LinearLayoutCompat linTime, LinearLayoutCompat linSure) {
        // Counts down `second` seconds with one-second ticks; for example, 3 becomes a 3000 ms
        // timer.
        timer = new CountDownTimerUtil(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left; for example, 2400 ms shows "2".
                tvTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // When time runs out, the countdown row is swapped for the confirm row, which is
                // the only way to close the notice.
                linTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    private void ShowMoreDialog() {
        hideSoftKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // All players are released when the screen pauses, so playback does not go on behind other
        // screens.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        changeStatusBarTextImgColor(true);
        // The comment sheet is dismissed here, so no dialog is left attached after the screen is
        // destroyed.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // If Jzvd.backPress() returns true, this method calls super.onDestroy() and returns
        // early.
        if (Jzvd.backPress()) {
            super.onDestroy();
            return;
        }
        super.onDestroy();
    }
}
