/*
 * Caches the reason text, check box and container of one report-reason row, looked up once by id
 * so each bind reuses them. The casts need the layout to declare those exact widget types.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class TribeShowReportHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvReportReason;
    public AppCompatCheckBox cbCheck;
    public ConstraintLayout clContent;

    public TribeShowReportHolder(View itemView) {
        super(itemView);
        tvReportReason = (AppCompatTextView) itemView.findViewById(R.id.tv_report_reason);
        cbCheck = (AppCompatCheckBox) itemView.findViewById(R.id.cb_check);
        clContent = (ConstraintLayout) itemView.findViewById(R.id.cl_content);
    }
}
