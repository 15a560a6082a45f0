/*
 * Holds the views of one payment option row. OrderPayTypesAdapter fills them with icon, label,
 * description and checked state, and makes the row tappable through its container.
 */
package com.cyvonor.qigyou.ec.main.order.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class OrderPayTypesHolder extends RecyclerView.ViewHolder {

    public LinearLayoutCompat linCheck;
    public AppCompatImageView ivCheckImg;
    public AppCompatTextView tvCheck;
    public AppCompatTextView tvPayInfo;
    public AppCompatCheckBox cbPayType;

    /**
     * Field names differ from their ids: ivCheckImg is the pay type icon, tvCheck is the pay type
     * label, and cbPayType uses cb_check.
     */
    public OrderPayTypesHolder(@NonNull View itemView) {
        super(itemView);
        linCheck = itemView.findViewById(R.id.lin_check);
        ivCheckImg = itemView.findViewById(R.id.iv_pay_type_icon);
        tvCheck = itemView.findViewById(R.id.tv_pay_type);
        tvPayInfo = itemView.findViewById(R.id.tv_pay_info);
        cbPayType = itemView.findViewById(R.id.cb_check);
    }
}
