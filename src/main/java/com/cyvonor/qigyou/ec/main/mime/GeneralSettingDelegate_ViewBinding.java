/*
 * Binds tvCacheSize of GeneralSettingDelegate and routes clicks on the back arrow, the clean-info
 * row and the message-reminder row to OnBackClick, CleanInfo and onMessageSetting. unbind clears
 * the field and all three listeners and drops the target, so it can run only once.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class GeneralSettingDelegate_ViewBinding implements Unbinder {
  private GeneralSettingDelegate target;

  /**
   * Each of the three view fields is kept so unbind can remove that view's click listener.
   */
  private View view2131296571;

  private View view2131296779;

  private View view2131297039;

  public GeneralSettingDelegate_ViewBinding(final GeneralSettingDelegate target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the layout has no tv_cache_size or that view is not an
    // AppCompatTextView.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnBackClick'");
    view2131296571 = view;
    // Debounced, so a quick double tap on back does not call OnBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_clean_info, "method 'CleanInfo'");
    view2131296779 = view;
    // Debounced as well, which keeps a double tap from starting the cleanup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CleanInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_message_remind, "method 'onMessageSetting'");
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageSetting();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralSettingDelegate target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacheSize = null;

    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
  }
}
