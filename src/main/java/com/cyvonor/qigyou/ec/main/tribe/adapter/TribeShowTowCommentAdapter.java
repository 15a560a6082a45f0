/*
 * Binds the replies nested under one comment, reusing the top-level comment row layout and holder
 * but hiding its more-replies button. Each row shows the replier's avatar, nickname, time and
 * counts. The reply text is built by filling the comment_back string with the related nickname and
 * the comment, then parsing it as HTML. Taps go to the listener by reply position.
 * TribeShowCommentAdapter supplies that listener and passes the list that it refills in place.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListDetailEntity;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeShowCommentHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class TribeShowTowCommentAdapter extends RecyclerView.Adapter<TribeShowCommentHolder> {


    private Context mContext;
    private OnClickListener monClickListener = null;
    /**
     * The same list object as the parent holder's Data, which the parent clears and refills before
     * notifying this adapter.
     */
    private List<TribeListDetailEntity.BodyBean.CommentResults> mData;
    private String ReplyId;


    public TribeShowTowCommentAdapter(Context context) {
        this.mContext = context;
    }

    public void setReplyId(String id){
        this.ReplyId=id;
    }

    public void setData(List<TribeListDetailEntity.BodyBean.CommentResults> mData) {
        this.mData = mData;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        this.monClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public TribeShowCommentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Same layout as the top-level rows, so each row also contains views, such as the
        // more-replies button and nested list, that this adapter does not fill.
        return new TribeShowCommentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_detail_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TribeShowCommentHolder shopHolder, final int i) {
        final TribeListDetailEntity.BodyBean.CommentResults items = mData.get(i);

        // Hidden before the null check, so the button stays hidden even for a null item; nested
        // replies never offer expansion.
        shopHolder.tvAddMore.setVisibility(View.GONE);

        if (items != null) {

            //群成员头像
            if (StringUtil.isNotEmpty(items.getHyxxTx())) {
                AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext, shopHolder.ivHead, items.getHyxxTx(), 40);
            } else {
                Glide.with(mContext).load(R.mipmap.default_head_photo)
                        .into(shopHolder.ivHead);
            }

            //用户昵称
            shopHolder.tvName.setText(items.getHyxxNc());
            //判断是否为圈主
            if(items.getLevel()==1){
                shopHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.gm_name_blue));
            }else{
                shopHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
            }
            //提交时间
            shopHolder.tvTime.setText(items.getTime());
            // Non-positive counts hide and blank the label; a count of 7 shows "7".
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

            //回复内容
            shopHolder.tvDesc.setText(
                    Html.fromHtml(String.format(mContext.getString(R.string.comment_back), items.getRelatedHyxxNc(), items.getCommentInfo())));
            //用户是否点赞
            if(items.isSupportInfo()){
                Glide.with(mContext).load(R.mipmap.icon_hand_zaned).into(shopHolder.ivCommentZan);
            }else{
                Glide.with(mContext).load(R.mipmap.icon_tribe_zan).into(shopHolder.ivCommentZan);
            }

            // getHyxx must be non-null because equals is called on it. The tvUser badge shows only
            // when the replier id equals getRelatedHyxx.
            if(items.getHyxx().equals(items.getRelatedHyxx())){
                shopHolder.tvUser.setVisibility(View.VISIBLE);
            }else{
                shopHolder.tvUser.setVisibility(View.GONE);
            }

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

            shopHolder.ivCommentZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onCommentZan(v, i);
                }
            });

            // Every long press is consumed, but onCommentDelClick is called only for replies whose
            // isCurUser is true.
            shopHolder.linContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (items.isCurUser()) {
                        monClickListener.onCommentDelClick(v, i);
                    }
                    return true;
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // mData is read without a null check, so setData must come before the list is laid out; an
        // empty list yields 0.
        return mData.size() > 0 ? mData.size() : 0;
    }


    /**
     * Positions are indexes into this adapter's list; the parent adds its own row position when it
     * forwards them.
     */
    public interface OnClickListener {
        void onPersonalClick(View view, int position);
        void onCommentClick(View view, int position);
        void onCommentZan(View view, int position);
        void onCommentDelClick(View view, int position);
    }
}
