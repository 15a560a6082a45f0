/*
 * View holder for a sign-up info row holding a title, its content text, the layout that wraps the
 * content, and an icon image.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchJoinInfoBottomHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvJoinInfoTitle;//报名信息标题
    public AppCompatTextView tvJoinInfoContent;//报名信息内容
    public LinearLayoutCompat linInfoContent;//报名信息内容
    public AppCompatImageView ivImg;//加减号

    public MatchJoinInfoBottomHolder(View itemView) {
        super(itemView);
        tvJoinInfoTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_join_info_title);
        // tvJoinInfoContent is the text itself and linInfoContent is a LinearLayoutCompat. The two
        // share a field comment but are separate views.
        tvJoinInfoContent = (AppCompatTextView) itemView.findViewById(R.id.tv_join_info_content);
        linInfoContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_info_content);
        ivImg = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
    }

}
