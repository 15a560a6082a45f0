/*
 * Binds TopicDetaileDelegate's annotated fields to views under a given root and routes the back
 * icon's clicks to onBack, and unbind undoes both. The constructor does every lookup at once, so
 * each required id must exist in the inflated layout. unbind may run only once, because a second
 * call throws.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class TopicDetaileDelegate_ViewBinding implements Unbinder {
    private TopicDetaileDelegate target;

    private View ivBackView;

    public TopicDetaileDelegate_ViewBinding(final TopicDetaileDelegate target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the error
        // message names the field.
        target.tvTopicDetaile = Utils.findRequiredViewAsType(source, R.id.tv_topic_detile, "field 'tvTopicDetaile'", AppCompatTextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", AppCompatTextView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_topic_content, "field 'vpContent'", ViewPager.class);
        target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tl_types, "field 'tlTypes'", TabLayout.class);
        target.rlvbg = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'rlvbg'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        // Kept so unbind can remove the listener later.
        ivBackView = view;
        // The debouncing listener filters rapid repeat clicks before they reach onBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        TopicDetaileDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.tvTopicDetaile = null;
        target.ivBg = null;
        target.tvTopicTitle = null;
        target.vpContent = null;
        target.tlTypes = null;
        target.rlvbg = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
