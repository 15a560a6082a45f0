/*
 * Binds coupon entries into RecyclerView rows. The entry's useType string chooses between a
 * store-coupon layout and a general coupon layout, which are then filled with a name, price and
 * usage text. Only entries with status "1" are bound and given a click handler. Status and useType
 * are compared with equals on the getter results, so both must be non-null. Taps on a row's
 * content area go to the OnClickListener with the row position.
 */
package com.cyvonor.qigyou.ec.main.mime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.coupon.CouponNewBackendEntity;
import com.cyvonor.qigyou.ec.main.mime.holder.MimeCouponListHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MimeCouponListAdapter extends RecyclerView.Adapter<MimeCouponListHolder> {

    private Context mContext;
    /**
     * Starts as an empty list so getItemCount, which calls size() directly, returns 0 before
     * setData. setData must therefore receive a non-null list.
     */
    private List<CouponNewBackendEntity.BodyBean> mData = new ArrayList<>();

    private OnClickListener monClickListener = null;

    public MimeCouponListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CouponNewBackendEntity.BodyBean> data) {
        this.mData = data;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        monClickListener = onItemClickListener;
    }

    @Override
    public MimeCouponListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mime_coupon_list,parent,false);
        return new MimeCouponListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MimeCouponListHolder holder, int position) {
        CouponNewBackendEntity.BodyBean couponListModelList = mData.get(position);

        if(couponListModelList.getStatus().equals("1")){
            // useType "5" is the store coupon: it swaps linCoupon for clStoreCoupon. Its title is
            // the store name plus a space and either the content or the coupon name.
            if (couponListModelList.getUseType().equals("5")) {
                holder.linCoupon.setVisibility(View.GONE);
                holder.clStoreCoupon.setVisibility(View.VISIBLE);

                // StringUtil.isNotEmpty picks content when present. For example, store "A" with
                // empty content and coupon name "B" gives "A B".
                if(StringUtil.isNotEmpty(couponListModelList.getContent())){
                    holder.tvCouponName.setText(couponListModelList.getStoreName() + " " + couponListModelList.getContent());
                }else {
                    holder.tvCouponName.setText(couponListModelList.getStoreName() + " " + couponListModelList.getCouponName());
                }

                // endTime goes through String.valueOf and fills the mime_store_coupon_use_tips
                // pattern.
                holder.tvCouponUseDate.setText(String.format(mContext.getString(R.string.mime_store_coupon_use_tips),String.valueOf(couponListModelList.getEndTime())));
            } else {
                holder.clStoreCoupon.setVisibility(View.GONE);
                holder.linCoupon.setVisibility(View.VISIBLE);

                // Types 4, 1 or 2, and 3 each append a fixed label to the store name. Types 4, 1
                // and 2 use the integer price with a currency suffix, while type 3 uses
                // getCouponPrice with a discount suffix.
                if (couponListModelList.getUseType().equals("4")) {
                    holder.tvStoreName.setText(couponListModelList.getStoreName() + " 赠币券" + couponListModelList.getCouponIntPrice() + "元");
                } else if (couponListModelList.getUseType().equals("1") || couponListModelList.getUseType().equals("2")) {
                    holder.tvStoreName.setText(couponListModelList.getStoreName() + " 优惠券" + couponListModelList.getCouponIntPrice() + "元");
                } else if (couponListModelList.getUseType().equals("3")) {
                    holder.tvStoreName.setText(couponListModelList.getStoreName() + " 折扣券" + couponListModelList.getCouponPrice() + "折");
                }

                // The large price always shows getCouponIntPrice, whatever the type.
                holder.tvCouponPrice.setText(String.valueOf(couponListModelList.getCouponIntPrice()));
                // A positive useLimit shows the threshold text. At zero or below, types 1, 2 and 4
                // show their own text and type 3 the discount one.
                if (couponListModelList.getUseLimit() > 0) {
                    holder.tvMoneyNumber.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string),String.valueOf(couponListModelList.getUseLimit())));
                } else {
                    if (couponListModelList.getUseType().equals("1") || couponListModelList.getUseType().equals("2")) {
                        holder.tvMoneyNumber.setText(mContext.getString(R.string.coupon_red_package_no_use_availabe));
                    } else if (couponListModelList.getUseType().equals("4")) {
                        holder.tvMoneyNumber.setText(mContext.getString(R.string.coupon_coin_no_use_availabe));
                    } else if (couponListModelList.getUseType().equals("3")) {
                        holder.tvMoneyNumber.setText(mContext.getString(R.string.coupon_discount_no_use_availabe));
                    }
                }
            }

            // Set only inside the status "1" branch. The listener must be registered first,
            // because it is called without a null check.
            holder.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Receives the tapped view and the row position, which locates the entry in the list given to
     * setData.
     */
    public interface OnClickListener{
        void onClick(View v,int position);
    }
}
