/*
 * Binds TribeListEntity.BodyBean items into rows inflated from adapter_tribe_person_tribe_list.
 * The rows reuse TribeHomeTribeListHolder and fill the same holder fields as the home list.
 * setData stores the list reference, and setonItemClickListener stores this class's own
 * OnClickListener. Each bind chooses a thumbnail, toggles the location and topic labels, styles
 * the like count, loads the avatar and frame, and routes taps on the content and head areas to the
 * callback with the row position. Refreshing after setData is left to the caller.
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

public class TribePersonTribeListAdapter extends RecyclerView.Adapter<TribeHomeTribeListHolder> {

    /**
     * Inflates rows, reads colors and supplies the Glide request for every image.
     */
    private Context mContext;
    /**
     * Until setData is called this is null, and getItemCount then reports zero.
     */
    private List<TribeListEntity.BodyBean> mData;
    /**
     * Both click handlers call this without a null check, so it must be set before rows can be
     * tapped.
     */
    private TribePersonTribeListAdapter.OnClickListener monClickListener = null;

    public TribePersonTribeListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A tap on the content area fires onClick, and a tap on the head area fires onPerson; each
     * gets the position captured at bind time.
     */
    public interface OnClickListener {
        void onClick(View view,int poaition);
        void onPerson(View view,int poaition);
    }

    public void setonItemClickListener(TribePersonTribeListAdapter.OnClickListener listner){
        this.monClickListener = listner;
    }

    public void setData(List<TribeListEntity.BodyBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public TribeHomeTribeListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A layout different from the home list, wrapped in the same holder type; the view type
        // argument is ignored.
        return new TribeHomeTribeListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_person_tribe_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TribeHomeTribeListHolder viewHolder, int position) {
        final TribeListEntity.BodyBean bean = mData.get(position);

        // An attachment type of 1 shows the play overlay and the video image. Otherwise the
        // overlay is hidden and the first present of cover image, first attachment URL or default
        // placeholder is loaded. For example, an item with no cover and no attachments gets the
        // placeholder.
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
            // INVISIBLE keeps the location slot's width, so the surrounding views stay in place
            // when the city is empty.
            viewHolder.tvLocation.setVisibility(View.INVISIBLE);
        }

        // Color and icon are both set in each branch, so a recycled holder never shows a stale
        // liked state.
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
            // The album helper loads a non-empty head image string with a size argument of 40. An
            // empty one falls back to the default head photo.
            AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext,viewHolder.ivHead,bean.getHyxxTx(),40);
        }else {
            Glide.with(mContext).load(R.mipmap.default_head_photo).into(viewHolder.ivHead);
        }
        // The frame image is requested on every bind, whatever value it holds.
        Glide.with(mContext).load(bean.getTxFrame()).into(viewHolder.ivHeadTop);

        // Rebinding replaces these listeners, so taps always report the position of the item
        // currently in the holder.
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

        // The topic label uses GONE when empty, so it takes no space, unlike the location label.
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
