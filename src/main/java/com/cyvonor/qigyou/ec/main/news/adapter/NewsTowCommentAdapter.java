/*
 * Shows the nested replies under one comment, filling each reply row from the same comment layout
 * as the outer list. Before binding, the outer NewsCommentAdapter hands in the parent author's id
 * and the list of replies to show. Reply text gets a reply-to prefix only when it answers someone
 * other than that author, and clicks go to an OnClickListener with the reply's position in this
 * list.
 */
package com.cyvonor.qigyou.ec.main.news.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.main.show.holder.ShowCommentHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;

import java.util.List;

public class NewsTowCommentAdapter extends RecyclerView.Adapter<ShowCommentHolder> {
    private Context mContext;
    private List<CommentListEntity.DataBean.ComentListBean> mData;
    private OnClickListener monClickListener = null;
    /**
     * The parent comment's author id; compared with each reply's target to decide whether the
     * reply-to prefix is needed.
     */
    private String ReplyId;

    public void setReplyId(String replyId) {
        ReplyId = replyId;
    }

    public NewsTowCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * In NewsCommentAdapter this gets the holder's Data list, which that adapter later refills in
     * place before calling notifyDataSetChanged here.
     */
    public void setData(List<CommentListEntity.DataBean.ComentListBean> data) {
        mData = data;
    }

    public void setonItemClickListener(OnClickListener listener) {
        monClickListener = listener;
    }

    @Override
    public ShowCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as top-level comments, read through ShowCommentHolder, so the
        // layout's expand button exists here too.
        return new ShowCommentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_news_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShowCommentHolder holder, final int position) {
        final CommentListEntity.DataBean.ComentListBean bean = mData.get(position);
        // Nested replies never expand further, so the button is hidden for every row, including
        // ones whose bean is null.
        holder.tvAddMore.setVisibility(View.GONE);
        if (bean != null) {
            AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext,holder.ivHead,bean.getHeadUrl(),40f);
            Glide.with(mContext).load(bean.getFrameUrl()).into(holder.ivHeadTop);
            holder.tvName.setText(bean.getNickName());
            if (null != bean.getLevel() && bean.getLevel().equals("1")) {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.gm_name_blue));
            } else {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
            }
            holder.tvTime.setText(TimeUtil.converTime(bean.getCommentReleaseTimes()));
            if (bean.isMyself()) {
                holder.ivDel.setVisibility(View.VISIBLE);
            } else {
                holder.ivDel.setVisibility(View.GONE);
            }
            // Because of the short-circuit, getReplyUserId is read only for type 2 comments; a
            // reply to the parent author, where the ids match, shows plain text, and a reply to
            // someone else gets the comment_back prefix.
            if (bean.getCommentType() != 2 || bean.getReplyUserId().equals(ReplyId)) {
                // Unlike the outer list, the text is shown as-is, with no newline folding or
                // trimming.
                holder.tvDesc.setText(bean.getCommentContent());
            } else {
                String backName = bean.getReplyUserName();
                String backContent = bean.getCommentContent();

                holder.tvDesc.setText(Html.fromHtml(String.format(mContext.getString(R.string.comment_back), backName, backContent)));
            }

            // Positions are reported as this list's indices; NewsCommentAdapter adds its own row
            // position before passing them on.
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    monClickListener.onPersonalClick(view, position);
                }
            });
            holder.linContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onCommentClick(v, position);
                }
            });
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onCommentDelClick(v, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Reads mData.size() directly, so setData must be called before the list is laid out,
        // which NewsCommentAdapter does before it calls setAdapter.
        if (mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }

    }

    public interface OnClickListener {
        void onCommentClick(View view, int position);

        void onPersonalClick(View view, int position);

        void onCommentDelClick(View view, int position);


    }
}
