/*
 * View holder for a match in a list. It caches the image, name, city, store, date, status image
 * and clickable container once per holder, so rebinding during scrolling needs no further lookups.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchListHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivMatchImg;//比赛图片
    public AppCompatTextView tvMatchName;//比赛名
    public AppCompatTextView tvMatchCity;//比赛城市
    public AppCompatTextView tvMatchStore;//比赛门店
    public AppCompatTextView tvMatchDate;//比赛举办时间
    public AppCompatImageView ivMatchStatus;//比赛状态
    public LinearLayoutCompat linContent;//点击跳转详情

    public MatchListHolder(View itemView) {
        super(itemView);
        ivMatchImg = (AppCompatImageView) itemView.findViewById(R.id.iv_match_img);
        tvMatchName = (AppCompatTextView) itemView.findViewById(R.id.tv_match_name);
        tvMatchCity = (AppCompatTextView) itemView.findViewById(R.id.tv_match_city);
        tvMatchStore = (AppCompatTextView) itemView.findViewById(R.id.tv_match_store);
        tvMatchDate = (AppCompatTextView) itemView.findViewById(R.id.tv_match_date);
        // ivMatchStatus is an image rather than text, so the status is shown by choosing a
        // picture, not by setting a string.
        ivMatchStatus = (AppCompatImageView) itemView.findViewById(R.id.iv_match_status);
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
    }

}
