/*
 * Assigns TopicDelegate's list and pull-to-refresh layout fields from the inflated view by id, and
 * unbind sets both back to null. A second unbind throws, because the target was already cleared.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class TopicDelegate_ViewBinding implements Unbinder {
    private TopicDelegate target;

    public TopicDelegate_ViewBinding(TopicDelegate target, View source) {
        this.target = target;

        // Both views must be present in the layout, because a missing or wrongly typed id fails
        // right here at bind time.
        target.rlvTopics = Utils.findRequiredViewAsType(source, R.id.rlv_topics, "field 'rlvTopics'", RecyclerView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TopicDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvTopics = null;
        target.ptrLayout = null;
    }
}
