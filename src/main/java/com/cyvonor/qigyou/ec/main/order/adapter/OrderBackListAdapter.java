/*
 * Shows returned-goods orders in a RecyclerView, with an optional loading footer as the last row.
 * setData and addData supply ReturnGoods entries, and getItemCount adds one footer slot while the
 * static mFootShow flag is 1; getItemViewType marks the position just past the last data item as
 * that footer. Each content row is filled from one entry: store name, rounded package image, name,
 * price, quantity and a refund status badge. A tap on a row's detail area is passed, with the row
 * position, to a listener typed as OrderCouponAdapter.OnItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.order.ReturnGoods;
import com.cyvonor.qigyou.ec.main.order.holder.OrderBackListHolder;
import com.cyvonor.qigyou.holder.FootViewHolder;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

public class OrderBackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ReturnGoods> mData;
    private AtmosDelegate mDelegate;
    private Context mContext;
    /**
     * Receives detail-area taps. It is declared with OrderCouponAdapter's listener interface, not
     * the one nested in this class.
     */
    private OrderCouponAdapter.OnItemClickListener monItemClickListener = null;
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    private SupportFragmentDelegate DELEGATE;
    /**
     * Static, so every instance of this adapter shares one footer flag. It is added straight into
     * the item count, so it must stay 0 or 1.
     */
    private static int mFootShow = 0;
    /**
     * Corner radius in pixels, applied to every package image through options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    //通过RequestOptions扩展功能,override:采样率,可以压缩图片,降低内存消耗
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    public OrderBackListAdapter(Context context, AtmosDelegate delegate, SupportFragmentDelegate fragmentDelegate) {
        this.mContext = context;
        this.mDelegate = delegate;
        this.DELEGATE = fragmentDelegate;
    }

    /**
     * Swaps the list reference without a notify call, so the rows change only after the next
     * notify, such as the one in setFootVisible or setFootGone.
     */
    public void setData(List<ReturnGoods> data) {
        this.mData = data;
    }

    /**
     * Appends to the list passed to setData, so setData must run first; this method does not
     * notify either.
     */
    public void addData(List<ReturnGoods> data) {
        this.mData.addAll(data);
    }

    public void setonItemClickListener(OrderCouponAdapter.OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer type gets the shared foot_view layout, and every other type gets a
        // return-order row.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.foot_view, parent, false);
            return new FootViewHolder(view);
        } else {
            return new OrderBackListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_back_order_list, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items and the footer shown, getItemCount is 6 and position 5 returns
        // TYPE_FOOTER. This index is reached only while mFootShow is 1.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind, so only content rows are cast to OrderBackListHolder.
        if (getItemViewType(position) != TYPE_FOOTER) {
            final OrderBackListHolder orderHolder = (OrderBackListHolder) holder;
            final ReturnGoods data = mData.get(position);
            orderHolder.tvStoreName.setText(data.getStoreFullName());
            // error() covers a failed load and fallback() covers a null URL, and both show the
            // default picture. options adds the rounded corners and the 300x300 target size.
            Glide.with(mContext).load(data.getPackagesSmallUrl()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).apply(options).into(orderHolder.ivPackagePic);
            orderHolder.tvPackageName.setText(data.getPackagesName());
            orderHolder.tvPackagePrice.setText("¥"+ data.getPackagesPrice());
            orderHolder.tvPackageNum.setText("x" + data.getOrderDetailsBuyCount());
            // Only status 2 (refund succeeded, green) and status 6 (refund in progress, theme
            // color) set the badge. Other statuses leave it as it is.
            if (data.getOrderDetailsStatus() == 2) {
                orderHolder.ivBackStatus.setImageResource(R.mipmap.icon_order_back_ok);
                orderHolder.tvBackStatus.setText("退款成功");
                orderHolder.tvBackStatus.setTextColor(mContext.getResources().getColor(R.color.color_green));
            } else if (data.getOrderDetailsStatus() == 6) {
                orderHolder.ivBackStatus.setImageResource(R.mipmap.icon_order_back_now);
                orderHolder.tvBackStatus.setText("退款中");
                orderHolder.tvBackStatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            }

            orderHolder.linOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound. notifyDataSetChanged rebinds
                    // every row, so this value is refreshed after each footer toggle.
                    monItemClickListener.onItemClick(v, position);
                }
            });


        }

    }

    /**
     * Makes the count one larger so the footer row appears, then redraws the whole list.
     */
    public void setFootVisible() {
        mFootShow = 1;
        notifyDataSetChanged();
    }

    public void setFootGone() {
        mFootShow = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 even while the footer flag is 1, so the footer never
        // appears on its own.
        if (mData != null && mData.size() > 0) {
            return mData.size() + mFootShow;
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
