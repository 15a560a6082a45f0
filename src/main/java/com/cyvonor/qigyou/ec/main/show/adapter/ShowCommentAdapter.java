/*
 * Binds a list of comment entries into rows. Each row shows an avatar and frame, a name coloured
 * by level, a converted time, a delete icon shown only for the viewer's own comments, and the
 * comment body. Replies are formatted through an HTML string resource. Each row also hosts a
 * nested RecyclerView driven by ShowTowCommentAdapter over the holder's own Data list, which holds
 * at most the first two sub-replies until the "show more" label loads the full list. Every tap,
 * outer or nested, is forwarded to the single OnClickListener with the outer position and, for
 * nested rows, the inner position as well.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.main.show.holder.ShowCommentHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class ShowCommentAdapter extends RecyclerView.Adapter<ShowCommentHolder> {

    /**
     * Held by reference to the caller's list; getItemCount and every bind read it directly, so the
     * caller must notify the adapter after changing it.
     */
    private List<CommentListEntity.DataBean.ComentListBean> mData;
    private Context mContext;

    /**
     * Stays null until setonItemClickListener is called; every click handler below calls it
     * without a null check, so a tap before it is set throws NullPointerException.
     */
    private OnClickListener monClickListener = null;
    /**
     * Methods with one position refer to top-level comments; the Two/Tow variants add pos, the
     * index within the nested reply list of the row at position.
     */
    public interface OnClickListener {
        void onPersonalClick(View view, int position);//头像点击
        void onCommentClick(View view, int position);
        void onCommentDelClick(View view, int position);
        void onTwoPersonalClick(View view, int position, int pos);//头像点击
        void onTwoCommentClick(View view, int position, int pos);
        void onTowCommentDelClick(View view, int position, int pos);
    }

    public ShowCommentAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CommentListEntity.DataBean.ComentListBean> mData) {
        this.mData = mData;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener=listener;
    }

    @Override
    public ShowCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowCommentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_show_detail_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ShowCommentHolder showCommentHolder, final int position) {
        // A null entry skips all binding, so the holder keeps whatever a previous row put in it.
        CommentListEntity.DataBean.ComentListBean data = mData.get(position);
        if (data != null) {
            AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext, showCommentHolder.ivHead, data.getHeadUrl(), 40f);
            Glide.with(mContext).load(data.getFrameUrl()).into(showCommentHolder.ivHeadTop);
            showCommentHolder.tvName.setText(data.getNickName());
            // Only level "1" gets the blue name; any other value, including null, gets black.
            if (data.getLevel() != null && data.getLevel().equals("1")) {
                showCommentHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.gm_name_blue));
            } else {
                showCommentHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
            }
            showCommentHolder.tvTime.setText(TimeUtil.converTime(data.getCommentReleaseTimes()));
            if (data.isMyself()) {
                showCommentHolder.ivDel.setVisibility(View.VISIBLE);
            } else {
                showCommentHolder.ivDel.setVisibility(View.GONE);
            }
            //回复
            if (data.getCommentType() == 2) {
                // Type 2 is a reply: the replied-to name and the content fill the comment_back
                // format, and Html.fromHtml renders the result. Every run of newlines becomes
                // exactly one blank line, so "a\n\n\nb" turns into "a\n\nb" before
                // StringUtil.trimN. getCommentContent must be non-null here and in the default
                // branch, or replaceAll throws.
                showCommentHolder.tvDesc.setText(Html.fromHtml(String.format(mContext.getString(R.string.comment_back), data.getReplyUserName(), StringUtil.trimN(data.getCommentContent().replaceAll("\n+", "\n\n")))));
            }
            //默认
            else {
                showCommentHolder.tvDesc.setText(StringUtil.trimN(data.getCommentContent().replaceAll("\n+", "\n\n")));
            }
            // Cleared and refilled in place because the nested adapter was handed this same list
            // object on first bind. With 5 sub-replies, the loop copies indexes 0 and 1 and breaks
            // at 2.
            showCommentHolder.Data.clear();
            //最多显示两条
            if (data.getcStatusCommentList() != null && data.getcStatusCommentList().size() > 0) {
                for (int i = 0; i < data.getcStatusCommentList().size(); i++) {
                    if (i != 2) {
                        showCommentHolder.Data.add(data.getcStatusCommentList().get(i));
                    } else {
                        break;
                    }
                }
            }
            // The nested adapter and layout manager are created once per holder. Recycled holders
            // only need the reply id updated and a refresh because they already point at the refilled list.
            if (showCommentHolder.mShowTowCommentAdapter == null) {
                showCommentHolder.mShowTowCommentAdapter = new ShowTowCommentAdapter(mContext);
                showCommentHolder.mShowTowCommentAdapter.setReplyId(data.getUserId());
                showCommentHolder.mShowTowCommentAdapter.setData(showCommentHolder.Data);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                showCommentHolder.twoRlv.setAdapter(showCommentHolder.mShowTowCommentAdapter);
                showCommentHolder.twoRlv.setLayoutManager(layoutManager);
            } else {
                showCommentHolder.mShowTowCommentAdapter.setReplyId(data.getUserId());
                showCommentHolder.mShowTowCommentAdapter.notifyDataSetChanged();
            }
            //大于两条可以展开更多
            if (data.getcStatusCommentList() != null && data.getcStatusCommentList().size() > 2) {
                showCommentHolder.tvAddMore.setVisibility(View.VISIBLE);
                showCommentHolder.tvAddMore.setText(String.format("展示%s条回复", String.valueOf(data.getcStatusCommentList().size() - 2)));
            } else {
                showCommentHolder.tvAddMore.setVisibility(View.GONE);
            }
            // Re-created on every bind so that position refers to the row currently shown. Callers
            // must rebind after inserting or removing items, or the captured positions go stale.
            showCommentHolder.mShowTowCommentAdapter.setonItemClickListener(new ShowTowCommentAdapter.OnClickListener() {
                @Override
                public void onPersonalClick(View view, int pos) {
                    monClickListener.onTwoPersonalClick(view,position,pos);
                }

                @Override
                public void onCommentClick(View view, int pos) {
                    monClickListener.onTwoCommentClick(view,position,pos);
                }

                @Override
                public void onCommentDelClick(View view, int pos) {
                    monClickListener.onTowCommentDelClick(view,position,pos);
                }
            });

            //评论用户点击
            showCommentHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onPersonalClick(v, position);

                }
            });
            //评论回复
            showCommentHolder.linContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onCommentClick(v, position);
                }
            });
            //删除评论
            showCommentHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onCommentDelClick(v, position);
                }
            });
            //展示更多回复
            showCommentHolder.tvAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding copies every sub-reply into Data and hides the label. The next
                    // bind of this holder trims Data back to two and shows the label again.
                    showCommentHolder.Data.clear();
                    showCommentHolder.Data.addAll(mData.get(position).getcStatusCommentList());
                    showCommentHolder.mShowTowCommentAdapter.setData(showCommentHolder.Data);
                    showCommentHolder.mShowTowCommentAdapter.notifyDataSetChanged();
                    showCommentHolder.tvAddMore.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero rows, so onBindViewHolder never runs before setData
        // supplies a non-empty list.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
