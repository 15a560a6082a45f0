/*
 * View holder for an entry in the user's own match list. It caches the inner background, image,
 * name, description, status, join date and a second status-like text view.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MyMatchHolder extends RecyclerView.ViewHolder {

    public LinearLayoutCompat linContent;//内层背景
    public AppCompatImageView ivMatchImg;//比赛图片
    public AppCompatTextView tvMatchName;//比赛名称
    public AppCompatTextView tvMatchDesc;//比赛讲解
    public AppCompatTextView tvMatchStatus;//比赛状态
    public AppCompatTextView tvJoinDate;//参加时间
    public AppCompatTextView tvMatchStatu;//点击跳转

    /**
     * Lookups happen once here, so when rows are recycled the adapter only sets values on these
     * fields.
     */
    public MyMatchHolder(View itemView) {
        super(itemView);
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
        ivMatchImg = (AppCompatImageView) itemView.findViewById(R.id.iv_match_img);
        tvMatchName = (AppCompatTextView) itemView.findViewById(R.id.tv_match_name);
        tvMatchDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_match_desc);
        // tvMatchStatus and tvMatchStatu are distinct views from tv_match_status and
        // tv_match_statu, so mixing up the two names updates the wrong text.
        tvMatchStatus = (AppCompatTextView) itemView.findViewById(R.id.tv_match_status);
        tvJoinDate = (AppCompatTextView) itemView.findViewById(R.id.tv_join_date);
        tvMatchStatu = (AppCompatTextView) itemView.findViewById(R.id.tv_match_statu);
    }

}
