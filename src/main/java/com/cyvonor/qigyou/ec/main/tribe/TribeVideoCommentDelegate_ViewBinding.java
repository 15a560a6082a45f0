/*
 * Fills three view fields of the delegate from its inflated layout in the constructor, and takes
 * them back through unbind; after unbind those fields read null.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout, the comment list and the empty-comment view. unbind clears them and
 * throws if it is called a second time.
 */
public class TribeVideoCommentDelegate_ViewBinding implements Unbinder {
  private TribeVideoCommentDelegate target;

  public TribeVideoCommentDelegate_ViewBinding(TribeVideoCommentDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout without these views fails here, at bind time, rather than on first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvCommentList = Utils.findRequiredViewAsType(source, R.id.rlv_comment_list, "field 'rlvCommentList'", RecyclerView.class);
    target.linNoComment = Utils.findRequiredViewAsType(source, R.id.lin_no_comment, "field 'linNoComment'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    TribeVideoCommentDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind reach the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.rlvCommentList = null;
    target.linNoComment = null;
  }
}
