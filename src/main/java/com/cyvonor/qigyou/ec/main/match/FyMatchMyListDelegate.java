/*
 * Shows the signed-up user's own matches in pages of 10 rows. A pull-down refresh (also started
 * once when the view is bound) loads page 1 and replaces the list, while a pull-up loads the next
 * page and appends it. The pages counter holds the page being shown and goes back one step when a
 * load-more request fails. Rows open the sign-up details, and a promotion button opens a confirm
 * dialog that posts "updatePromotionInfo" and then reloads page 1.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.cyvonor.qigyou.ec.entity.match.FyMatchInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.match.adapter.MyMatchAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 功能描述：我的赛事列表
 */
public class FyMatchMyListDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_my_match)
    RecyclerView rlvMyMatch;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout;

    private MyMatchAdapter mMyMatchAdapter;
    /**
     * The list shown by the adapter and indexed by the click handlers; created in initPtrLayout
     * before the first refresh runs.
     */
    private List<FyMatchInfoEntity.MatchInfo> mMyMatchData;
    /**
     * Page last requested; 1 after a refresh, raised by each load-more, lowered again by
     * finishRequest when a load-more fails.
     */
    private int pages;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_my_match;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
        initPtrLayout();
        // Starts the refresh listener's refresh path, so the first page loads through the same
        // code as a manual pull-down.
        ptrLayout.autoRefresh();
    }

    private void initPtrLayout() {
        mMyMatchData = new ArrayList<>();
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pages = 1;
                mMyMatchData.clear();
                initShowData(pages);
            }

            @Override
            public void loadMore() {
                pages++;
                initShowData(pages);
            }
        });
    }

    /**
     * The page is passed in and captured by the callbacks, so each response is handled as page 1
     * or a later page according to its own request, even if pages has changed since.
     */
    private void initShowData(int page) {
        WeakHashMap<String, Object> mParams = new WeakHashMap<>();
        mParams.put("userMark", AtmosPreference.getCustomStringPre("user_id"));
        mParams.put("page", page);
        // Ten rows per page; for example page 3 asks for rows 21 to 30, if the server pages that
        // way.
        mParams.put("rows", "10");
        HttpHelper.RestClientMatchPost(mParams, "getSignUpList", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<FyMatchInfoEntity>() {}.getType();
                final FyMatchInfoEntity mData = new Gson().fromJson(response, type);
                try {
                    if (page == 1) {
                        ptrLayout.finishRefresh();
                        // Page 1 replaces the list with the response, using an empty list when the
                        // data is null, so the adapter never holds null.
                        mMyMatchData = mData.getData() != null ? mData.getData() : new ArrayList<>();
                    } else {
                        ptrLayout.finishLoadMore();
                        // Later pages append only non-empty results, so reaching the end leaves
                        // the list as it is.
                        if (mData.getData() != null && mData.getData().size() > 0) {
                            mMyMatchData.addAll(mData.getData());
                        }
                    }
                    mMyMatchAdapter.setData(mMyMatchData);
                    mMyMatchAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {

                }
            }
        }, new IError() {
            // Error and failure end the spinner; the shown list does not change.
            @Override
            public void onError(int code, String msg) {
                finishRequest(page);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishRequest(page);
            }
        });
    }

    /**
     * Ends whichever animation matches the page. For a failed load-more it also steps pages back,
     * so after pages goes from 2 to 3 and the request fails, pages is 2 again and the next pull-up
     * asks for page 3 once more.
     */
    private void finishRequest(int page) {
        // The views are null once unbound, so a late callback does nothing.
        if (ptrLayout == null) {
            return;
        }
        if (page == 1) {
            ptrLayout.finishRefresh();
        } else {
            ptrLayout.finishLoadMore();
            pages--;
        }
    }

    private void initRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mMyMatchAdapter = new MyMatchAdapter(getContext());
        rlvMyMatch.setAdapter(mMyMatchAdapter);
        rlvMyMatch.setLayoutManager(manager);

        mMyMatchAdapter.setonItemClickListener(new MyMatchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getSupportDelegate().start(FyMatchJoinInfoDelegate.create(mMyMatchData.get(position).getRecordNumber(),
                        mMyMatchData.get(position).getMatchImg(),mMyMatchData.get(position).getRecordNumber()));
            }

            @Override
            public void onPromotionClick(View view, int position) {
                // "0" only shows a toast; "1" opens the confirm dialog; any other value does
                // nothing.
                if (mMyMatchData.get(position).getSendNotice().equals("0")) {
                    BaseDelegate.showLongToast("您还未晋级比赛");
                } else if (mMyMatchData.get(position).getSendNotice().equals("1")) {
                    showPromotionDialog(view, position);
                }
            }
        });
    }

    private void showPromotionDialog(final View itemView, final int i) {
        // Read before the dialog opens, so the request targets the tapped entry even if a reload
        // changes the list meanwhile.
        final String recordNumber = mMyMatchData.get(i).getRecordNumber();

        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        // The dialog is shown before its window content is set and sized.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_update_promotion);
        // Width is 80% of the screen, truncated; for example 1080 px gives 864 px, and the height
        // wraps the content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvSure = window.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final WeakHashMap<String, Object> paramsPromotion = new WeakHashMap<>();
                paramsPromotion.put("recordNumber", recordNumber);
                // The record number and isParticipate "0" are the only fields sent with this
                // request.
                paramsPromotion.put("isParticipate", "0");

                HttpHelper.RestClientMatchPost(paramsPromotion, "updatePromotionInfo", new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // On success the tapped row turns gray, page 1 reloads, and initRecycler
                        // builds a new adapter for the list.
                        itemView.setBackgroundResource(R.drawable.round_corner_50dp_gary_bg);
                        pages = 1;
                        initShowData(1);
                        initRecycler();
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
                // Dismissed as soon as the request is sent, without waiting for its result; error
                // and failure leave the screen unchanged.
                dialog.dismiss();
            }
        });
    }
}
