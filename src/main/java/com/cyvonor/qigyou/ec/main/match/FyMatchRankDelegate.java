/*
 * Shows a vote ranking screen for the vote number passed to create. After the view is bound, it
 * posts that number and a search text to the "voteRank" endpoint. A successful response puts its
 * first three rows into three fixed podium slots and the rest into a RecyclerView list. Pressing
 * done or Enter in the search box reruns the same request with the typed text, which resets every
 * podium slot and replaces the list. The back area pops this delegate.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.match.FyMatchRankEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.match.adapter.MatchRankListAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class FyMatchRankDelegate extends AtmosDelegate {
  /**
   * Read from the arguments in onCreate and sent as "voteNum" on every request; stays null if the
   * delegate was built without arguments.
   */
  private String mVoteNum;
  @BindView(R2.id.rlv_rank)
  RecyclerView rlvRank = null;
  private MatchRankListAdapter mAdapter;
  /**
   * A new, empty list is made at the start of each request, and it is filled and handed to the
   * adapter only when a response with code 200 arrives.
   */
  private List<FyMatchRankEntity.Data> mLastData;

  @BindView(R2.id.iv_rank_first_head)
  CircleImageView ivRankFirstHead = null;
  @BindView(R2.id.tv_rank_first_name)
  AppCompatTextView tvRankFirstName = null;
  @BindView(R2.id.tv_rank_first_no)
  AppCompatTextView tvRankFirstNo = null;
  @BindView(R2.id.tv_rank_first_vote)
  AppCompatTextView tvRankFirstVote = null;

  @BindView(R2.id.iv_rank_second_head)
  CircleImageView ivRankSecondHead = null;
  @BindView(R2.id.tv_rank_second_name)
  AppCompatTextView tvRankSecondName = null;
  @BindView(R2.id.tv_rank_second_no)
  AppCompatTextView tvRankSecondNo = null;
  @BindView(R2.id.tv_rank_second_vote)
  AppCompatTextView tvRankSecondVote = null;

  @BindView(R2.id.iv_rank_third_head)
  CircleImageView ivRankThirdHead = null;
  @BindView(R2.id.tv_rank_third_name)
  AppCompatTextView tvRankThirdName = null;
  @BindView(R2.id.tv_rank_third_no)
  AppCompatTextView tvRankThirdNo = null;
  @BindView(R2.id.tv_rank_third_vote)
  AppCompatTextView tvRankThirdVote = null;
  @BindView(R2.id.et_search)
  AppCompatEditText etSearch = null;

  /**
   * Stores voteNum under "fy_match_vote_num", the same key onCreate reads back, so the number
   * reaches the delegate through its arguments.
   */
  public static FyMatchRankDelegate create(String voteNum) {
    final Bundle args = new Bundle();
    args.putString("fy_match_vote_num", voteNum);
    final FyMatchRankDelegate delegate = new FyMatchRankDelegate();
    delegate.setArguments(args); // 保存携带数据
    return delegate;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle args = getArguments();
    if (null != args) {
      mVoteNum = args.getString("fy_match_vote_num");
    }
  }

  @Override
  public Object setLayout() {
    return R.layout.delegate_fy_match_rank;
  }

  /**
   * The first load uses an empty search text. mAdapter is only assigned in initRecycler and the
   * success handler uses it, so initRecycler must have run before any response is handled.
   */
  @Override
  public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    initData("");
    initRecycler();
    initEditAction();
  }

  @OnClick(R2.id.lin_back)
  void onBack() {
    getSupportDelegate().pop();
  }

  private void initEditAction() {
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard's done action, or to a hardware Enter only on ACTION_DOWN. A key
        // press also sends ACTION_UP, so this check makes one press start one search.
        if ((actionId == EditorInfo.IME_ACTION_DONE) || ((null != event) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
          //搜索
          initData(v.getText().toString());
        }
        // Returning false reports the action as not consumed, so the editor's default handling
        // still runs.
        return false;
      }
    });
  }

  /**
   * "related" carries the search text exactly as typed, with no trimming. It is the empty string
   * on the first, unfiltered load.
   */
  private void initData(String related) {
    mLastData = new ArrayList<>();
    //请求参数获取
    final WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("related", related);
    params.put("voteNum", mVoteNum);

    HttpHelper.RestClientMatchPost(params, "voteRank", new ISuccess() {
      @Override
      public void onSuccess(String response) {
        // A response can arrive after unbind has set the bound fields to null, or after the
        // delegate has left its context. In either case no view is touched.
        if (getContext() == null || ivRankFirstHead == null) {
          return;
        }
        final Type type = new TypeToken<FyMatchRankEntity>() {
        }.getType();
        final Gson gson = new Gson();
        final FyMatchRankEntity entity = gson.fromJson(response, type);
        // The code is compared as a string. For any other code the podium and the adapter keep
        // what they showed before.
        if (entity.getCode().equals("200")) {//端口成功返回数据 做具体业务处理

          // fill the top three places, as far as the result reaches
          clearSlot(ivRankFirstHead, tvRankFirstName, tvRankFirstNo, tvRankFirstVote);
          clearSlot(ivRankSecondHead, tvRankSecondName, tvRankSecondNo, tvRankSecondVote);
          clearSlot(ivRankThirdHead, tvRankThirdName, tvRankThirdNo, tvRankThirdVote);
          // The branches choose by size: exactly 1 row fills the first slot, exactly 2 fill the
          // first two, and 3 or more fill all three. With 0 rows no branch runs and all slots stay
          // cleared. For example, after a full load, a search that returns 2 rows leaves the third
          // slot empty.
          if (entity.getData().size() >= 1 && entity.getData().size() < 2) {
            // Podium slots are filled by list position 0, 1 and 2. Slots without an entry are
            // cleared above.
            Glide.with(getContext()).load(entity.getData().get(0).getImg()).fallback(R.mipmap.default_head_photo).into(ivRankFirstHead);
            tvRankFirstName.setText(entity.getData().get(0).getName());
            tvRankFirstNo.setText("No:" + entity.getData().get(0).getCandidateNo());
            // The number line gets a "No:" prefix, and the vote total is followed by 票.
            tvRankFirstVote.setText(entity.getData().get(0).getcTotal() + "票");
          } else if (entity.getData().size() >= 1 && entity.getData().size() < 3) {
            // Glide's fallback shows the default head photo when the image model is null.
            Glide.with(getContext()).load(entity.getData().get(0).getImg()).fallback(R.mipmap.default_head_photo).into(ivRankFirstHead);
            tvRankFirstName.setText(entity.getData().get(0).getName());
            tvRankFirstNo.setText("No:" + entity.getData().get(0).getCandidateNo());
            tvRankFirstVote.setText(entity.getData().get(0).getcTotal() + "票");

            Glide.with(getContext()).load(entity.getData().get(1).getImg()).fallback(R.mipmap.default_head_photo).into(ivRankSecondHead);
            tvRankSecondName.setText(entity.getData().get(1).getName());
            tvRankSecondNo.setText("No:" + entity.getData().get(1).getCandidateNo());
            tvRankSecondVote.setText(entity.getData().get(1).getcTotal() + "票");
          } else if (entity.getData().size() >= 3) {
            Glide.with(getContext()).load(entity.getData().get(0).getImg()).fallback(R.mipmap.default_head_photo).into(ivRankFirstHead);
            tvRankFirstName.setText(entity.getData().get(0).getName());
            tvRankFirstNo.setText("No:" + entity.getData().get(0).getCandidateNo());
            tvRankFirstVote.setText(entity.getData().get(0).getcTotal() + "票");

            Glide.with(getContext()).load(entity.getData().get(1).getImg()).fallback(R.mipmap.default_head_photo).into(ivRankSecondHead);
            tvRankSecondName.setText(entity.getData().get(1).getName());
            tvRankSecondNo.setText("No:" + entity.getData().get(1).getCandidateNo());
            tvRankSecondVote.setText(entity.getData().get(1).getcTotal() + "票");

            Glide.with(getContext()).load(entity.getData().get(2).getImg()).fallback(R.mipmap.default_head_photo).into(ivRankThirdHead);
            tvRankThirdName.setText(entity.getData().get(2).getName());
            tvRankThirdNo.setText("No:" + entity.getData().get(2).getCandidateNo());
            tvRankThirdVote.setText(entity.getData().get(2).getcTotal() + "票");
          }
          // the list shows everyone below the top three
          int position = 0;
          for (FyMatchRankEntity.Data data : entity.getData()) {
            // Rows on the podium positions are excluded, and so are rows with rank string 1, 2
            // or 3.
            if (position++ >= 3 && !data.getRank().equals("1") && !data.getRank().equals("2") && !data.getRank().equals("3")) {
              mLastData.add(data);
            }
          }
          // Hands the adapter the new list and asks it to rebind every row. An empty result
          // empties the list view.
          mAdapter.setData(mLastData);
          mAdapter.notifyDataSetChanged();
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
   * LinearLayoutManager lays the rows out vertically. The adapter made here stays in mAdapter so
   * later responses can update it.
   */
  private void initRecycler() {
    final LinearLayoutManager manager = new LinearLayoutManager(getContext());
    mAdapter = new MatchRankListAdapter(getContext());
    rlvRank.setLayoutManager(manager);
    rlvRank.setAdapter(mAdapter);
  }

  /**
   * Returns one podium slot to its empty state. Glide's clear runs first to cancel any load still
   * pending for that head view from an earlier response, so that a late image does not replace the
   * default photo set next.
   */
  private void clearSlot(CircleImageView head, AppCompatTextView name, AppCompatTextView no, AppCompatTextView vote) {
    Glide.with(getContext()).clear(head);
    head.setImageResource(R.mipmap.default_head_photo);
    name.setText("");
    no.setText("");
    vote.setText("");
  }
}
