/*
 * Shows the news home list: each row has a rounded cover image, title, description and a coloured
 * type badge. Row taps go to a listener typed as VoucherAdapter.OnItemClickLitener, set through
 * setOnItemClickLitener, with the row position.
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
import com.cyvonor.qigyou.ec.entity.news.News;
import com.cyvonor.qigyou.ec.main.coupon.adapter.VoucherAdapter;
import com.cyvonor.qigyou.ec.main.news.holder.NewsListHolder;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListHolder> {
    private Context mContext;
    private List<News> mData;
    /**
     * Typed as the interface nested in VoucherAdapter, so callers pass that type to
     * setOnItemClickLitener and not the interface declared at the end of this class.
     */
    private VoucherAdapter.OnItemClickLitener mOnItemClickLitener;
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options;

    {
        options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
    }

    public void setOnItemClickLitener(VoucherAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public NewsListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the list by reference without notifying; the caller must refresh the adapter.
     */
    public void setData(List<News> data) {
        mData = data;
    }

    @Override
    public NewsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_news_home_list, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsListHolder holder, final int position) {
        final News news = mData.get(position);

        // A failed load or a null URL both fall back to the error background.
        Glide.with(mContext)
                .load(news.getNewsImageUrl())
                .error(R.mipmap.bg_news_error)
                .fallback(R.mipmap.bg_news_error)
                .apply(options)
                .into(holder.ivNewsPic);
        holder.tvNewsTitle.setText(news.getNewsTitle());
        holder.tvNewsInfo.setText(news.getNewsDesc());
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
        // Three fixed type strings each map to a label resource and a background; the text must
        // match exactly, because equals compares the whole string.
        if (news.getNewsType().equals("新机上架")) {
            holder.tvNewType.setVisibility(View.VISIBLE);
            holder.tvNewType.setText(mContext.getString(R.string.news_type_machine));
            holder.tvNewType.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_blue_bg));
            holder.tvNewType.setVisibility(View.VISIBLE);
        } else if (news.getNewsType().equals("酷玩资讯")) {
            holder.tvNewType.setVisibility(View.VISIBLE);
            holder.tvNewType.setText(mContext.getString(R.string.news_type_info));
            holder.tvNewType.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_theme_bg));
        } else if (news.getNewsType().equals("游戏攻略")) {
            holder.tvNewType.setVisibility(View.VISIBLE);
            holder.tvNewType.setText(mContext.getString(R.string.news_type_game));
            holder.tvNewType.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_yellow_bg));
        } else {
            // Recycled holders may still show a badge from an earlier row, so every branch sets
            // visibility explicitly.
            holder.tvNewType.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when no data has been set.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else
            return 0;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
