/*
 * Binds TribeListEntity.BodyBean items into TribeHomeTribeListHolder rows for a RecyclerView. The
 * caller passes the list through setData and a click callback through setonItemClickListener, and
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder for each visible row. Each bind
 * picks a thumbnail, shows or hides the location and topic labels, styles the like count by liked
 * state, and loads the avatar and its frame. Taps on the content area and on the head area go to
 * the callback with the row position. setData only stores the list reference and calls no notify
 * method, so the caller must refresh the adapter.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeHomeTribeListHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class TribeHomeTribeListAdapter extends RecyclerView.Adapter<TribeHomeTribeListHolder> {

    /**
     * Used to inflate rows, read colors and start every Glide load in the bind.
     */
    private Context mContext;
    /**
     * Null until setData runs; getItemCount treats that as zero rows.
     */
    private List<TribeListEntity.BodyBean> mData;
    /**
     * Stays null until setonItemClickListener is called, and both click handlers call it directly,
     * so it has to be set before any row is tapped.
     */
    private OnClickListener monClickListener = null;

    public TribeHomeTribeListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * onClick is fired by the content area and onPerson by the head area; both receive the
     * position that was passed to the bind.
     */
    public interface OnClickListener {
        void onClick(View view,int poaition);
        void onPerson(View view,int poaition);
    }

    public void setonItemClickListener(OnClickListener listner){
        this.monClickListener = listner;
    }

    public void setData(List<TribeListEntity.BodyBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public TribeHomeTribeListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView attaches the row itself. The view type argument is
        // ignored, so every row uses this one layout.
        return new TribeHomeTribeListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_home_tribe_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TribeHomeTribeListHolder viewHolder, int position) {
        final TribeListEntity.BodyBean bean = mData.get(position);

        // An attachment type of 1 shows the play overlay and the video image. Any other value
        // takes the first available image from the cover, then the first attachment URL, then the
        // default placeholder. For example, a non-video item with an empty cover and two
        // attachments shows the first attachment's URL.
        if (bean.getAttachmentType() == 1){ // 视频
            viewHolder.clVideoPlay.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getVideoImg()).into(viewHolder.ivPic);
        }else  {  //非视频
            viewHolder.clVideoPlay.setVisibility(View.GONE);
            if (StringUtil.isNotEmpty(bean.getCoverImg())) {
                Glide.with(mContext).load(bean.getCoverImg()).into(viewHolder.ivPic);
            }else if (bean.getAttachmentResultList() != null && bean.getAttachmentResultList().size() > 0) {
                Glide.with(mContext).load(bean.getAttachmentResultList().get(0).getAttachmentUrl()).into(viewHolder.ivPic);
            }else {
                Glide.with(mContext).load(R.mipmap.default_load_pic).into(viewHolder.ivPic);
            }
        }

        viewHolder.tvDesc.setText(bean.getTitle());
        if(StringUtil.isNotEmpty(bean.getCity())){
            viewHolder.tvLocation.setVisibility(View.VISIBLE);
            viewHolder.tvLocation.setText(bean.getCity());
        }else {
            // INVISIBLE rather than GONE keeps the location slot's space, so the row does not
            // reflow when the city is empty.
            viewHolder.tvLocation.setVisibility(View.INVISIBLE);
        }

        // Each branch sets both the text color and the icon, because a recycled holder keeps
        // whatever the previous item set.
        if (bean.isSupportInfo()) {//  色值变化
            viewHolder.tvZan.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            Glide.with(mContext).load(R.mipmap.icon_red_like).into(viewHolder.ivZan);
        }else {
            viewHolder.tvZan.setTextColor(mContext.getResources().getColor(R.color.gary_text));
            Glide.with(mContext).load(R.mipmap.icon_like_small).into(viewHolder.ivZan);
        }


        viewHolder.tvComment.setText(String.valueOf(bean.getCommentCount()));
        viewHolder.tvZan.setText(String.valueOf(bean.getSupportCount()));
        viewHolder.tvTime.setText(bean.getTime());
        viewHolder.tvName.setText(bean.getHyxxInfo());
        if (StringUtil.isNotEmpty(bean.getHyxxTx())) {
            // A non-empty head image string is loaded through the album helper with a size
            // argument of 40. Otherwise the default head photo is shown.
            AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext,viewHolder.ivHead,bean.getHyxxTx(),40);
        }else {
            Glide.with(mContext).load(R.mipmap.default_head_photo).into(viewHolder.ivHead);
        }
        // The frame image is loaded on every bind, whatever its value, into its own view.
        Glide.with(mContext).load(bean.getTxFrame()).into(viewHolder.ivHeadTop);

        // Listeners are replaced on every bind, so a recycled holder reports the position of the
        // item now bound to it.
        viewHolder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onClick(v,position);
            }
        });

        viewHolder.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onPerson(v, position);
            }
        });

        // Unlike the location label, the topic label collapses with GONE when the topic is empty.
        if(StringUtil.isNotEmpty(bean.getTopic())){
            viewHolder.tvTribe.setVisibility(View.VISIBLE);
            viewHolder.tvTribe.setText(bean.getTopic());
        }else {
            viewHolder.tvTribe.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount(){
        // A null list and an empty list both give zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
