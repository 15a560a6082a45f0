/*
 * Displays top-level comments in a RecyclerView, with up to two nested replies under each row in
 * an inner list driven by NewsTowCommentAdapter. Each bind fills the row's header, formats the
 * comment text, copies at most the first two replies into the holder's Data list and hands that
 * same list to the inner adapter, so later binds only refill it and notify. When a comment has
 * more than two replies, a button shows how many are hidden and, when tapped, loads all of them
 * into the inner list. Clicks on rows and on replies go to one OnClickListener, with the outer
 * position and, for replies, the inner position too.
 */
package com.cyvonor.qigyou.ec.main.news.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.main.news.holder.NewsCommentHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class NewsCommentAdapter extends RecyclerView.Adapter<NewsCommentHolder> {
    private Context mContext;
    /**
     * Held by reference and not copied; setData only swaps this reference, so the caller must
     * notify the adapter for rows to refresh.
     */
    private List<CommentListEntity.DataBean.ComentListBean> mData;
    private OnClickListener monClickListener = null;


    public NewsCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Call setonItemClickListener as well before rows can be tapped, since every click handler
     * below calls the listener without a null check.
     */
    public void setData(List<CommentListEntity.DataBean.ComentListBean> data) {
        mData = data;
    }


    public void setonItemClickListener(OnClickListener listener) {
        monClickListener = listener;
    }

    @Override
    public NewsCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsCommentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_news_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final NewsCommentHolder holder, final int position) {
        final CommentListEntity.DataBean.ComentListBean bean = mData.get(position);
        if (bean != null) {
            AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext,holder.ivHead,bean.getHeadUrl(),40f);
            Glide.with(mContext).load(bean.getFrameUrl()).into(holder.ivHeadTop);
            holder.tvName.setText(bean.getNickName());
            // The null check comes first so a comment without a level gets the default colour
            // instead of failing on equals; only the exact string "1" gets the blue name colour.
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
            if (bean.getCommentType() == 2) {
                String backName = bean.getReplyUserName();
                // Each run of one or more newlines becomes exactly one blank line, so "a\n\n\nb"
                // and "a\nb" both become "a\n\nb" before trimN runs.
                String backContent = bean.getCommentContent().replaceAll("\n+", "\n\n");
                // A type 2 comment is a reply, so the reply target's name and the text are put
                // into the comment_back template and parsed as HTML; other types are shown as
                // plain text.
                holder.tvDesc.setText(Html.fromHtml(String.format(mContext.getString(R.string.comment_back), backName, StringUtil.trimN(backContent))));
            } else {
                String backContent = bean.getCommentContent().replaceAll("\n+", "\n\n");
                holder.tvDesc.setText(StringUtil.trimN(backContent));
            }
            // Data is the list the inner adapter already holds, so it is cleared and refilled in
            // place; a recycled holder would otherwise still show the previous comment's replies.
            holder.Data.clear();
            if (null != bean.getcStatusCommentList() && bean.getcStatusCommentList().size() > 0) {
                // Copies indices 0 and 1 and stops at 2, so a comment with 5 replies puts 2 into
                // Data and a comment with 1 reply puts 1.
                for (int i = 0; i < bean.getcStatusCommentList().size(); i++) {
                    if (i != 2) {
                        holder.Data.add(bean.getcStatusCommentList().get(i));
                    } else {
                        break;
                    }
                }
            }
            // The inner adapter and layout manager are built only the first time this holder is
            // bound; setData gets holder.Data once, which is why later binds mutate that list
            // rather than replace it.
            if (holder.mNewsTowCommentAdapter == null) {
                //嵌套回复
                holder.mNewsTowCommentAdapter = new NewsTowCommentAdapter(mContext);
                // The parent comment's author id lets the inner adapter omit the reply-to prefix
                // for replies aimed at that author.
                holder.mNewsTowCommentAdapter.setReplyId(bean.getUserId());
                holder.mNewsTowCommentAdapter.setData(holder.Data);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.twoRlv.setAdapter(holder.mNewsTowCommentAdapter);
                holder.twoRlv.setLayoutManager(layoutManager);
            } else {
                // A recycled holder keeps its inner adapter, so only the author id and a refresh
                // are needed to show the Data refilled above.
                holder.mNewsTowCommentAdapter.setReplyId(bean.getUserId());
                holder.mNewsTowCommentAdapter.notifyDataSetChanged();
            }
            // Shows the count of hidden replies: with 5 replies, 2 are listed and the label is
            // formatted with 5 - 2 = 3.
            if (null != bean.getcStatusCommentList() && bean.getcStatusCommentList().size() > 2) {
                holder.tvAddMore.setVisibility(View.VISIBLE);
                String moreTitle = String.format("展示%s条回复", String.valueOf((bean.getcStatusCommentList().size() - 2)));
                holder.tvAddMore.setText(moreTitle);
            } else {
                holder.tvAddMore.setVisibility(View.GONE);
            }

            // Replaced on every bind so that inner clicks report this row's bind-time position
            // together with the reply's own position.
            holder.mNewsTowCommentAdapter.setonItemClickListener(new NewsTowCommentAdapter.OnClickListener() {
                @Override
                public void onPersonalClick(View view, int position1) {
                    monClickListener.onTwoPersonalClick(view, position, position1);
                }

                @Override
                public void onCommentClick(View view, int position1) {
                    monClickListener.onTwoCommentClick(view, position, position1);
                }

                @Override
                public void onCommentDelClick(View view, int position1) {
                    monClickListener.onTowCommentDelClick(view, position, position1);
                }
            });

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
            // Loads every reply into the shared list and hides the button; the next bind of this
            // row goes back to showing only two.
            holder.tvAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.Data.clear();
                    holder.Data.addAll(mData.get(position).getcStatusCommentList());
                    holder.mNewsTowCommentAdapter.setData(holder.Data);
                    holder.mNewsTowCommentAdapter.notifyDataSetChanged();
                    holder.tvAddMore.setVisibility(View.GONE);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 both when no data has been set and when the list is empty.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public interface OnClickListener {
        void onCommentClick(View view, int position);

        void onPersonalClick(View view, int position);

        void onCommentDelClick(View view, int position);

        void onTwoPersonalClick(View view, int position, int position1);

        void onTwoCommentClick(View view, int position, int position1);

        void onTowCommentDelClick(View view, int position, int position1);
    }
}
