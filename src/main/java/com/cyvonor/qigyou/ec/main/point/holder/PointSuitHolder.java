/*
 * Caches the views of one points-package row: a start-time block with its label and time, a
 * picture, a name, a points price and a get-now action. The constructor finds each view by id
 * once, so the binding adapter only has to set content and visibility. Android's findViewById
 * returns null for any id missing from the inflated row, so a field stays null when its id is
 * absent.
 */
package com.cyvonor.qigyou.ec.main.point.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PointSuitHolder extends RecyclerView.ViewHolder {
    public LinearLayoutCompat linStartTime;
    public AppCompatTextView tvStartText, tvStartTime;
    public AppCompatImageView ivPackagePic;
    public AppCompatTextView tvPackageName;
    public AppCompatTextView tvPackagePoint;
    public AppCompatTextView tvGetNow;

    public PointSuitHolder(View itemView) {
        super(itemView);
        linStartTime = itemView.findViewById(R.id.lin_start_time);
        tvStartText = itemView.findViewById(R.id.tv_start_text);
        tvStartTime = itemView.findViewById(R.id.tv_start_time);
        ivPackagePic = itemView.findViewById(R.id.iv_package_pic);
        tvPackageName = itemView.findViewById(R.id.tv_package_name);
        tvPackagePoint = itemView.findViewById(R.id.tv_package_point);
        tvGetNow = itemView.findViewById(R.id.tv_get_now);
    }
}
