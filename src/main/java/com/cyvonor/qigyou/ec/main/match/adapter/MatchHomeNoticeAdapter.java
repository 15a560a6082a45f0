/*
 * Binds FyMatchHomeEntity.ChildEntity items into rows with a rounded image and a title, taking the
 * list from setData and a click callback from setonItemClickListener. Tapping the row's content
 * container reports the bound view and position to that callback. A null list counts as zero rows.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.match.FyMatchHomeEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MatchHomeNoticeHolder;

import java.util.List;

public class MatchHomeNoticeAdapter extends RecyclerView.Adapter<MatchHomeNoticeHolder> {
    private Context mContext = null;
    /**
     * Kept by reference; setData alone does not refresh the rows.
     */
    private List<FyMatchHomeEntity.ChildEntity> mData ;

    public MatchHomeNoticeAdapter(Context context){
        this.mContext = context;
    }

    //实现item中的点击回调
    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    private MatchHomeNoticeAdapter.OnItemClickListener monItemClickListener = null;

    public void setonItemClickListener(MatchHomeNoticeAdapter.OnItemClickListener listener){
        monItemClickListener = listener;
    }

    public void setData(List<FyMatchHomeEntity.ChildEntity> data) {
        mData = data;
    }

    RoundedCorners roundedCorners = new RoundedCorners(15);

    /**
     * The same 300 by 300 pixel resize with 15 pixel rounded corners is used for each notice
     * image.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    @Override
    public MatchHomeNoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchHomeNoticeHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_match_home_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MatchHomeNoticeHolder holder, final int position) {
        // When getAttacchImg returns null, Glide shows the default_load_pic fallback instead of
        // starting a load.
        Glide.with(mContext)
                .load(mData.get(position).getAttacchImg())
                .apply(options)
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivNoticeImg);
        holder.tvNoticeTitle.setText(mData.get(position).getAttachTitle());

        // The whole content area is clickable, not just the image, and position is the index fixed
        // at bind time.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0){
            return mData.size();
        }else {
            return 0;
        }
    }
}
