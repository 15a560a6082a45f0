/*
 * Lists a user's interaction records, each a TribePersonCommentEntity.BodyBean, and opens the
 * related screen on tap through the AtmosDelegate given to setData. setData must run before the
 * first bind, because onBindViewHolder reads the page type and list without checks. A page type of
 * "1" shows comment or reply rows with the comment text and a topic label. Any other value shows
 * like rows with those two views hidden and the related text cut to one line. Related type and
 * attachment type then decide which detail screen a tap opens.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribePersonCommentEntity;
import com.cyvonor.qigyou.ec.main.tribe.TribeListDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeNormalDetailDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeShowDetailDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeShowVideoDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeTopicDetaileDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeVideoDetailDelegate;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribePersonCommentHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class TribePersonCommentAdapter extends RecyclerView.Adapter<TribePersonCommentHolder> {

    private Context mContext;
    private List<TribePersonCommentEntity.BodyBean> commentList;
    /**
     * Host screen; its support delegate pushes each detail screen opened from a row.
     */
    private AtmosDelegate mDelegate;
    private String mPageType; // 1  互动消息列表  2  点赞消息列表
    public TribePersonCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * All three values are stored by reference, and no notify call follows, so the caller must
     * refresh the adapter.
     */
    public void setData(List<TribePersonCommentEntity.BodyBean> commentList, AtmosDelegate mDelegate, String mPageType){
        this.commentList = commentList;
        this.mDelegate = mDelegate;
        this.mPageType = mPageType;
    }

    @NonNull
    @Override
    public TribePersonCommentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row inflates this single layout with attachToRoot
        // false.
        return new TribePersonCommentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_person_comment,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TribePersonCommentHolder viewHolder, int position) {
        // Avatar, name, comment text and time are filled for every row before the page-type
        // branch.
        AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext,viewHolder.ivHead,commentList.get(position).getHyxxTx(),40);
        viewHolder.tvName.setText(commentList.get(position).getHyxxNc());
        viewHolder.tvDesc.setText(commentList.get(position).getCommentInfo());
        viewHolder.tvTime.setText(commentList.get(position).getPublishTime());
        // Calling equals on mPageType means setData must have received a non-null page type.
        if (mPageType.equals("1")){
            // Max lines and the visibility of tvDesc and tvTopic are set in both branches, because
            // a holder may be recycled from a row of the other kind.
            viewHolder.tvRelateInfo.setMaxLines(2);
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
            if(StringUtil.isNotEmpty(commentList.get(position).getTypeName())){
                viewHolder.tvTopic.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvTopic.setVisibility(View.GONE);
            }
            // Related type 1 wraps the type name in # marks and shows no icon. Any other value
            // shows the small tribes icon before the plain name. In both cases, comment level "1"
            // quotes the related info, and any other level quotes the related comment with the
            // reply label. For example, related type 2 with level "2" shows the related comment
            // and the reply label.
            if (commentList.get(position).getRelatedType() == 1){ //动态
                viewHolder.tvTopic.setText("#" + commentList.get(position).getTypeName() + "#");
                // The drawables are cleared so a recycled holder does not keep the icon set by the
                // other branch.
                viewHolder.tvTopic.setCompoundDrawables(null,null,null,null);
                if (commentList.get(position).getCommentLevel().equals("1")){
                    viewHolder.tvRelateInfo.setText(commentList.get(position).getRelatedInfo());
                    viewHolder.tvType.setText("评论了你的动态");
                }else {
                    viewHolder.tvRelateInfo.setText(commentList.get(position).getRelatedComment());
                    viewHolder.tvType.setText("回复了你的评论");
                }
            }else {  //帖子
                Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_small_tribes);
                // setCompoundDrawables draws only within bounds already set on the drawable, so
                // the bounds are taken from its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvTopic.setCompoundDrawables(drawable,null,null,null);
                viewHolder.tvTopic.setCompoundDrawablePadding(5);
                viewHolder.tvTopic.setText(commentList.get(position).getTypeName());
                if (commentList.get(position).getCommentLevel().equals("1")){
                    viewHolder.tvRelateInfo.setText(commentList.get(position).getRelatedInfo());
                    viewHolder.tvType.setText("评论了你的帖子");
                }else {
                    viewHolder.tvRelateInfo.setText(commentList.get(position).getRelatedComment());
                    viewHolder.tvType.setText("回复了你的评论");
                }
            }
        }else {
            // In like rows the related info is always quoted. Related type 1 gets one label, and
            // every other value gets the other.
            viewHolder.tvRelateInfo.setText(commentList.get(position).getRelatedInfo());
            if (commentList.get(position).getRelatedType() == 1) {
                viewHolder.tvType.setText("点赞了你的动态");
            }else {
                viewHolder.tvType.setText("点赞了你的评论");
            }
            viewHolder.tvDesc.setVisibility(View.GONE);
            viewHolder.tvTopic.setVisibility(View.GONE);
            viewHolder.tvRelateInfo.setMaxLines(1);
        }

        // Related type 1 opens TribeShowDetailDelegate when the attachment type is "0" and
        // TribeShowVideoDelegate otherwise, using the related id. Type 2 makes the same choice
        // between post detail and video detail. Type 0 reads the supported type "1" or "2" and
        // opens the same pairs with the supported id. Any other combination opens nothing. For
        // example, related type 0, supported type "2" and attachment "3" start
        // TribeVideoDetailDelegate.
        viewHolder.tvRelateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentList.get(position).getRelatedType() == 1) { // 动态
                    if (commentList.get(position).getAttachmentType().equals("0")){
                        mDelegate.getSupportDelegate().start(TribeShowDetailDelegate.create("2",String.valueOf(commentList.get(position).getRelatedId()), false));

                    }else {
                        mDelegate.getSupportDelegate().start(TribeShowVideoDelegate.create("2",String.valueOf(commentList.get(position).getRelatedId()), false));

                    }
                }else if (commentList.get(position).getRelatedType() == 2) { // 帖子

                    if (commentList.get(position).getAttachmentType().equals("0")) {
                        mDelegate.getSupportDelegate().start(TribeNormalDetailDelegate.create(String.valueOf(commentList.get(position).getRelatedId()), false));
                    }else {
                        mDelegate.getSupportDelegate().start(TribeVideoDetailDelegate.create(String.valueOf(commentList.get(position).getRelatedId()), false));
                    }
                }else if (commentList.get(position).getRelatedType() == 0) {

                    if (commentList.get(position).getSupportRelatedType().equals("1")) { //1为动态，2为帖子
                        if (commentList.get(position).getAttachmentType().equals("0")){
                            mDelegate.getSupportDelegate().start(TribeShowDetailDelegate.create("2",String.valueOf(commentList.get(position).getSupportRelatedId()), false));
                        }else {
                            mDelegate.getSupportDelegate().start(TribeShowVideoDelegate.create("2",String.valueOf(commentList.get(position).getSupportRelatedId()), false));
                        }
                    }else if (commentList.get(position).getSupportRelatedType().equals("2")) {
                        if (commentList.get(position).getAttachmentType().equals("0")) {
                            mDelegate.getSupportDelegate().start(TribeNormalDetailDelegate.create(String.valueOf(commentList.get(position).getSupportRelatedId()), false));
                        }else {
                            mDelegate.getSupportDelegate().start(TribeVideoDetailDelegate.create(String.valueOf(commentList.get(position).getSupportRelatedId()), false));
                        }
                    }
                }
            }
        });

        // Related type 1 opens the topic detail screen for the type id. Type 2 opens the tribe
        // list with the type id and name. Any other value does nothing.
        viewHolder.tvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentList.get(position).getRelatedType() == 1){

                    mDelegate.getSupportDelegate().start(TribeTopicDetaileDelegate.create(commentList.get(position).getTypeId()));
                }else if (commentList.get(position).getRelatedType() == 2){
                    mDelegate.getSupportDelegate().start(TribeListDelegate.create(commentList.get(position).getTypeId(),commentList.get(position).getTypeName()));
                }
            }
        });
    }

    @Override
    public int getItemCount(){
        // A null list and an empty list both give zero rows.
        if (commentList != null && commentList.size() > 0) {
            return commentList.size();
        }
        return 0;
    }

}
