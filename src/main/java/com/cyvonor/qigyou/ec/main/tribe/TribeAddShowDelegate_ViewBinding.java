/*
 * Binds TribeAddShowDelegate's view fields and click handlers to the views of its inflated layout
 * in the constructor, and undoes both in unbind. Each clickable view is kept in a private field so
 * unbind can detach its listener; tv_back and iv_tribe_topic get handlers but no delegate field.
 * Handlers use ButterKnife's DebouncingOnClickListener, which ignores repeated clicks in quick
 * succession.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TribeAddShowDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it was already
   * called.
   */
  private TribeAddShowDelegate target;

  private View viewSend;

  private View viewTribePic;

  private View viewTribeVideo;

  private View viewAddress;

  private View viewBack;

  private View viewTribeTopic;

  /**
   * source must be the delegate's root view. Every lookup is required, so a missing id or a wrong
   * view type throws IllegalStateException naming the field given in the description string.
   */
  public TribeAddShowDelegate_ViewBinding(final TribeAddShowDelegate target, View source) {
    this.target = target;

    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", AppCompatTextView.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_images, "field 'rlvImages'", RecyclerView.class);
    // Reused for each clickable lookup: the view is found once, cast into the delegate field,
    // remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSend'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    viewSend = view;
    // The listener reads the final constructor parameter target, not this.target, so it does not
    // depend on the field that unbind nulls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    target.mCommEditText = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mCommEditText'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tribe_pic, "field 'ivTribePic' and method 'onTribePic'");
    target.ivTribePic = Utils.castView(view, R.id.iv_tribe_pic, "field 'ivTribePic'", AppCompatImageView.class);
    viewTribePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTribePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tribe_video, "field 'ivTribeVideo' and method 'onTribeVideo'");
    target.ivTribeVideo = Utils.castView(view, R.id.iv_tribe_video, "field 'ivTribeVideo'", AppCompatImageView.class);
    viewTribeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTribeVideo();
      }
    });
    target.clBottomContent = Utils.findRequiredViewAsType(source, R.id.cl_bottom_content, "field 'clBottomContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onShowAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAddress();
      }
    });
    target.tvTribeTopic = Utils.findRequiredViewAsType(source, R.id.tv_tribe_topic, "field 'tvTribeTopic'", AppCompatTextView.class);
    // The back and topic views are located only to attach onBack and onTopicDelegate; the delegate
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tribe_topic, "method 'onTopicDelegate'");
    viewTribeTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicDelegate();
      }
    });
  }

  @Override
  public void unbind() {
    TribeAddShowDelegate target = this.target;
    // A second unbind fails fast because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the delegate's fields drops its view references; delegate code that reads them
    // after unbind sees null.
    target.tvTextNum = null;
    target.rlvImages = null;
    target.tvSend = null;
    target.mCommEditText = null;
    target.ivTribePic = null;
    target.ivTribeVideo = null;
    target.clBottomContent = null;
    target.tvAddress = null;
    target.tvTribeTopic = null;

    // Listeners are removed from the remembered views so the anonymous handlers, which capture the
    // delegate, are no longer reachable from the view tree.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewTribePic.setOnClickListener(null);
    viewTribePic = null;
    viewTribeVideo.setOnClickListener(null);
    viewTribeVideo = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTribeTopic.setOnClickListener(null);
    viewTribeTopic = null;
  }
}
