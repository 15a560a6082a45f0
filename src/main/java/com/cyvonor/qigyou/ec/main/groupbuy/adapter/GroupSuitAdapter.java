/*
 * Binds package offers into rows showing a picture, name, price, an HTML-formatted sales count and
 * a horizontal strip of tags. Each bind builds a fresh GroupTipsItemAdapter for that row's tags
 * with count 0. The strip therefore shows at most four cells, and the fourth is an ellipsis when
 * there are more than three tags. Row taps go to the listener with the bound position.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupSuitEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.holder.GroupSuitHolder;

import java.util.List;

public class GroupSuitAdapter extends RecyclerView.Adapter<GroupSuitHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<GroupSuitEntity> mData;

    public void setData(List<GroupSuitEntity> mData) {
        this.mData = mData;
    }

    public GroupSuitAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public GroupSuitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupSuitHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_group_suit,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupSuitHolder holder, final int position) {
        // No fallback image is set, so a null picture source is handled by Glide's default
        // behaviour.
        Glide.with(mContext).load(mData.get(position).getPackageMainPic()).into(holder.ivSuitImg);
        holder.tvSuitName.setText(mData.get(position).getPackageName());
        holder.tvSuitPrice.setText("￥"+mData.get(position).getCollagePriceStr());
        // The sale count is turned into a string and placed in the resource template. The result
        // is then parsed as HTML so that markup in the template is rendered.
        holder.tvSuitSaleNum.setText(Html.fromHtml(String.format(mContext.getString(R.string.group_suit_num), String.valueOf(mData.get(position).getSaleCount()))));

        // A new tag adapter and layout manager are created on every bind, so a recycled row never
        // keeps the tags of the entry it showed before.
        GroupTipsItemAdapter mTipsItemAdapter = new GroupTipsItemAdapter();
        mTipsItemAdapter.setDate(mData.get(position).getTagList(),mContext);
        // Count 0 gives the widest strip: up to three tags plus an ellipsis cell.
        mTipsItemAdapter.setCount(0);
        holder.rlvSuitTips.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rlvSuitTips.setAdapter(mTipsItemAdapter);

        // The listener must be set before a row is tapped.
        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        if (mData!=null && mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
