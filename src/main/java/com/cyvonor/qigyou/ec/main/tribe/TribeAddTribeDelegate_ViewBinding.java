/*
 * Binds the add-tribe-post screen's views into a TribeAddTribeDelegate and routes their clicks to
 * its handlers, following ButterKnife's Unbinder contract. The constructor finds each view in the
 * source layout and stores it in the delegate's field. For each clickable view it also attaches a
 * DebouncingOnClickListener and keeps that view in a private field. unbind() reverses both steps,
 * so it must run once, after the constructor, and never again.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.xrichtext.RichTextEditor;

import de.hdodenhof.circleimageview.CircleImageView;

public class TribeAddTribeDelegate_ViewBinding implements Unbinder {
  /**
   * This is the delegate whose fields are filled. unbind() sets it to null, which is how a second
   * unbind call is detected.
   */
  private TribeAddTribeDelegate target;

  /**
   * These views got click listeners and are kept only so unbind() can detach them. The cancel and
   * tribes views have no matching field on the delegate, so these fields are their only references
   * here.
   */
  private View picClickView;
  private View videoClickView;
  private View sendClickView;
  private View addressClickView;
  private View pageImgClickView;
  private View delPageImgClickView;
  private View cancelClickView;
  private View tribesClickView;

  public TribeAddTribeDelegate_ViewBinding(final TribeAddTribeDelegate target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has another type. The quoted text only names the member in that error message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", RichTextEditor.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener get the same object.
    view = Utils.findRequiredView(source, R.id.iv_tribe_pic, "field 'ivTribePic' and method 'onPic'");
    target.ivTribePic = Utils.castView(view, R.id.iv_tribe_pic, "field 'ivTribePic'", AppCompatImageView.class);
    picClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onPic
    // twice. Each listener holds the final target, which is why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tribe_video, "field 'ivTribeVideo' and method 'onVideo'");
    target.ivTribeVideo = Utils.castView(view, R.id.iv_tribe_video, "field 'ivTribeVideo'", AppCompatImageView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo();
      }
    });
    target.clBottomContent = Utils.findRequiredViewAsType(source, R.id.cl_bottom_content, "field 'clBottomContent'", ConstraintLayout.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_images, "field 'rlvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSend'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onShowAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAddress();
      }
    });
    target.tvTribeTopic = Utils.findRequiredViewAsType(source, R.id.tv_tribe_topic, "field 'tvTribeTopic'", AppCompatTextView.class);
    target.rlPage = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_page_img, "field 'ivPageImg' and method 'onPageImg'");
    target.ivPageImg = Utils.castView(view, R.id.iv_page_img, "field 'ivPageImg'", CircleImageView.class);
    pageImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_page_img, "field 'ivDelPageImg' and method 'onDelPageImg'");
    target.ivDelPageImg = Utils.castView(view, R.id.iv_del_page_img, "field 'ivDelPageImg'", AppCompatImageView.class);
    delPageImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelPageImg();
      }
    });
    // Cancel is a click target only, and no delegate field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tribe_tribes, "method 'onTribes'");
    tribesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTribes();
      }
    });
  }

  @Override
  public void unbind() {
    // The delegate is copied to a local before the field is nulled, so the rest of the method can
    // still clear the delegate's views after this.target is null.
    TribeAddTribeDelegate target = this.target;
    // A second unbind() fails fast here instead of hitting a NullPointerException on the click
    // views that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etInput = null;
    target.ivTribePic = null;
    target.ivTribeVideo = null;
    target.clBottomContent = null;
    target.rlvImages = null;
    target.tvSend = null;
    target.tvAddress = null;
    target.tvTribeTopic = null;
    target.rlPage = null;
    target.ivPageImg = null;
    target.ivDelPageImg = null;

    // Removing each listener drops that anonymous listener's reference to the delegate, so a view
    // that outlives the delegate no longer keeps it reachable.
    picClickView.setOnClickListener(null);
    picClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    pageImgClickView.setOnClickListener(null);
    pageImgClickView = null;
    delPageImgClickView.setOnClickListener(null);
    delPageImgClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    tribesClickView.setOnClickListener(null);
    tribesClickView = null;
  }
}
