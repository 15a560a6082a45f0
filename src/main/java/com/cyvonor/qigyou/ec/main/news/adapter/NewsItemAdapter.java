/*
 * Shows a list of recommended articles, each with title, read count, comment count and a rounded
 * thumbnail, and sends row taps to an OnItemClickListener with the row position.
 */
package com.cyvonor.qigyou.ec.main.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.news.GuessYouLike;
import com.cyvonor.qigyou.ec.main.news.holder.NewsItemHolder;

import java.util.List;

public class NewsItemAdapter extends RecyclerView.Adapter<NewsItemHolder> {
    private Context mContext;
    private List<GuessYouLike> mData;
    private OnItemClickListener monItemClickListener = null;
    /**
     * Declared before the initializer block below, so it already exists when the block builds
     * options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options;

    {
        options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
    }

    public NewsItemAdapter(Context context) {
        this.mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Set this before rows can be tapped; the click handler calls it with no null check.
     */
    public void setonItemClickListener(OnItemClickListener listener) {
        monItemClickListener = listener;
    }


    public void setData(List<GuessYouLike> data) {
        mData = data;
    }

    @Override
    public NewsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsItemHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_new_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsItemHolder holder, final int position) {
        GuessYouLike mDatum = mData.get(position);
        holder.tvTitle.setText(mDatum.getTitle());
        holder.tvSee.setText(String.valueOf(mDatum.getReadCount()));
        holder.tvSay.setText(String.valueOf(mDatum.getCommentCount()));
        // A failed load and a null URL both show the default picture, so a recycled row never
        // keeps the previous image.
        Glide.with(mContext)
                .load(mDatum.getImageUrl())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivPic);

        // The position is the one captured at bind time.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when no data has been set.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else
            return 0;
    }

}
