/*
 * Connects a ShowDelegate to its view tree. It fills the toolbar, refresh layout, banner, list,
 * header image, name, add view and scroll view fields, and routes clicks on three views to
 * onAddShow, onPerson and onMessage through debouncing listeners. unbind nulls those fields and
 * detaches the listeners, and it throws if called a second time.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowDelegate_ViewBinding implements Unbinder {
  private ShowDelegate target;

  private View view2131296553;

  private View view2131296915;

  private View view2131296732;

  /**
   * source is the root searched for every id. The listeners call the delegate through the captured
   * final parameter, not through the target field.
   */
  public ShowDelegate_ViewBinding(final ShowDelegate target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tl_new_show, "field 'mToolbar'", Toolbar.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.rlvShowList = Utils.findRequiredViewAsType(source, R.id.rlv_show_list, "field 'rlvShowList'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    target.ivHeadTop = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'ivHeadTop'", AppCompatImageView.class);
    // ivAddShwo is both a field and the onAddShow click source, so it is found once and cast to
    // AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_show, "field 'ivAddShwo' and method 'onAddShow'");
    target.ivAddShwo = Utils.castView(view, R.id.iv_add_show, "field 'ivAddShwo'", AppCompatImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShow();
      }
    });
    target.svTop = Utils.findRequiredViewAsType(source, R.id.sv_top, "field 'svTop'", NestedScrollView.class);
    // The person and message views are only click sources and live only in this binding's fields,
    // which is why unbind clears them here.
    view = Utils.findRequiredView(source, R.id.lin_person, "method 'onPerson'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onMessage'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
  }

  @Override
  public void unbind() {
    ShowDelegate target = this.target;
    // A null target means unbind already ran; the exception stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the delegate keeps no view after release.
    target.mToolbar = null;
    target.ptrLayout = null;
    target.cbBanner = null;
    target.rlvShowList = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.ivHeadTop = null;
    target.ivAddShwo = null;
    target.svTop = null;

    // Detaching the listeners removes the views' references to the delegate captured in the
    // constructor.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
