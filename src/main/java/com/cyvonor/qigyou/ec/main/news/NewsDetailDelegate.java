/*
 * Shows one news item: on bind it requests the article by id and type with query_news and fills
 * the header, counters and WebView from the result, and separately requests a guess_you_like list
 * for the stored city into a RecyclerView whose items open another detail screen. Scrolling the
 * app bar cross-fades the default bar into the toolbar and switches the status bar style. The
 * comment box toggles the send button and posts comment_information, raising the shown comment
 * count locally. EventBus events, registered in onStart and dropped in onDestroy, deliver share
 * results and trigger a reload of the article.
 */
package com.cyvonor.qigyou.ec.main.news;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.news.GuessYouLikeEntity;
import com.cyvonor.qigyou.ec.entity.news.News;
import com.cyvonor.qigyou.ec.entity.news.NewsDetailEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.news.adapter.NewsItemAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.event.RefreshEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @DESC: 新闻详情
 */
public class NewsDetailDelegate extends AtmosDelegate {

    /**
     * Fields bound by R2 id are filled by NewsDetailDelegate_ViewBinding and set back to null by
     * its unbind, so code must not touch them once the views are released.
     */
    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent = null;
    @BindView(R2.id.iv_news_pic)
    AppCompatImageView ivNewsPic = null;
    @BindView(R2.id.tv_news_title)
    AppCompatTextView tvNewsTitle = null;
    @BindView(R2.id.tv_news_desc)
    AppCompatTextView tvNewsDesc = null;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;
    @BindView(R2.id.wv_content)
    WebView wvContent = null;
    @BindView(R2.id.rlv_more_news)
    RecyclerView rlvMoreNews = null;
    @BindView(R2.id.tv_send_name)
    AppCompatTextView tvSendName = null;
    @BindView(R2.id.tv_send_date)
    AppCompatTextView tvSendDate = null;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle = null;
    @BindView(R2.id.tb_news)
    Toolbar tbNews = null;
    @BindView(R2.id.lin_default_bar)
    LinearLayoutCompat linDefaultBar = null;
    @BindView(R2.id.tv_see_num)
    AppCompatTextView tvSeeNum = null;
    @BindView(R2.id.tv_say_num)
    AppCompatTextView tvSayNum = null;
    @BindView(R2.id.et_info)
    AppCompatEditText etInfo = null;
    @BindView(R2.id.lin_see_views)
    LinearLayoutCompat linSeeViews = null;
    @BindView(R2.id.tv_send)
    AppCompatTextView tvSend = null;

    @OnClick({R2.id.iv_back, R2.id.iv_black_back})
    void onBack() {
        // Both back icons lead here and close this screen by popping it off the delegate stack.
        getSupportDelegate().pop();
    }

    @OnClick({R2.id.iv_share, R2.id.iv_black_share})
    void onShare() {
        // initNewsData assigns mData before checking its code, so a response whose code is not "1"
        // still leaves mData set; the code check here keeps sharing off until a good article has
        // loaded.
        if (mData == null || mData.getData() == null || !"1".equals(mData.getCode())) {
            return;
        }
        ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
        shareInfoEntity.setTitle(mData.getData().getNewsTitle());
        shareInfoEntity.setContent(mData.getData().getNewsDesc());
        shareInfoEntity.setImgUrl(mData.getData().getNewsImageUrl());
        // The share link is newsContent, the same value showNewsData loads into the WebView as a
        // URL.
        shareInfoEntity.setUrl(mData.getData().getNewsContent());
        // The listener's callbacks are empty, so nothing is shown from here; toasts for share
        // results come from onMessageEvent and onWxShareEvent when their events are posted.
        ShareManager.getInstance().showPopup(getProxyActivity(), shareInfoEntity, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        }, rlContent, new Handler());
    }

    /**评论列表*/
    @OnClick(R2.id.rl_comment)
    void onCommetList() {
        // mNewsId comes from the arguments, so the comment list can open even before the detail
        // request returns.
        getSupportDelegate().start(NewsCommentListDelegate.create(mNewsId));
    }

    /**发送评论*/
    @OnClick(R2.id.tv_send)
    void onSend() {
        // A logged-out user is sent to one-key login with the keyboard hidden first, and the typed
        // text stays in the box.
        if (!LoginManager.getLoginStatus()) {
            hideSoftKeyboard();
            LoginManager.onOneKeyLogin(getContext(), this);
        } else {
            if (TextUtils.isEmpty(etInfo.getText().toString())) {
                showLongToast(getString(R.string.please_into_info));
            } else {
                if (LoginManager.getLoginStatus()) {
                    // The button is greyed and made unclickable before the request so a second tap
                    // cannot post the same text again; a successful send and the error and failure
                    // paths of sendComment make it clickable again.
                    tvSend.setTextColor(getResources().getColor(R.color.line_color));
                    tvSend.setClickable(false);
                    sendComment();
                }
            }
        }
    }

    private NewsItemAdapter mAdapter;
    /**
     * Last guess_you_like response; the item click listener indexes into its data list with the
     * adapter position.
     */
    private GuessYouLikeEntity mLikeData;
    /**
     * Last parsed query_news response, kept even when its code is not "1"; onShare and the comment
     * counter read it.
     */
    private NewsDetailEntity mData;
    private String mNewsId;
    private String mNewsType;
    private Dialog mLoadDialog;

    /**
     * Read from the arguments, passed on to detail screens opened from here, and used to choose
     * the status bar style when this screen pauses or loses its view.
     */
    private boolean mParentIsBlack;
    /**
     * Comments posted since the article was last shown; added to the server's commentSize for
     * tvSayNum and reset to 0 by showNewsData.
     */
    private int mSentComments;


    @Override
    public Object setLayout() {
        return R.layout.delegate_news_detail;
    }

    /**
     * The bundle keys must match those read in onCreate; parentIsBlack is stored so the flag
     * travels on to screens opened from this one.
     */
    public static NewsDetailDelegate create(String newsId, String newsType, boolean parentIsBlack) {
        Bundle args = new Bundle();
        args.putString("news_id", newsId);
        args.putString("news_type", newsType);
        args.putBoolean("parent_is_black", parentIsBlack);
        NewsDetailDelegate delegate = new NewsDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the three fields keep their defaults: null id and type, and false for
        // parentIsBlack.
        if (args != null) {
            mNewsId = args.getString("news_id");
            mNewsType = args.getString("news_type");
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The header starts expanded, so the status bar starts with the same style the scroll
        // listener sets in its expanded branch.
        changeStatusBarTextImgColor(false);
        // initView must run before initGuessYouLike because it creates mLoadDialog, which
        // initGuessYouLike shows at once; initGuessYouLikeView must also run first so mAdapter
        // exists when the list response arrives.
        initView();
        initNewsData();
        initGuessYouLikeView();
        initGuessYouLike();
    }

    /**
     * 猜你喜欢
     */
    private void initGuessYouLikeView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mAdapter = new NewsItemAdapter(getContext());
        rlvMoreNews.setLayoutManager(llm);
        rlvMoreNews.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new NewsItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes mLikeData, so the adapter's list and mLikeData's
                // list must stay the same; the new screen inherits mParentIsBlack.
                getSupportDelegate().start(NewsDetailDelegate.create(mLikeData.getData().get(position).getUuid(),
                        mLikeData.getData().get(position).getType(), mParentIsBlack));
            }
        });
    }

    /**
     * 猜你喜欢
     */
    private void initGuessYouLike() {
        // This request and sendComment show the loading dialog; each of the three callbacks below
        // dismisses it.
        mLoadDialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The city comes from the stored selected_city preference, so the list follows whichever
        // city was picked there.
        params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPost(params, "guess_you_like", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadDialog.dismiss();
                Type type = new TypeToken<GuessYouLikeEntity>() {
                }.getType();
                Gson gson = new Gson();
                mLikeData = gson.fromJson(response, type);
                // A code other than "1" leaves the adapter as it was, but mLikeData has already
                // been replaced.
                if (mLikeData.getCode().equals("1")) {
                    mAdapter.setData(mLikeData.getData());
                    mAdapter.notifyDataSetChanged();

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadDialog.dismiss();
            }
        });
    }

    /**
     * 获取新闻详情
     */
    private void initNewsData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("newsId", mNewsId);
        params.put("type", mNewsType);
        // No loading dialog is shown here, and the error and failure callbacks do nothing, so a
        // failed request leaves the header and counters as laid out.
        HttpHelper.RestClientPost(params, "query_news", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Parsing and showNewsData share one try, so any exception from either, such as a
                // null code or null data, is caught and dropped.
                try {
                    Type type = new TypeToken<NewsDetailEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    mData = gson.fromJson(response, type);
                    if (mData.getCode().equals("1")) {
                        showNewsData(mData.getData());
                    }

                } catch (Exception e) {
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

    private void showNewsData(News news) {
        Glide.with(getContext())
                .load(news.getNewsImageUrl())
                .into(ivNewsPic);
        tvNewsTitle.setText(news.getNewsTitle());
        tvNewsDesc.setText(news.getNewsDesc());
        // newsContent is loaded as a URL rather than as HTML text.
        wvContent.loadUrl(news.getNewsContent());
        tvSendName.setText(news.getNewsCompany());
        tvSendDate.setText(news.getNewsReleaseTime());
        tvSeeNum.setText(String.valueOf(news.getNewsViews()));
        // Resetting the local count makes tvSayNum equal the server's commentSize after every
        // load, including reloads from onRefreshEvent; for example, 5 from the server and then two
        // sends shows 7 until the next load shows the server value again.
        mSentComments = 0;
        tvSayNum.setText(String.valueOf(news.getCommentSize()));
    }

    private void initView() {
        mLoadDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                System.out.println("==========>" + verticalOffset);
                if (ivNewsPic != null) {
                    // verticalOffset is 0 when fully expanded and grows more negative while
                    // collapsing; the fade starts only once the scroll has passed the whole image
                    // height.
                    if (verticalOffset * 1.0f < -ivNewsPic.getHeight()) {
                        tvTitle.setVisibility(View.VISIBLE);
                        // 0 ~ 1
                        float scale = Math.abs(verticalOffset + ivNewsPic.getHeight()) * (1.0f) / tbNews.getHeight();
                        System.out.println("==========>" + verticalOffset);
                        // Example: an image height of 600 and a toolbar height of 150 at offset
                        // -675 give |-675+600|/150 = 0.5, so title and toolbar are half opaque and
                        // the default bar half faded; at offset -800 the ratio is 1.33 and is
                        // clamped to 1.
                        if (scale > 1) {
                            scale = 1;
                        }
                        tvTitle.setAlpha(scale);
                        tbNews.setAlpha(scale);
                        linDefaultBar.setAlpha(1 - scale);
                        // The status bar style is set on every offset change in both branches, not
                        // only when the threshold is crossed.
                        changeStatusBarTextImgColor(true);
                    } else {
                        // At or above the threshold the toolbar and title are fully transparent,
                        // the title is made invisible, and the default bar is fully opaque.
                        tvTitle.setAlpha(0);
                        tbNews.setAlpha(0);
                        linDefaultBar.setAlpha(1);
                        changeStatusBarTextImgColor(false);
                        tvTitle.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                // The first edit while tvSend is gone swaps linSeeViews out for the send button.
                if (tvSend.getVisibility() == View.GONE) {
                    tvSend.setVisibility(View.VISIBLE);
                    linSeeViews.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Over 200 characters only a toast is shown; the button keeps whatever colour and
                // clickable state it had.
                if (editable.length() > 200) {
                    showLongToast(getString(R.string.can_not_more_then_200));
                } else if (editable.length() != 0) {
                    tvSend.setTextColor(getResources().getColor(R.color.theme_color));
                    tvSend.setClickable(true);
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.line_color));
                    tvSend.setClickable(false);
                }

                // Empty text, including the clear after a send, hides the send button and brings
                // linSeeViews back.
                if (editable.length() == 0) {
                    linSeeViews.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 评论
     */
    private void sendComment() {
        // The dialog covers the request; onSend has already disabled tvSend.
        mLoadDialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("newsId", mNewsId);
        // The text passes through StringUtil.replseJs before sending, and an empty replyUserId is
        // sent with every comment from this screen.
        params.put("commentContent", StringUtil.replseJs(etInfo.getText().toString()));
        params.put("replyUserId", "");
        HttpHelper.RestClientPost(params, "comment_information", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadDialog.dismiss();
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity baseEntity = new Gson().fromJson(response, type);
                if (baseEntity != null) {
                    if (baseEntity.getCode().equals("1")) {
                        showLongToast(getString(R.string.send_success));
                        // Clearing the box runs the TextWatcher at once, which greys, disables and
                        // hides tvSend; the red colour and clickable state set below therefore
                        // land on a hidden button.
                        etInfo.setText("");
                        hideSoftKeyboard();
                        // This changes only what is shown. mData is not updated; the number adds
                        // the comments sent since query_news last loaded.
                        if (mData != null && mData.getData() != null) {
                            mSentComments++;
                            tvSayNum.setText(String.valueOf(mData.getData().getCommentSize() + mSentComments));
                        }
                        tvSend.setTextColor(getResources().getColor(R.color.red_color));
                        tvSend.setClickable(true);
                    } else if (baseEntity.getCode().equals("1011")) {
                        LoginManager.onOneKeyLogin(getContext(), NewsDetailDelegate.this);
                    } else {
                        showLongToast(baseEntity.getMessage());
                        etInfo.setText("");
                    }
                } else {
                    // A null parse result only shows a toast, so tvSend stays disabled.
                    showLongToast("数据异常");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error and failure keep the typed text and make tvSend clickable again so the
                // user can retry.
                mLoadDialog.dismiss();
                tvSend.setTextColor(getResources().getColor(R.color.red_color));
                tvSend.setClickable(true);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadDialog.dismiss();
                tvSend.setTextColor(getResources().getColor(R.color.red_color));
                tvSend.setClickable(true);
            }
        });
    }


    /**
     * QQ分享回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQShareEvent event) {
        if (event != null) {
            // The event carries an activity result; the Tencent SDK decodes it and calls this
            // listener, which shows one toast each for complete, error and cancel.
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
     * 微信分享回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {
        if (event != null) {
            // The bundle's result entry is used directly as a string resource id for the toast.
            showShortToast(getContext(), getString(event.getData().getInt("result")));
        }
    }


    /**
     * 刷新回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only the article is reloaded; the guess-you-like list is not requested again.
        initNewsData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the life of this delegate, so the check keeps it from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps events arriving while this delegate
        // is stopped but not destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Losing the view hands the status bar back to the style chosen by mParentIsBlack, undoing
        // whatever the scroll listener last set.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same restore as onDestroyView, so it also applies when this delegate is only paused.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }


}
