/*
 * Holds the views of one comment row so an adapter can fill them without repeated lookups; the
 * constructor resolves each widget once from the row layout by id, and the public fields are read
 * and written by the binding code. Besides the top-level comment's avatar, name, delete icon, text
 * and time, it carries a nested RecyclerView area for replies, with its own adapter slot and reply
 * list.
 */
package com.cyvonor.qigyou.ec.main.news.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.main.news.adapter.NewsTowCommentAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentHolder extends RecyclerView.ViewHolder{
    public CircleImageView ivHead;//头像
    public AppCompatTextView tvName;//昵称
    public AppCompatImageView ivDel;//删除
    public AppCompatTextView tvDesc;//描述
    public AppCompatTextView tvTime;//时间

    /**
     * Not assigned in this class, so it stays null until the binding code sets it.
     */
    public NewsTowCommentAdapter mNewsTowCommentAdapter;//二级评论列表
    /**
     * Reply items for this row's nested list; each holder creates its own, so a recycled row keeps
     * its earlier items across binds unless they are cleared.
     */
    public List<CommentListEntity.DataBean.ComentListBean> Data = new ArrayList<>();
    public LinearLayout linContent;//内容
    public AppCompatImageView ivHeadTop;//头部

    public LinearLayoutCompat linRlvTwo;//二级评论布局
    public RecyclerView twoRlv;//二级评论列表
    public AppCompatTextView tvAddMore;//二级评论添加更多

    /**
     * Each lookup casts to its field's declared type, so the row layout must use those widget
     * classes under these ids or construction fails with a ClassCastException.
     */
    public NewsCommentHolder(@NonNull View itemView) {
        super(itemView);

        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);//头像
        tvName = (AppCompatTextView)itemView.findViewById(R.id.tv_nick_name);//昵称
        ivDel = (AppCompatImageView)itemView.findViewById(R.id.iv_comment_del);//删除

        tvDesc = (AppCompatTextView)itemView.findViewById(R.id.tv_desc);//描述
        tvTime = (AppCompatTextView)itemView.findViewById(R.id.tv_time);//时间
        linContent = (LinearLayout)itemView.findViewById(R.id.lin_content);//内容

        ivHeadTop = (AppCompatImageView)itemView.findViewById(R.id.iv_head_top);

        // The reply container, the nested list and its more-label are held separately, so binding
        // code can toggle the container and the label on their own.
        linRlvTwo = (LinearLayoutCompat)itemView.findViewById(R.id.lin_two_content);
        twoRlv = (RecyclerView)itemView.findViewById(R.id.rlv_tow_comments);
        tvAddMore = (AppCompatTextView)itemView.findViewById(R.id.tv_add_more_comment);

    }
}
