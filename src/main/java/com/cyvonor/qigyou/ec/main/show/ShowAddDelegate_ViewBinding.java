/*
 * Connects a ShowAddDelegate to its view tree. The constructor fills the editor, counter, image
 * list, tip list and other view fields. It also sets debouncing click listeners that forward to
 * onShowAddress, onShowCity, onSend, onBack and onTopicDelegate. Views that are both fields and
 * click sources are found once and then cast, while the back and topic views are kept only for
 * their listeners. unbind clears every field and listener and may run only once.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.widget.CommEditText;

public class ShowAddDelegate_ViewBinding implements Unbinder {
  private ShowAddDelegate target;

  /**
   * Each stored view holds a click source so unbind can detach its listener; the back and topic
   * views are reachable from nowhere else here.
   */
  private View view2131297677;

  private View view2131297631;

  private View view2131297606;

  private View view2131296480;

  private View view2131297249;

  public ShowAddDelegate_ViewBinding(final ShowAddDelegate target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, so fields bound after a failing lookup stay unset.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", AppCompatTextView.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_imags, "field 'rlvImages'", RecyclerView.class);
    target.rlvTips = Utils.findRequiredViewAsType(source, R.id.rlv_tips, "field 'rlvTips'", RecyclerView.class);
    // findRequiredView fails with the quoted description if the id is missing. castView then
    // checks the type for the field, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_show_city, "field 'tvShowCity' and method 'onShowAddress'");
    target.tvShowCity = Utils.castView(view, R.id.tv_show_city, "field 'tvShowCity'", AppCompatTextView.class);
    view2131297677 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post runs, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_close_address, "field 'tvOpenCloseAddress' and method 'onShowCity'");
    target.tvOpenCloseAddress = Utils.castView(view, R.id.tv_open_close_address, "field 'tvOpenCloseAddress'", AppCompatTextView.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSend'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    target.mCommEditText = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mCommEditText'", CommEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The topic view is only a click source, so the delegate gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_connect_topic, "method 'onTopicDelegate'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicDelegate();
      }
    });
  }

  @Override
  public void unbind() {
    ShowAddDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of touching the views again.
    this.target = null;

    // Nulling the delegate's fields stops it from holding these views once the binding is
    // released.
    target.etContent = null;
    target.tvTextNum = null;
    target.rlvImages = null;
    target.rlvTips = null;
    target.tvShowCity = null;
    target.tvOpenCloseAddress = null;
    target.tvSend = null;
    target.mCommEditText = null;

    // Each anonymous listener captured the delegate, so removing it breaks the path from the views
    // back to the delegate.
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
  }
}
