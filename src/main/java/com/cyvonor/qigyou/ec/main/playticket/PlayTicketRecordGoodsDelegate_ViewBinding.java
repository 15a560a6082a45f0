/*
 * Binds PlayTicketRecordGoodsDelegate to its layout in the ButterKnife pattern. The constructor
 * looks up three views and assigns them to the delegate's fields, then wires four clickable views
 * to the delegate's handler methods through debouncing listeners. It keeps those four views so
 * unbind can detach their listeners, clear the fields and drop the target. unbind may run only
 * once per binding.
 */
package com.cyvonor.qigyou.ec.main.playticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class PlayTicketRecordGoodsDelegate_ViewBinding implements Unbinder {
    private PlayTicketRecordGoodsDelegate target;

    /**
     * The views that carry click listeners are kept so unbind can remove those listeners later.
     */
    private View view2384;
    private View view1211;
    private View view1129;
    private View view952;

    public PlayTicketRecordGoodsDelegate_ViewBinding(final PlayTicketRecordGoodsDelegate target, View source) {
        this.target = target;

        View view;
        // Each lookup is required; the description string names the field or method in the error
        // raised when the view is missing or has another type.
        target.tvPlayTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_play_ticket_num, "field 'tvPlayTicketNum'", AppCompatTextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
        target.rlvRecordList = Utils.findRequiredViewAsType(source, R.id.rlv_record_list, "field 'rlvRecordList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onRule'");
        view2384 = view;
        // The debouncing listener ignores a rapid second click, so one tap never starts two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_use_record, "method 'onUseRecord'");
        view1211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUseRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record_order, "method 'onRecordOrder'");
        view1129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecordOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        PlayTicketRecordGoodsDelegate target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlayTicketNum = null;
        target.tvStoreName = null;
        target.rlvRecordList = null;

        // Listeners are removed and references dropped so the views no longer hold the delegate
        // after unbinding.
        view2384.setOnClickListener(null);
        view2384 = null;
        view1211.setOnClickListener(null);
        view1211 = null;
        view1129.setOnClickListener(null);
        view1129 = null;
        view952.setOnClickListener(null);
        view952 = null;
    }
}
