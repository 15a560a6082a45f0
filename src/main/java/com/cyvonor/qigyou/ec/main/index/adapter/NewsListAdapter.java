/*
 * Lists items from a banner record list as news rows, each with a title taken from the advertising
 * name and a rounded, downsampled picture. The caller passes the list with setData and the tap
 * callback with setonItemClickListener. Tapping a row's content area reports the position the row
 * was bound with.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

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
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.main.index.holder.NewListHolder;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewListHolder> {

    /**
     * Must be set before a row is tapped, because the click calls it directly.
     */
    private OnItemClickListener monItemClickListener = null;
    private Context mContext;
    private List<BannerEntity.BodyBean> mData;

    /**
     * Built once per adapter and reused by every bind: it rounds corners with a 15 pixel radius
     * and limits the decoded image to 300 by 300.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    //通过RequestOptions扩展功能,override:采样率,可以压缩图片,降低内存消耗
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    public NewsListAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    public void setData(List<BannerEntity.BodyBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public NewListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewListHolder holder, final int position) {
        BannerEntity.BodyBean bannerEntity = mData.get(position);

        holder.tvNewsTitle.setText(bannerEntity.getAdvertisingName());

        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v, position);
            }
        });

        // error covers a failed load and fallback covers a null picture URL; both show the default
        // picture, and options adds the rounding and the size limit.
        Glide.with(mContext).load(bannerEntity.getPicture())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivNewsPic);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
