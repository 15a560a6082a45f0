/*
 * Shows integral exchange records as order rows with a picture, name, spec, quantity, total
 * integral, order time, seller and shipping status. Labels are fixed Chinese strings: a "total:"
 * prefix, an "order time:" prefix, "platform shipping" when there is no store name, and one status
 * word per send status code. Tapping a row's content area passes the bind-time position to a
 * listener typed as HotSearchAdapter.OnItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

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
import com.cyvonor.qigyou.ec.entity.integral.IntegralRecordListEntity;
import com.cyvonor.qigyou.ec.main.integral.holder.IntegralGoodsListHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class IntegralGoodsOrderListAdapter extends RecyclerView.Adapter<IntegralGoodsListHolder> {
    RoundedCorners roundedCorners= new RoundedCorners(15);
    RequestOptions options =RequestOptions
            .bitmapTransform(roundedCorners).override(300,300);
    private Context mContext;

    private List<IntegralRecordListEntity.DataBean.RecordListBean> mData;

    /**
     * Typed with HotSearchAdapter's listener interface, so callers register that interface here.
     */
    private HotSearchAdapter.OnItemClickListener monItemClickListener = null;

    public IntegralGoodsOrderListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<IntegralRecordListEntity.DataBean.RecordListBean> data) {
        this.mData = data;
    }

    public void setonItemClickListener(HotSearchAdapter.OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @NonNull
    @Override
    public IntegralGoodsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralGoodsListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_integral_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralGoodsListHolder holder, final int position) {
        IntegralRecordListEntity.DataBean.RecordListBean data = mData.get(position);
        Glide.with(mContext)
                .load(data.getGoodsImg())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivGoodsPic);
        holder.tvGoodsName.setText(data.getGoodsName());
        // The text is set again below when spec text exists. When it is empty, the view becomes
        // INVISIBLE, which keeps its space in the layout.
        holder.tvGoodsStand.setText(data.getStandardDetail());
        // Example: exNum 3 and integral 150 show "x3" and "合计：150".
        holder.tvGoodsNum.setText("x" + data.getExNum());
        holder.tvGoodsIntegral.setText("合计：" + data.getIntegral());
        holder.tvOrderDate.setText("下单时间：" + data.getExchangeTime());
        // An empty store name means the platform ships the item, shown as "平台发货".
        if (StringUtil.isNotEmpty(data.getStoreName())) {
            holder.tvStoreName.setText(data.getStoreName());
        } else {
            holder.tvStoreName.setText("平台发货");
        }

        if (StringUtil.isNotEmpty(data.getStandardDetail())) {
            holder.tvGoodsStand.setVisibility(View.VISIBLE);
            holder.tvGoodsStand.setText(data.getStandardDetail());
        } else {
            holder.tvGoodsStand.setVisibility(View.INVISIBLE);
        }

        // Codes 0 to 4 map to not shipped, shipped, received, failed and returned; only these five
        // codes set a status text.
        if (data.getSendStatus() == 0) {
            holder.tvOrderStatus.setText("未发货");
        } else if (data.getSendStatus() == 1) {
            holder.tvOrderStatus.setText("已发货");
        } else if (data.getSendStatus() == 2) {
            holder.tvOrderStatus.setText("已收货");
        } else if (data.getSendStatus() == 3) {
            holder.tvOrderStatus.setText("失败");
        } else if (data.getSendStatus() == 4) {
            holder.tvOrderStatus.setText("已退货");
        }
        holder.linGoodsContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before a row is tapped.
                monItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows when data is null or empty.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
