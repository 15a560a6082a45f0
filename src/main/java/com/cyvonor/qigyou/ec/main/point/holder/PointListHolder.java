/*
 * Holds the three text views of one points-list row, looked up once by id in the constructor so an
 * adapter can fill in the name, amount and time when it binds the row.
 */
package com.cyvonor.qigyou.ec.main.point.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PointListHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvPointName, tvTime, tvPointNum;

    public PointListHolder(View itemView) {
        super(itemView);

        tvPointName = itemView.findViewById(R.id.tv_point_name);
        tvPointNum = itemView.findViewById(R.id.tv_point_num);
        tvTime = itemView.findViewById(R.id.tv_time);
    }
}
