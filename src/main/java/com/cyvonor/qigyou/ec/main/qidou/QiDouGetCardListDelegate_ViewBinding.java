/*
 * Connects QiDouGetCardListDelegate's four view fields to its layout and clears them again. The
 * constructor looks up each view by id and casts it. unbind nulls those fields and the stored
 * target.
 */
package com.cyvonor.qigyou.ec.main.qidou;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QiDouGetCardListDelegate_ViewBinding implements Unbinder {
    private QiDouGetCardListDelegate target;

    public QiDouGetCardListDelegate_ViewBinding(QiDouGetCardListDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or holds a view of another type, and
        // its message names the field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlvCardList = Utils.findRequiredViewAsType(source, R.id.rlv_coupon_list, "field 'rlvCardList'", RecyclerView.class);
        target.linNoCoupon = Utils.findRequiredViewAsType(source, R.id.lin_no_coupon, "field 'linNoCoupon'", LinearLayoutCompat.class);
        target.tvHasNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_has_no_info, "field 'tvHasNoInfo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        QiDouGetCardListDelegate target = this.target;
        // A second unbind finds target already null and throws, so unbind can run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rlvCardList = null;
        target.linNoCoupon = null;
        target.tvHasNoInfo = null;
    }
}
