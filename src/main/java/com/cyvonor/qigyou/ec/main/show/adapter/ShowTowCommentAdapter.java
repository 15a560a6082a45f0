/*
 * Binds a list of comments into rows with avatar and frame, name, time, text and a delete icon.
 * Taps on the avatar, the content area and the delete icon go to three separate listener callbacks
 * with the row position. setReplyId sets the user id that each comment's reply target is compared
 * with. A type 2 comment that replies to anyone other than that id is shown through the
 * comment_back template with the reply user's name; otherwise only its text is shown.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.main.show.holder.ShowCommentHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;

import java.util.List;

public class ShowTowCommentAdapter extends RecyclerView.Adapter<ShowCommentHolder> {
    private List<CommentListEntity.DataBean.ComentListBean> mData;
    private Context mContext;
    private OnClickListener monClickListener = null;
     /**
      * Compared with each comment's reply user id in onBindViewHolder; set it through setReplyId
      * before rows bind.
      */
     private String ReplyId;
    public ShowTowCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setReplyId(String id) {
        this.ReplyId=id;
    }
    public void setData(List<CommentListEntity.DataBean.ComentListBean> list){
        mData=list;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener = listener;
    }
    /**
     * 7.创建自定义ViewHolder 需要继承自RecyclerView.ViewHolder
     */
    @NonNull
    @Override
    public ShowCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowCommentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_show_detail_comment,parent,false));
    }

    /**
     * 8.绑定视图，将数据填充到布局
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull ShowCommentHolder holder, int position) {
        CommentListEntity.DataBean.ComentListBean dataBean = mData.get(position);
        // Hidden on every bind, before the null check, so no row in this list ever shows it.
        holder.tvAddMore.setVisibility(View.GONE);
        // A null entry sets no text and no click handlers, so its row keeps whatever a previous
        // bind left in it.
        if (dataBean!=null) {
            // The avatar loads through AlbumDisplayUtils with 40.0F as the last argument, while
            // the frame loads through Glide.
            AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext, holder.ivHead, dataBean.getHeadUrl(), 40.0F);
            Glide.with(mContext).load(dataBean.getFrameUrl()).into(holder.ivHeadTop);
            holder.tvName.setText(dataBean.getNickName());
            // Only a level of exactly "1" turns the name gm_name_blue; anything else, including
            // null, uses black_text_color. Both branches set a color so a recycled row never keeps
            // the old one.
            if (dataBean.getLevel() != null && dataBean.getLevel().equals("1")) {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.gm_name_blue));
            } else {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
            }
            holder.tvTime.setText(TimeUtil.converTime(dataBean.getCommentReleaseTimes()));
            // The delete icon shows only when isMyself is true.
            if (dataBean.isMyself()) {
                holder.ivDel.setVisibility(View.VISIBLE);
            } else {
                holder.ivDel.setVisibility(View.GONE);
            }
            // For example, with ReplyId "5", a type 2 comment replying to user "7" is formatted
            // with the reply user name and content and parsed as HTML. A reply to "5", or any type
            // other than 2, shows the plain content. Type 2 comments need a non-null reply user id
            // because equals is called on it.
            if (dataBean.getCommentType()==2&&!dataBean.getReplyUserId().equals(ReplyId)) {
                holder.tvDesc.setText(Html.fromHtml(String.format(mContext.getString(R.string.comment_back), dataBean.getReplyUserName(), dataBean.getCommentContent())));
            } else {
                holder.tvDesc.setText(dataBean.getCommentContent());
            }

            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three handlers report the position kept from this bind.
                    monClickListener.onPersonalClick(v, position);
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

    /**
     * @return 返回数据数量
     */
    @Override
    public int getItemCount() {
        // The size is returned as it is; the list must have come through setData before layout.
        if (mData.size()>0) {
            return mData.size();
        }else {
            return 0;
        }
    }
    /**
     * One callback for each tap target: avatar, content area and delete icon.
     */
    public interface OnClickListener{
        void onPersonalClick(View view ,int position);
        void onCommentClick(View view ,int position);
        void onCommentDelClick(View view,int position);
    }
}
