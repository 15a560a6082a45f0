/*
 * Holds the views of one match list row, looked up once when the holder is created so an adapter
 * can fill them on each bind without searching the view tree again.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MyMatchHomeHolder extends RecyclerView.ViewHolder{

    public LinearLayoutCompat linContent;
    public AppCompatImageView ivMatchImg;
    public AppCompatTextView tvMatchName;
    public AppCompatTextView tvMatchDesc;
    public AppCompatTextView tvJoinDate;
    public AppCompatImageView ivMatchStatus;

    /**
     * Each field stays null if its id is not in the inflated row layout, because findViewById
     * returns null instead of failing.
     */
    public MyMatchHomeHolder(View view) {
        super(view);
        linContent = view.findViewById(R.id.lin_content);
        ivMatchImg = view.findViewById(R.id.iv_match_img);
        tvMatchName = view.findViewById(R.id.tv_match_name);
        tvMatchDesc = view.findViewById(R.id.tv_match_desc);
        ivMatchStatus = view.findViewById(R.id.iv_match_status);
        tvJoinDate = view.findViewById(R.id.tv_join_date);
    }
}
