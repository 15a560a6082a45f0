/*
 * Lists goods in a limited-stock points sale in a RecyclerView, with one status string shared by
 * all rows. For each row it works out the remaining share from the exchanged count over the total
 * limit and shows it as text, while the progress bar shows the used share. It also loads a
 * rounded, resized image and swaps the buy button for a sold-out mark once the limit is reached.
 * The status given to setData then picks the button text, background and bar colours: finished,
 * not started, or any other value. Taps on the card go to the registered listener with the row
 * position.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.integral.holder.IntegralSalesKillGoodsHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class IntegralSalesKillAdapter extends RecyclerView.Adapter<IntegralSalesKillGoodsHolder> {

    private Context mContext;
    /**
     * Shared by every bind. Images get corners with a 15-pixel radius and are resized to 300 x 300
     * before display.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
    private OnItemClickListener monItemClickListener = null;
    private List<IntegralSearchResultEntity.DataBean.GoodsListBean> mData;
    /**
     * Set together with the list in setData and compared on every bind, so it has to be non-null
     * before the first row is bound.
     */
    private String mStatus;

    public IntegralSalesKillAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public void setData(List<IntegralSearchResultEntity.DataBean.GoodsListBean> mData, String mStatus) {
        this.mData = mData;
        this.mStatus = mStatus;
    }

    @Override
    public IntegralSalesKillGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralSalesKillGoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sales_kill_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(IntegralSalesKillGoodsHolder holder, int position) {
        // One decimal place, applied to the remaining share after it is multiplied by 100. For
        // example, 70 is shown as "70.0".
        DecimalFormat df = new DecimalFormat("0.0");
        IntegralSearchResultEntity.DataBean.GoodsListBean goodsListBean = mData.get(position);
        // The remaining share is 1 - exchanged / limit, computed in float. For example, 3 of 10
        // exchanged gives 0.7, which the else branch shows as "剩余70.0%". At or past the limit the
        // value is zero or negative, so the text is pinned to "0.0%". A zero limit with some
        // exchanges divides to infinity, so it also lands in this branch.
        if (1 - (float) (goodsListBean.getExchangeNum()) / (float) (goodsListBean.getTotalLimit()) <= (float) 0) {
            holder.tvGoodsLast.setText("剩余" + "0.0" + "%");
        } else if (1 - (float) (goodsListBean.getExchangeNum()) / (float) (goodsListBean.getTotalLimit()) > (float) 100) {
            holder.tvGoodsLast.setText("剩余" + "100.0" + "%");
        } else {
            holder.tvGoodsLast.setText("剩余" + df.format((1 - (float) (goodsListBean.getExchangeNum()) / (float) (goodsListBean.getTotalLimit())) * 100) + "%");
        }

        // The bar shows the used share, the complement of the text above. For example, 3 of 10
        // exchanged fills it to 30 while the text reads 70.0%.
        holder.bpGoodsLast.setPercentage(((float) (goodsListBean.getExchangeNum()) / (float) (goodsListBean.getTotalLimit())) * 100);
        Glide.with(mContext)
                .load(mData.get(position).getGoodsImg())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .apply(options)
                .into(holder.ivImg);
        holder.tvGoodsName.setText(mData.get(position).getGoodsName());
        holder.tvGoodsDesc.setText(mData.get(position).getGoodsDesc());
        // When a discount label is present, the discounted points are shown instead of the plain
        // integral number.
        if (StringUtil.isNotEmpty(mData.get(position).getDiscountDisplay())) {
            holder.tvGoodsPoint.setText(mData.get(position).getDiscountIntegral());
        } else {
            holder.tvGoodsPoint.setText(String.valueOf(mData.get(position).getIntegral()));
        }
        // Both views are set in each branch because holders are reused for other goods. Once the
        // limit is reached, for example 10 of 10, the buy button is hidden and the sold-out image
        // is shown.
        if (goodsListBean.getExchangeNum() >= goodsListBean.getTotalLimit()) {
            holder.tvBuyNow.setVisibility(View.GONE);
            holder.ivHasNoSuit.setVisibility(View.VISIBLE);
        } else {
            holder.tvBuyNow.setVisibility(View.VISIBLE);
            holder.ivHasNoSuit.setVisibility(View.GONE);
        }
        // The status changes only text, background and colours, so the visibility chosen above
        // stays. Any value other than the finished and not-started codes gets the buy-now look and
        // colours.
        if (mStatus.equals(FusionCode.GOODS_KILL_STATUS.FINISHED)) {
            holder.tvBuyNow.setText(mContext.getString(R.string.finished));
            holder.tvBuyNow.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_gary_bg));
            holder.bpGoodsLast.setProgressColor(mContext.getResources().getColor(R.color.progress_dark_gary));
            holder.bpGoodsLast.setBgColor(mContext.getResources().getColor(R.color.progress_bg_gary));
        } else if (mStatus.equals(FusionCode.GOODS_KILL_STATUS.NOT_START)) {
            holder.tvBuyNow.setText(mContext.getString(R.string.un_start));
            holder.tvBuyNow.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_org_bg_less_round));
            holder.bpGoodsLast.setBgColor(mContext.getResources().getColor(R.color.progress_pink_bg));
            holder.bpGoodsLast.setProgressColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            holder.tvBuyNow.setText(mContext.getString(R.string.goods_buy_now));
            holder.tvBuyNow.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_logout_bg));
            holder.bpGoodsLast.setBgColor(mContext.getResources().getColor(R.color.progress_pink_bg));
            holder.bpGoodsLast.setProgressColor(mContext.getResources().getColor(R.color.theme_color));
        }
        // The listener field is read when the card is tapped, so setonItemClickListener must be
        // called before rows are clickable.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, position);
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

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

}
