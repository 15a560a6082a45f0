/*
 * Caches every view of one post card in a feed: avatar and name, tip text, body, a nested image
 * list, time, browse, comment, praise and share counters, the pinned label, the iv_head_top image
 * and the address line. All lookups happen once in the constructor, so binding only writes through
 * these public fields.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowHolder extends RecyclerView.ViewHolder {

    public CircleImageView ivHead;
    public AppCompatTextView tvNickName;
    public AppCompatTextView tvTips;
    public AppCompatTextView tvShowContent;
    /**
     * A nested RecyclerView; no adapter or layout manager is set here, so the binding code must
     * supply both before any images appear.
     */
    public RecyclerView rlvShowImgs;
    public AppCompatTextView tvTime;
    public AppCompatTextView tvBrowse;
    public AppCompatTextView tvComment;
    public AppCompatTextView tvPraise;
    public AppCompatTextView tvShare;
    public LinearLayoutCompat linContent;
    public AppCompatTextView tvIsTop;
    public AppCompatImageView ivHeadTop;
    public AppCompatTextView tvShowAddress ;



    public ShowHolder(View itemView) {
        super(itemView);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        tvNickName = (AppCompatTextView) itemView.findViewById(R.id.tv_nick_name);
        tvTips = (AppCompatTextView) itemView.findViewById(R.id.tv_tips);
        tvShowContent = (AppCompatTextView) itemView.findViewById(R.id.tv_show_content);

        rlvShowImgs = (RecyclerView) itemView.findViewById(R.id.rlv_show_imgs);

        tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
        tvBrowse = (AppCompatTextView) itemView.findViewById(R.id.tv_browse);
        tvComment = (AppCompatTextView) itemView.findViewById(R.id.tv_comment);
        tvPraise = (AppCompatTextView) itemView.findViewById(R.id.tv_praise);
        tvShare = (AppCompatTextView) itemView.findViewById(R.id.tv_share);

        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
        tvIsTop = (AppCompatTextView) itemView.findViewById(R.id.tv_is_top);
        ivHeadTop = (AppCompatImageView) itemView.findViewById(R.id.iv_head_top);
        // Unlike the other ids this one has no tv_ prefix; a layout lacking it leaves the field
        // null.
        tvShowAddress = (AppCompatTextView) itemView.findViewById(R.id.show_address);

    }
}
