/*
 * Shows one vote of a match with its picture, totals, a two-column grid of candidates and a
 * countdown to the vote's end, and lets the user vote or join. onCreate reads the vote and match
 * numbers that create stored in the arguments; onBindView then builds the grid and calls initData,
 * which posts a "vote" request and fills the views. Tapping a candidate posts a "voteRecord"
 * request and, on code "200", calls initData again to refresh everything. The countdown timers
 * live in a SparseArray shared by initData and cancelAllTimers, and the page pops itself once the
 * vote is over.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.match.FyMatchTicketEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchTicketPersonAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.recycler.DividerStaggerItemDecoration;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class FyMatchTicketDetailDelegate extends AtmosDelegate {

/**
 * Created in onCreate and null before it. The only key ever used is
 * linMatchJoinLastTime.hashCode(), so the map holds at most one timer.
 */
private SparseArray<CountDownTimer> countDownCounters;

@BindView(R2.id.iv_ticket_detail_pic)
AppCompatImageView ivTicketDetailPic = null;

@BindView(R2.id.rlv_ticket_info_list)
RecyclerView rlvTicketInfoList = null;

@BindView(R2.id.tv_join)
AppCompatTextView tvJoin = null;

@BindView(R2.id.tv_ticket_person_num)
AppCompatTextView tvTicketPersonNum = null;

@BindView(R2.id.tv_all_ticket_num)
AppCompatTextView tvAllTicketNum = null;

@BindView(R2.id.tv_visite)
AppCompatTextView tvVisite = null;

@BindView(R2.id.tv_time)
AppCompatTextView tvTime;

@BindView(R2.id.lin_match_join_last_time)
LinearLayoutCompat linMatchJoinLastTime = null;

private MatchTicketPersonAdapter mAdapter;

/**
 * Sent with the vote, voteRecord and rank requests, while mMatchNum below is only passed on to the
 * join page.
 */
private String mVoteNum;
private String mMatchNum;

/**
 * Last parsed vote response. The item click handler indexes its candidate list by adapter
 * position, so the adapter must hold the list from this same response.
 */
private FyMatchTicketEntity mData;

@OnClick(R2.id.iv_back)
void onBack() {
    // Timers are cancelled after popping so a running countdown cannot reach onFinish and pop a
    // second page.
    getSupportDelegate().pop();
    cancelAllTimers();
}

@OnClick(R2.id.iv_home)
void onHome() {
    final Bundle bundle = new Bundle();
    // Position 0 travels to listeners in a HomeEvent before the stack unwinds back to
    // EcBottomDelegate.
    bundle.putInt("position", 0);
    EventBus.getDefault().post(new HomeEvent(bundle));
    getSupportDelegate().popTo(EcBottomDelegate.class, false);
}

@OnClick(R2.id.iv_rank)
void onRank() {
    getSupportDelegate().start(FyMatchRankDelegate.create(mVoteNum));
}

/**
 * These argument keys must match the ones onCreate reads back.
 */
public static FyMatchTicketDetailDelegate create(String voteNum, String matchNum) {
    final Bundle args = new Bundle();
    args.putString("fy_match_vote_num", voteNum);
    args.putString("fy_match_num", matchNum);
    final FyMatchTicketDetailDelegate delegate = new FyMatchTicketDetailDelegate();
    delegate.setArguments(args);
    return delegate;
}


@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created here so it already exists when the vote response arrives and stores a timer.
    countDownCounters = new SparseArray<CountDownTimer>();
    Bundle bundle = getArguments();
    if (bundle != null) {
        mVoteNum = bundle.getString("fy_match_vote_num");
        mMatchNum = bundle.getString("fy_match_num");
    }

}

@Override
public Object setLayout() {
    return R.layout.delegate_fy_match_ticket_home;
}

@Override
public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    // Fixed picture shown until a successful response loads the vote's own image.
    Glide.with(getContext()).load("http://cdn.example/zxxx1080_378Icon/56329e35-4468-40f1-8c88-41c748ff5d26.png").into(ivTicketDetailPic);

    // initData's success callback fills mAdapter, which initRecycler creates.
    initData();
    initRecycler();
    initView();

}

private void initData() {
    WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
    // The request carries an empty "related" field, the vote number and the user id saved in
    // preferences.
    weakHashMap.put("related", "");
    weakHashMap.put("voteNum", mVoteNum);
    weakHashMap.put("userMark", AtmosPreference.getCustomStringPre("user_id"));

    HttpHelper.RestClientMatchPost(weakHashMap, "vote", new ISuccess() {
        @Override
        public void onSuccess(String response) {
            Type type = new TypeToken<FyMatchTicketEntity>() {
            }.getType();
            // Drops the response if the view has already been destroyed, since every step below
            // touches views.
            if (getView() == null) {
                return;
            }
            Gson gson = new Gson();
            mData = gson.fromJson(response, type);
            // Only code "200" counts as success. Any other code opens a dialog whose confirm
            // button also closes this page.
            if (mData.getCode().equals("200")) {
                Glide.with(getContext()).load(mData.getData().getVoteImgUrl()).fallback(R.mipmap.default_load_pic).into(ivTicketDetailPic);
                tvAllTicketNum.setText(mData.getData().getVoteTotal());
                tvTicketPersonNum.setText(mData.getData().getCandidateCount());
                tvVisite.setText(mData.getData().getVoteViews());
                mAdapter.setData(mData.getData().getVoteCandidateList(), mData.getData().getVoteCandidateNo());
                mAdapter.notifyDataSetChanged();

                // A reload after a vote reuses this key, so the old timer is cancelled before a
                // new one starts.
                final CountDownTimer counter = countDownCounters.get(linMatchJoinLastTime.hashCode());
                if (counter != null) {
                    counter.cancel();
                }
                // Remaining time is the parsed end time minus the server's curTime, not the device
                // clock. For example, an end at 10:00:00 with curTime 09:59:30 gives 30000 ms and
                // about 30 ticks at 1000 ms; zero or less shows the toast and pops at once.
                if (StringUtil.getStringToDateTimeNoT(mData.getData().getVoteEndTime()) - mData.getData().getCurTime() > 0) {
                    final CountDownTimer countTimer = new CountDownTimer(StringUtil.getStringToDateTimeNoT(mData.getData().getVoteEndTime()) - mData.getData().getCurTime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // TimeUtil writes the remaining milliseconds into tvTime on each tick.
                            TimeUtil.getTimeByLong(millisUntilFinished, tvTime);
                        }

                        @Override
                        public void onFinish() {
                            BaseDelegate.showLongToast("报名已结束");
                            getSupportDelegate().pop();
                        }
                    }.start();
                    // Stored under the same key so the next reload or cancelAllTimers can find and
                    // stop it.
                    countDownCounters.put(linMatchJoinLastTime.hashCode(), countTimer);
                } else {
                    BaseDelegate.showLongToast("报名已结束");
                    getSupportDelegate().pop();
                }

            } else {
                showErrorTipsDialog(mData.getMessage());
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

private void initView() {
    tvJoin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Logged-in users go to the join page for this match; others are sent to one-key login
            // with the parent delegate.
            if (LoginManager.getLoginStatus()) {
                getSupportDelegate().start(FyMatchJoinDelegate.create(mMatchNum));
            } else {
                LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
            }

        }
    });
}

private void initRecycler() {

    //这里的瀑布流指的是 视图的摆放方式 如果是3个的话就是一行三个的摆放 2是一行2个
    //第二个参数 是方向
    final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    mAdapter = new MatchTicketPersonAdapter(getContext());

    rlvTicketInfoList.setLayoutManager(manager);
    rlvTicketInfoList.setAdapter(mAdapter);

    //为recyclerview 添加分割线
    rlvTicketInfoList.addItemDecoration(new DividerStaggerItemDecoration(getContext()));

    mAdapter.setonItemClickListener(new MatchTicketPersonAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The loading indicator stays up until one of the three callbacks below stops it.
            LoaderUtils.showLoading(getContext());
            WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
            // The position indexes mData's candidate list.
            weakHashMap.put("candidateNo", mData.getData().getVoteCandidateList().get(position).getCandidateNo());
            weakHashMap.put("userMark", AtmosPreference.getCustomStringPre("user_id"));
            weakHashMap.put("voteNum", mVoteNum);
            HttpHelper.RestClientMatchPost(weakHashMap, "voteRecord", new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    LoaderUtils.stopLoading();
                    Type type = new TypeToken<BaseEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    BaseEntity data = gson.fromJson(response, type);
                    if (data.getCode().equals("200")) {
                        BaseDelegate.showLongToast("投票成功");
                        // Reloads the whole page so totals, candidates and the countdown reflect
                        // the new vote.
                        initData();
                    } else {
                        BaseDelegate.showLongToast(data.getMessage());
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
    });

}

/**
 * 提示
 */
private void showErrorTipsDialog(String errorInfo) {
    Dialog dialog;
    Window window;
    // Not cancellable, so only tvSure closes it, and that click also pops the page.
    dialog = new Dialog(getContext(), R.style.dialog);
    dialog.setCancelable(false);
    dialog.show();
    window = dialog.getWindow();
    window.setContentView(R.layout.dialog_error_tips);
    // Width is 80% of the screen, for example 864 px on a 1080 px screen; height wraps the
    // content.
    window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

    AppCompatTextView tvErrorInfo = window.findViewById(R.id.tv_error_info);
    AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);

    tvErrorInfo.setText(errorInfo);

    tvSure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            getSupportDelegate().pop();
        }
    });
}

/**
 * Returns early if onCreate has not run yet. Timers are only cancelled, not removed, so their
 * entries stay in the map.
 */
public void cancelAllTimers() {
    if (countDownCounters == null) {
        return;
    }
    int size = countDownCounters.size();
    for (int i = 0; i < size; i++) {
        CountDownTimer counter = countDownCounters.get(countDownCounters.keyAt(i));
        if (counter != null) {
            counter.cancel();
        }
    }
}

@Override
public void onDestroy() {
    super.onDestroy();
    // Stops any countdown so onFinish cannot pop a page after this delegate is destroyed.
    cancelAllTimers();
}
}
