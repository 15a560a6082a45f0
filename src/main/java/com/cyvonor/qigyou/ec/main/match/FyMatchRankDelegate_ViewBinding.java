/*
 * Connects the rank delegate's annotated fields to the views of its inflated layout and sends
 * clicks on the back area to onBack. The constructor looks up each view by id in source, and a
 * lookup throws if the id is missing or the view has another type. unbind reverses this: it sets
 * the fields back to null, which the delegate's response handler checks before touching views, and
 * it removes the click listener. A binding can be unbound once; a second unbind throws.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FyMatchRankDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private FyMatchRankDelegate target;

  /**
   * Held only so that unbind can remove the click listener set below.
   */
  private View linBackView;

  @UiThread
  public FyMatchRankDelegate_ViewBinding(final FyMatchRankDelegate target, View source) {
    this.target = target;

    View view;
    // The string argument names the field and is used only in the exception message when the view
    // cannot be found or cast.
    target.rlvRank = Utils.findRequiredViewAsType(source, R.id.rlv_rank, "field 'rlvRank'", RecyclerView.class);
    target.ivRankFirstHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_first_head, "field 'ivRankFirstHead'", CircleImageView.class);
    target.tvRankFirstName = Utils.findRequiredViewAsType(source, R.id.tv_rank_first_name, "field 'tvRankFirstName'", AppCompatTextView.class);
    target.tvRankFirstNo = Utils.findRequiredViewAsType(source, R.id.tv_rank_first_no, "field 'tvRankFirstNo'", AppCompatTextView.class);
    target.tvRankFirstVote = Utils.findRequiredViewAsType(source, R.id.tv_rank_first_vote, "field 'tvRankFirstVote'", AppCompatTextView.class);
    target.ivRankSecondHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_second_head, "field 'ivRankSecondHead'", CircleImageView.class);
    target.tvRankSecondName = Utils.findRequiredViewAsType(source, R.id.tv_rank_second_name, "field 'tvRankSecondName'", AppCompatTextView.class);
    target.tvRankSecondNo = Utils.findRequiredViewAsType(source, R.id.tv_rank_second_no, "field 'tvRankSecondNo'", AppCompatTextView.class);
    target.tvRankSecondVote = Utils.findRequiredViewAsType(source, R.id.tv_rank_second_vote, "field 'tvRankSecondVote'", AppCompatTextView.class);
    target.ivRankThirdHead = Utils.findRequiredViewAsType(source, R.id.iv_rank_third_head, "field 'ivRankThirdHead'", CircleImageView.class);
    target.tvRankThirdName = Utils.findRequiredViewAsType(source, R.id.tv_rank_third_name, "field 'tvRankThirdName'", AppCompatTextView.class);
    target.tvRankThirdNo = Utils.findRequiredViewAsType(source, R.id.tv_rank_third_no, "field 'tvRankThirdNo'", AppCompatTextView.class);
    target.tvRankThirdVote = Utils.findRequiredViewAsType(source, R.id.tv_rank_third_vote, "field 'tvRankThirdVote'", AppCompatTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onBack'");
    linBackView = view;
    // The debouncing listener ignores clicks that follow an accepted one too quickly, so a quick
    // double tap calls onBack once instead of popping twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FyMatchRankDelegate target = this.target;
    // target is copied to a local and the field is cleared before any field is reset, so a later
    // call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRank = null;
    target.ivRankFirstHead = null;
    target.tvRankFirstName = null;
    target.tvRankFirstNo = null;
    target.tvRankFirstVote = null;
    target.ivRankSecondHead = null;
    target.tvRankSecondName = null;
    target.tvRankSecondNo = null;
    target.tvRankSecondVote = null;
    target.ivRankThirdHead = null;
    target.tvRankThirdName = null;
    target.tvRankThirdNo = null;
    target.tvRankThirdVote = null;
    target.etSearch = null;

    // The anonymous listener captures target. Removing it means the back view no longer keeps the
    // delegate reachable.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
