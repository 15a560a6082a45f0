/*
 * Attaches QiDouListDelegate's annotated fields and click methods to views under a given root. The
 * constructor looks up each view by id, stores it in the delegate's fields, and then gives five
 * clickable views listeners that call onRule (from two ids), onBack, onGoToShopping and
 * onHowToGetQd. unbind reverses this: it sets every bound field to null and removes the five
 * listeners. It may run only once; a second call throws. Setting ptrLayout to null here is what
 * the delegate's network callbacks check for.
 */
package com.cyvonor.qigyou.ec.main.qidou;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QiDouListDelegate_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private QiDouListDelegate target;

    /**
     * The clickable views are kept so that unbind can detach their listeners later.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @UiThread
    public QiDouListDelegate_ViewBinding(final QiDouListDelegate target, View source) {
        this.target = target;

        View view;
        // Each required lookup names the field in the error it raises when the id is missing from
        // the layout or the view has a different type.
        target.rlvQdList = Utils.findRequiredViewAsType(source, R.id.rlv_qd_list, "field 'rlvQdList'", RecyclerView.class);
        target.tvQdNum = Utils.findRequiredViewAsType(source, R.id.tv_qd_num, "field 'tvQdNum'", androidx.appcompat.widget.AppCompatTextView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
        target.linHasNoList = Utils.findRequiredViewAsType(source, R.id.lin_has_no_list, "field 'linHasNoList'", LinearLayoutCompat.class);
        target.clQdListTop1 = Utils.findRequiredViewAsType(source, R.id.cl_qd_list_top_1, "field 'clQdListTop1'", ConstraintLayout.class);
        target.tvQdNum1 = Utils.findRequiredViewAsType(source, R.id.tv_qd_num_1, "field 'tvQdNum1'", androidx.appcompat.widget.AppCompatTextView.class);
        target.tvGoneTime1 = Utils.findRequiredViewAsType(source, R.id.tv_gone_time_1, "field 'tvGoneTime1'", androidx.appcompat.widget.AppCompatTextView.class);
        target.clQdListTop2 = Utils.findRequiredViewAsType(source, R.id.cl_qd_list_top_2, "field 'clQdListTop2'", ConstraintLayout.class);
        target.tvQdNum2 = Utils.findRequiredViewAsType(source, R.id.tv_qd_num_2, "field 'tvQdNum2'", androidx.appcompat.widget.AppCompatTextView.class);
        target.tvMoreTimeQdNum = Utils.findRequiredViewAsType(source, R.id.tv_more_time_qd_num, "field 'tvMoreTimeQdNum'", androidx.appcompat.widget.AppCompatTextView.class);
        target.tvLongGoneTime = Utils.findRequiredViewAsType(source, R.id.tv_long_gone_time, "field 'tvLongGoneTime'", AppCompatTextView.class);
        target.tvShortTimeQdNum = Utils.findRequiredViewAsType(source, R.id.tv_short_time_qd_num, "field 'tvShortTimeQdNum'", androidx.appcompat.widget.AppCompatTextView.class);
        target.tvShoreGoneTime = Utils.findRequiredViewAsType(source, R.id.tv_short_gone_time, "field 'tvShoreGoneTime'", androidx.appcompat.widget.AppCompatTextView.class);
        // Two separate rule icons both call onRule, so both are kept (view1 and view2).
        view = Utils.findRequiredView(source, R.id.iv_gone_time_1_rule, "method 'onRule'");
        view1 = view;
        // The debouncing listener filters out rapid repeated taps before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gone_time_2_rule, "method 'onRule'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_to_see, "method 'onGoToShopping'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoToShopping();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_how_to_get_qd, "method 'onHowToGetQd'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHowToGetQd();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local, checked, and then cleared, so a second unbind call finds
        // null and throws.
        QiDouListDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the delegate's bound views are null; its callbacks test ptrLayout for null
        // before touching the refresh layout.
        target.rlvQdList = null;
        target.tvQdNum = null;
        target.ptrLayout = null;
        target.linHasNoList = null;
        target.clQdListTop1 = null;
        target.tvQdNum1 = null;
        target.tvGoneTime1 = null;
        target.clQdListTop2 = null;
        target.tvQdNum2 = null;
        target.tvMoreTimeQdNum = null;
        target.tvLongGoneTime = null;
        target.tvShortTimeQdNum = null;
        target.tvShoreGoneTime = null;

        // Removing the listeners stops the views from keeping references to the delegate through
        // the anonymous listener classes.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
