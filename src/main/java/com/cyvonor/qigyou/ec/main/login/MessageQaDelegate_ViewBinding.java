/*
 * Connects the help page's back button and its two service rows to the onBack, onQQ and onPhone
 * click handlers of MessageQaDelegate, and removes those links on unbind. The constructor looks up
 * each required view in the source layout, keeps it in a field and attaches a debouncing listener.
 * unbind later detaches each listener and clears each field.
 */
package com.cyvonor.qigyou.ec.main.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageQaDelegate_ViewBinding implements Unbinder {
  private MessageQaDelegate target;

  private View view2131296569;

  private View view2131296980;

  private View view2131296979;

  public MessageQaDelegate_ViewBinding(final MessageQaDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, so the binding cannot be built on a
    // layout that is missing any of the three views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_service_qq, "method 'onQQ'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_service_phone, "method 'onPhone'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is rejected, because the view fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
  }
}
