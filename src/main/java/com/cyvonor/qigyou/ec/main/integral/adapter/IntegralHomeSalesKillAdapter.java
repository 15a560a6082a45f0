/*
 * Shows goods in a RecyclerView, one card per entry of the list passed to setData. Each bind loads
 * the goods image with Glide, with a default picture on error or a null URL, sets the name, and
 * picks which points figure to show. Taps on the card go to the registered listener with the row
 * position. setData only stores the list reference and does not notify the adapter, so the caller
 * has to refresh the view after setting or changing the list.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import com.cyvonor.qigyou.ec.main.integral.holder.IntegralHomeSalesKillHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class IntegralHomeSalesKillAdapter extends RecyclerView.Adapter<IntegralHomeSalesKillHolder> {

    private Context mContext;
    /**
     * Stays null until setonItemClickListener is called, and a card tap calls it directly, so a
     * listener has to be set before rows can be tapped.
     */
    private OnItemClickListener monItemClickListener = null;
    private List<IntegralSearchResultEntity.DataBean.GoodsListBean> mData;

    public IntegralHomeSalesKillAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public void setData(List<IntegralSearchResultEntity.DataBean.GoodsListBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public IntegralHomeSalesKillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralHomeSalesKillHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_integral_home_sales_kill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralHomeSalesKillHolder holder, int position) {
        Glide.with(mContext)
                .load(mData.get(position).getGoodsImg())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivImg);
        holder.tvName.setText(mData.get(position).getGoodsName());
        // When the entry carries a discount label, the discounted points are shown. Otherwise the
        // plain integral number is converted to text.
        if (StringUtil.isNotEmpty(mData.get(position).getDiscountDisplay())) {
            holder.tvSalesIntegral.setText(mData.get(position).getDiscountIntegral());
        } else {
            holder.tvSalesIntegral.setText(String.valueOf(mData.get(position).getIntegral()));
        }
        // A new listener is attached on each bind, so the position it reports is the one this
        // holder is currently bound to.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the adapter can be attached before
        // setData is called.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
