/*
 * Holds the views of one comment row plus the state for a nested list of replies inside it. The
 * constructor resolves every view by id, but Data and mTribeShowTowCommentAdapter are left for the
 * binding code. Data starts as an empty list owned by this holder, and the adapter field stays
 * null until something assigns it. Because holders are recycled, whatever is put in Data or the
 * adapter field stays for the next item bound to this holder unless the binder replaces it.
 */
package com.cyvonor.qigyou.ec.main.tribe.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListDetailEntity;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeShowTowCommentAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TribeShowCommentHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvUser;
    public CircleImageView ivHead;
    public AppCompatTextView tvName;
    public AppCompatImageView ivCommentZan;
    public AppCompatImageView ivCommentNum;
    public AppCompatTextView tvZanNum;
    public AppCompatTextView tvCommentNum;
    public AppCompatTextView tvDesc;
    public AppCompatTextView tvTime;
    public LinearLayout linContent;
    public AppCompatImageView ivHeadTop;
    /**
     * Each holder starts with its own empty list rather than a shared one.
     */
    public List<TribeListDetailEntity.BodyBean.CommentResults> Data = new ArrayList<>();
    public TribeShowTowCommentAdapter mTribeShowTowCommentAdapter;
    public LinearLayoutCompat linRlvTwo;
    public RecyclerView twoRlv;
    public AppCompatTextView tvAddMore;

    public TribeShowCommentHolder(View itemView) {
        super(itemView);
        tvUser = (AppCompatTextView) itemView.findViewById(R.id.tv_user);
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
        // The field is tvName, but the id looked up is tv_nick_name, so the layout must keep that
        // id.
        tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_nick_name);
        ivCommentZan = (AppCompatImageView) itemView.findViewById(R.id.iv_comment_zan);
        ivCommentNum = (AppCompatImageView) itemView.findViewById(R.id.iv_comment_num);
        tvZanNum = (AppCompatTextView) itemView.findViewById(R.id.tv_zan_num);
        tvCommentNum = (AppCompatTextView) itemView.findViewById(R.id.tv_comment_num);
        tvDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_desc);
        tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
        linContent = (LinearLayout) itemView.findViewById(R.id.lin_content);
        ivHeadTop = (AppCompatImageView) itemView.findViewById(R.id.iv_head_top);
        linRlvTwo = (LinearLayoutCompat) itemView.findViewById(R.id.lin_two_content);
        // The nested RecyclerView is only located here; this constructor attaches no adapter to
        // it.
        twoRlv = (RecyclerView) itemView.findViewById(R.id.rlv_tow_comments);
        tvAddMore = (AppCompatTextView) itemView.findViewById(R.id.tv_add_more_comment);
    }
}
