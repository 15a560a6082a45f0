/*
 * Binds the views of a TribeHomeSquareDelegate. The constructor finds each view by id in the
 * source view, casts it into a field of the target, and gives four views debounced click listeners
 * that call the target's handler methods. Each clickable view is also kept in a field here, so
 * that unbind can detach its listener later. unbind clears the target's view fields and these
 * listeners, and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TribeHomeSquareDelegate_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null value is how a repeated unbind is detected.
   */
  private TribeHomeSquareDelegate target;

  /**
   * These views are held only so that unbind can remove their listeners.
   */
  private View tvHotDescView;
  private View ivHotImgView;
  private View tvTopicView;
  private View showMoreView;

  public TribeHomeSquareDelegate_ViewBinding(final TribeHomeSquareDelegate target, View source) {
    this.target = target;

    View view;
    target.rlvShowList = Utils.findRequiredViewAsType(source, R.id.rlv_show_list, "field 'rlvShowList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_hot_desc and iv_hot_img both call onTopicDetail, so tapping the text or the image runs
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_hot_desc, "field 'tvHotDesc' and method 'onTopicDetail'");
    target.tvHotDesc = Utils.castView(view, R.id.tv_hot_desc, "field 'tvHotDesc'", AppCompatTextView.class);
    tvHotDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hot_img, "field 'ivHotImg' and method 'onTopicDetail'");
    target.ivHotImg = Utils.castView(view, R.id.iv_hot_img, "field 'ivHotImg'", AppCompatImageView.class);
    ivHotImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onTopicList'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", AppCompatTextView.class);
    tvTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicList();
      }
    });
    target.tvPersonIn = Utils.findRequiredViewAsType(source, R.id.tv_person_in, "field 'tvPersonIn'", AppCompatTextView.class);
    target.clTopContent = Utils.findRequiredViewAsType(source, R.id.cl_top_content, "field 'clTopContent'", ConstraintLayout.class);
    // tv_show_more is looked up only for its click listener, and no field of the target receives
    // it.
    view = Utils.findRequiredView(source, R.id.tv_show_more, "method 'onShowMore'");
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local because the field is nulled before the target's fields are
    // cleared.
    TribeHomeSquareDelegate target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvShowList = null;
    target.refreshLayout = null;
    target.tvHotDesc = null;
    target.ivHotImg = null;
    target.tvTopic = null;
    target.tvPersonIn = null;
    target.clTopContent = null;

    // Removing each listener drops the anonymous listener's reference to the target.
    tvHotDescView.setOnClickListener(null);
    tvHotDescView = null;
    ivHotImgView.setOnClickListener(null);
    ivHotImgView = null;
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
