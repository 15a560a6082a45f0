/*
 * Binds a list of FyMatchHomeEntity.ChildEntity items into RecyclerView rows that show a rounded
 * cover image, an anchor avatar, an anchor name and a title. The owner supplies the list through
 * setData and a click callback through setonItemClickListener. onBindViewHolder reads the item at
 * each position and reports taps on the cover to that callback with the bound position.
 * getItemCount treats a missing list as empty, so the adapter can be attached before data arrives.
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
import com.cyvonor.qigyou.ec.main.match.holder.MatchHomeLiveHolder;

import java.util.List;

public class MatchHomeLiveAdapter extends RecyclerView.Adapter<MatchHomeLiveHolder> {

    private Context mContext = null;
    /**
     * Held by reference. setData does not notify the RecyclerView, so rows change only once the
     * adapter is notified or rebinds.
     */
    private List<FyMatchHomeEntity.ChildEntity> mData ;

    public MatchHomeLiveAdapter(Context context){
        this.mContext = context;
    }

    //实现item中的点击回调
    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    private MatchHomeLiveAdapter.OnItemClickListener monItemClickListener = null;

    public void setonItemClickListener(MatchHomeLiveAdapter.OnItemClickListener listener){
        monItemClickListener = listener;
    }

    public void setData(List<FyMatchHomeEntity.ChildEntity> data) {
        mData = data;
    }

    /**
     * Corners are rounded with a 15 pixel radius and each cover is resized to 300 by 300 pixels;
     * both are built once per adapter and reused on every bind through options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);

    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    @Override
    public MatchHomeLiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchHomeLiveHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_match_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MatchHomeLiveHolder holder, final int position) {
        Glide.with(mContext)
                .load(mData.get(position).getAttacchImg())
                .apply(options)
                .into(holder.ivLivePic);

        // The avatar is loaded without options, so it keeps Glide's default sizing and gets no
        // rounding.
        Glide.with(mContext)
                .load(mData.get(position).getLiveImg())
                .into(holder.ivLiveUserHead);
        holder.tvLiveUserName.setText(mData.get(position).getLiveAnchor());
        holder.tvLiveTitle.setText(mData.get(position).getAttachTitle());

        holder.ivLivePic.setOnClickListener(new View.OnClickListener() {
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
