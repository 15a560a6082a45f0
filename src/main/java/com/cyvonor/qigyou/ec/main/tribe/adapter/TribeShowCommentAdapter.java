/*
 * Binds the top-level comments of a tribe post into a RecyclerView. Each row shows avatar, frame,
 * nickname, time, like and reply counts, and a nested list of replies run by
 * TribeShowTowCommentAdapter. The caller passes the list with setData and a listener with
 * setonItemClickListener. Every tap in a row, or in its nested replies, goes to that listener as
 * the row position, plus the reply position for nested taps. Each holder keeps its own reply list
 * and child adapter, so the nested list is refreshed by refilling that list in place rather than
 * by building a new adapter.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListDetailEntity;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeShowCommentHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class TribeShowCommentAdapter extends RecyclerView.Adapter<TribeShowCommentHolder> {


    /**
     * Used for inflating rows, loading images and reading colour resources.
     */
    private Context mContext;
    private OnClickListener monClickListener = null;
    private List<TribeListDetailEntity.BodyBean.CommentResults> mData;


    public TribeShowCommentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the reference; the caller must call notifyDataSetChanged afterwards for the list
     * to redraw.
     */
    public void setData(List<TribeListDetailEntity.BodyBean.CommentResults> mData) {
        this.mData = mData;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        this.monClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public TribeShowCommentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same row layout and holder type as TribeShowTowCommentAdapter, so one holder
        // class carries both the comment views and the nested reply list.
        return new TribeShowCommentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_detail_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TribeShowCommentHolder shopHolder, final int i) {
        final TribeListDetailEntity.BodyBean.CommentResults items = mData.get(i);

        if (items != null) {

            //群成员头像
            if (StringUtil.isNotEmpty(items.getHyxxTx())) {
                AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext, shopHolder.ivHead, items.getHyxxTx(), 40);
            } else {
                Glide.with(mContext).load(R.mipmap.default_head_photo)
                        .into(shopHolder.ivHead);
            }
            //头像头饰
            shopHolder.ivHeadTop.setVisibility(View.VISIBLE);
            // The frame overlay is made visible on every row before its image is loaded from
            // getHyxxTxFrame.
            Glide.with(mContext).load(items.getHyxxTxFrame()).into(shopHolder.ivHeadTop);


            //用户昵称
            shopHolder.tvName.setText(items.getHyxxNc());
            //判断是否为圈主
            if(items.getLevel()==1){
                // Level 1 shows the name in blue, and any other level sets it back to black; both
                // branches are needed because a recycled holder keeps the colour of its previous
                // item.
                shopHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.gm_name_blue));
            }else{
                shopHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
            }
            //提交时间
            shopHolder.tvTime.setText(items.getTime());
            // Zero or negative counts hide the label and blank its text. A supportCount of 3 shows
            // "3", and 0 shows nothing.
            if (items.getSupportCount() <= 0) {
                shopHolder.tvZanNum.setVisibility(View.GONE);
                shopHolder.tvZanNum.setText("");
            } else {
                shopHolder.tvZanNum.setVisibility(View.VISIBLE);
                shopHolder.tvZanNum.setText(String.valueOf(items.getSupportCount()));
            }
            if (items.getCommentCount() <= 0) {
                shopHolder.tvCommentNum.setVisibility(View.GONE);
                shopHolder.tvCommentNum.setText("");
            } else {
                shopHolder.tvCommentNum.setVisibility(View.VISIBLE);
                shopHolder.tvCommentNum.setText(String.valueOf(items.getCommentCount()));
            }

            //评论信息
            shopHolder.tvDesc.setText(items.getCommentInfo());
            // getHyxx must be non-null because equals is called on it. tvUser is shown only when
            // the commenter id matches getRelatedHyxx.
            if (items.getHyxx().equals(items.getRelatedHyxx())) {
                shopHolder.tvUser.setVisibility(View.VISIBLE);
            } else {
                shopHolder.tvUser.setVisibility(View.GONE);
            }

            // Data belongs to the holder and is also the child adapter's list, so on every bind it
            // is cleared and refilled with at most the first two replies.
            shopHolder.Data.clear();
            if (items.getCommunityCommentResults() != null && items.getCommunityCommentResults().size()>0) {
                for (int j = 0; j < items.getCommunityCommentResults().size(); j++) {
                    // The loop breaks when j reaches 2, so only indexes 0 and 1 are copied; a
                    // comment with 5 replies puts 2 into Data.
                    if ((j) == 2) {
                        break;
                    } else {
                        shopHolder.Data.add(items.getCommunityCommentResults().get(j));
                    }
                }
            }
            //回复的回复
            if (shopHolder.mTribeShowTowCommentAdapter == null) {
                // The child adapter, its vertical layout manager and its reply id are set up once
                // per holder. Later binds only notify it and rely on Data having just been
                // refilled above.
                shopHolder.mTribeShowTowCommentAdapter = new TribeShowTowCommentAdapter(mContext);
                shopHolder.mTribeShowTowCommentAdapter.setReplyId(items.getHyxx());
                shopHolder.mTribeShowTowCommentAdapter.setData(shopHolder.Data);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.VERTICAL);
                shopHolder.twoRlv.setAdapter(shopHolder.mTribeShowTowCommentAdapter);
                shopHolder.twoRlv.setLayoutManager(manager);
            }else{
                // Data already holds this item's preview replies, so a plain notify is enough for
                // the nested list to show them.
                shopHolder.mTribeShowTowCommentAdapter.notifyDataSetChanged();
            }

            //展示更多按钮
            if (items.getCommunityCommentResults() != null && items.getCommunityCommentResults().size()>2) {
                // Shown only when there are more than two replies, with the hidden count in the
                // label: 5 replies give 5 - 2 = 3, so "展示3条回复".
                shopHolder.tvAddMore.setVisibility(View.VISIBLE);
                shopHolder.tvAddMore.setText(String.format("展示%s条回复", String.valueOf(items.getCommunityCommentResults().size()-2)));
            } else {
                shopHolder.tvAddMore.setVisibility(View.GONE);
            }

            //用户是否点赞
            if(items.isSupportInfo()){
                // Both branches set an icon, so a recycled row never keeps the previous item's
                // liked state.
                Glide.with(mContext).load(R.mipmap.icon_hand_zaned).into(shopHolder.ivCommentZan);
            }else{
                Glide.with(mContext).load(R.mipmap.icon_tribe_zan).into(shopHolder.ivCommentZan);
            }


            //二级评论点击事件
            shopHolder.mTribeShowTowCommentAdapter.setonItemClickListener(new TribeShowTowCommentAdapter.OnClickListener() {
                // The child listener is replaced on every bind, so each nested callback carries
                // this row's position i along with the reply's childPosition.
                @Override
                public void onPersonalClick(View view, int childPosition) {
                    monClickListener.onTwoPersonalClick(view, i, childPosition);
                }

                @Override
                public void onCommentClick(View view, int childPosition) {
                    monClickListener.onTwoCommentClick(view, i, childPosition);
                }

                @Override
                public void onCommentZan(View view, int childPosition) {
                    monClickListener.onTwoCommentZan(view, i, childPosition);
                }
                @Override
                public void onCommentDelClick(View view, int childPosition) {
                    monClickListener.onTowCommentDelClick(view, i, childPosition);
                }
            });

            shopHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onPersonalClick(v, i);
                }
            });

            shopHolder.linContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onCommentClick(v, i);
                }
            });

            // The long press is always consumed by returning true, but onCommentDelClick is called
            // only for a comment whose isCurUser is true.
            shopHolder.linContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (items.isCurUser()) {
                        monClickListener.onCommentDelClick(v, i);
                    }
                    return true;
                }
            });

            // Expanding replaces the two-item preview in Data with every reply of mData.get(i) and
            // hides the button. The next bind of this holder cuts the list back to two.
            shopHolder.tvAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更多列表
                    shopHolder.Data.clear();
                    shopHolder.Data.addAll(mData.get(i).getCommunityCommentResults());
                    shopHolder.mTribeShowTowCommentAdapter.setData(shopHolder.Data);
                    shopHolder.mTribeShowTowCommentAdapter.notifyDataSetChanged();
                    shopHolder.tvAddMore.setVisibility(View.GONE);
                }
            });

            shopHolder.ivCommentZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes tvZanNum rather than the tapped icon, so the listener can update the
                    // like count on screen.
                    monClickListener.onCommentZanClick(shopHolder.tvZanNum,i);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so the adapter can be attached before setData is
        // called.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    /**
     * Methods without childPosition handle taps on the comment row itself. Methods with
     * childPosition handle taps on a nested reply, given by its index in that comment's replies.
     */
    public interface OnClickListener {
        void onPersonalClick(View view, int position);
        void onCommentClick(View view, int position);
        void onCommentDelClick(View view, int position);
        void onTwoPersonalClick(View view, int position,int childPosition);
        void onTwoCommentClick(View view, int position,int childPosition);
        void onTwoCommentZan(View view, int position,int childPosition);
        void onTowCommentDelClick(View view, int position,int childPosition);
        void onCommentZanClick(View view, int position);
    }
}
