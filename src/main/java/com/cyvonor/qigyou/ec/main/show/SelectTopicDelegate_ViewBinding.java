/*
 * Connects a SelectTopicDelegate to its view tree. The constructor looks up the topic list and
 * pull-to-refresh layout into the delegate's fields and wires the back view's click to onBack.
 * unbind later undoes both, and it may run only once.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class SelectTopicDelegate_ViewBinding implements Unbinder {
  private SelectTopicDelegate target;

  private View view2131296480;

  public SelectTopicDelegate_ViewBinding(final SelectTopicDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.rlvTopics = Utils.findRequiredViewAsType(source, R.id.rlv_topics, "field 'rlvTopics'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SelectTopicDelegate target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTopics = null;
    target.ptrLayout = null;

    // The listener captured the delegate passed to the constructor, so removing it stops the view
    // from keeping the delegate reachable.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
