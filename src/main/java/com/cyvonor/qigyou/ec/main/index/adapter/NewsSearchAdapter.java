/*
 * Binds news search results to rows that show release time, title, type, view and comment counts,
 * and a thumbnail. setData supplies the result list and setonItemClickListener supplies the tap
 * callback. Tapping a row's content area reports the position the row was bound with.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.SearchNewsResultEntity;
import com.cyvonor.qigyou.ec.main.index.holder.NewsSearchHolder;

import java.util.List;

public class NewsSearchAdapter extends RecyclerView.Adapter<NewsSearchHolder> {

    /**
     * Must be set before a row is tapped, because the click calls it directly.
     */
    private OnItemClickListener monItemClickListener = null;
    private Context mContext;
    private List<SearchNewsResultEntity.DataBean.NewsListBean> mData;

    public NewsSearchAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores only the list reference; the caller must notify the adapter for the rows to refresh.
     */
    public void setData(List<SearchNewsResultEntity.DataBean.NewsListBean> data) {
        mData = data;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @NonNull
    @Override
    public NewsSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_new_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsSearchHolder holder, final int position) {
        SearchNewsResultEntity.DataBean.NewsListBean newsListBean=mData.get(position);
        holder.tvTime.setText(newsListBean.getNewsReleaseTime());
        holder.tvTitle.setText(newsListBean.getNewsTitle());
        holder.tvType.setText(newsListBean.getNewsType());
        // The counts go through String.valueOf because TextView's int setText overload reads its
        // argument as a string resource id.
        holder.tvSee.setText(String.valueOf(newsListBean.getNewsViews()));
        holder.tvSay.setText(String.valueOf(newsListBean.getNewsComments()));
        // A null image URL and a failed load both show the default picture.
        Glide.with(mContext).load(newsListBean.getNewsImageUrl())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivPic);

        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v, position);
            }
        });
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
