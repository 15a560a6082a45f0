/*
 * Finds the five views that TicketSuitDelegate binds with @BindView in a root view and assigns
 * them to its fields, then clears those fields on unbind. No listeners are set, so unbind only
 * resets fields. A second call throws because target is already null.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TicketSuitDelegate_ViewBinding implements Unbinder {
    private TicketSuitDelegate target;

    @UiThread
    public TicketSuitDelegate_ViewBinding(TicketSuitDelegate target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all five views.
        target.linTicketContent = Utils.findRequiredViewAsType(source, R.id.lin_ticket_content, "field 'linTicketContent'", LinearLayoutCompat.class);
        target.rlvTicket = Utils.findRequiredViewAsType(source, R.id.rlv_ticket, "field 'rlvTicket'", RecyclerView.class);
        target.linShowMoreAndLess = Utils.findRequiredViewAsType(source, R.id.lin_show_more_and_less, "field 'linShowMoreAndLess'", LinearLayoutCompat.class);
        target.ivShowMoreAndLess = Utils.findRequiredViewAsType(source, R.id.iv_show_more_and_less, "field 'ivShowMoreAndLess'", AppCompatImageView.class);
        target.tvShowMoreAndLess = Utils.findRequiredViewAsType(source, R.id.tv_show_more_and_less, "field 'tvShowMoreAndLess'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TicketSuitDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linTicketContent = null;
        target.rlvTicket = null;
        target.linShowMoreAndLess = null;
        target.ivShowMoreAndLess = null;
        target.tvShowMoreAndLess = null;
    }
}
