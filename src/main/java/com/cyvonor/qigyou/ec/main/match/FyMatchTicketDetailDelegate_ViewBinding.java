/*
 * Wires FyMatchTicketDetailDelegate to its layout: the constructor finds eight views in the root
 * view and stores them in the delegate's fields, and hooks three image views to onBack, onHome and
 * onRank. unbind undoes both steps and may run only once per binding.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class FyMatchTicketDetailDelegate_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks a binding that is already cleared.
     */
    private FyMatchTicketDetailDelegate target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0b006c;
    private View view7f0b01a8;
    private View view7f0b01c7;

    @UiThread
    public FyMatchTicketDetailDelegate_ViewBinding(final FyMatchTicketDetailDelegate target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from the layout or the view
        // has another type, so the layout must contain all eight ids.
        target.ivTicketDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_ticket_detail_pic, "field 'ivTicketDetailPic'", AppCompatImageView.class);
        target.rlvTicketInfoList = Utils.findRequiredViewAsType(source, R.id.rlv_ticket_info_list, "field 'rlvTicketInfoList'", RecyclerView.class);
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", AppCompatTextView.class);
        target.tvTicketPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_person_num, "field 'tvTicketPersonNum'", AppCompatTextView.class);
        target.tvAllTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_all_ticket_num, "field 'tvAllTicketNum'", AppCompatTextView.class);
        target.tvVisite = Utils.findRequiredViewAsType(source, R.id.tv_visite, "field 'tvVisite'", AppCompatTextView.class);
        target.linMatchJoinLastTime = Utils.findRequiredViewAsType(source, R.id.lin_match_join_last_time, "field 'linMatchJoinLastTime'", LinearLayoutCompat.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view7f0b006c = view;
        // DebouncingOnClickListener ignores a repeat click that arrives too quickly, which keeps a
        // double tap from popping two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onHome'");
        view7f0b01a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onRank'");
        view7f0b01c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRank();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FyMatchTicketDetailDelegate target = this.target;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The delegate's view fields are cleared so the old view tree can be released while the
        // delegate lives on.
        this.target = null;

        target.ivTicketDetailPic = null;
        target.rlvTicketInfoList = null;
        target.tvJoin = null;
        target.tvTicketPersonNum = null;
        target.tvAllTicketNum = null;
        target.tvVisite = null;
        target.linMatchJoinLastTime = null;
        target.tvTime = null;

        // Listeners are removed because they hold the delegate, and then the stored views are
        // dropped.
        view7f0b006c.setOnClickListener(null);
        view7f0b006c = null;
        view7f0b01a8.setOnClickListener(null);
        view7f0b01a8 = null;
        view7f0b01c7.setOnClickListener(null);
        view7f0b01c7 = null;

    }
}
