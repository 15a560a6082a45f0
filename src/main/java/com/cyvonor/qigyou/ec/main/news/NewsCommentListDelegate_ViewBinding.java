/*
 * Connects NewsCommentListDelegate to its layout in ButterKnife's generated form. The constructor
 * looks up each required view by id, assigns it to the delegate's fields and hooks the send and
 * back clicks. unbind reverses all of this and can succeed only once.
 */
package com.cyvonor.qigyou.ec.main.news;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class NewsCommentListDelegate_ViewBinding implements Unbinder {
  private NewsCommentListDelegate target;

  private View viewSend;

  private View viewBack;

  public NewsCommentListDelegate_ViewBinding(final NewsCommentListDelegate target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent under source; the description string names the
    // field in that error.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.rlvCommentList = Utils.findRequiredViewAsType(source, R.id.rlv_comment_list, "field 'rlvCommentList'", RecyclerView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", AppCompatEditText.class);
    View view;
    // tv_send is both a field and a click target, so it is looked up once, cast for the field and
    // kept in viewSend for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSend'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    viewSend = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    target.linNoComment = Utils.findRequiredViewAsType(source, R.id.lin_no_comment, "field 'linNoComment'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    NewsCommentListDelegate target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.rlvCommentList = null;
    target.etInfo = null;
    target.tvSend = null;
    target.linNoComment = null;

    // Removing the click listeners stops the views from calling back into the delegate after
    // unbind.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
