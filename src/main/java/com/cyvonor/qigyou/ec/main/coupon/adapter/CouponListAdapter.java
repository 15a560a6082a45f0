/*
 * Renders coupon records as RecyclerView rows. Each row's texts, icons, backgrounds and colours
 * are chosen from the record's status ("1", "2" or "3") and use type ("1" to "5"). setData
 * supplies the records together with the brand context and AtmosDelegate that the "use now" button
 * needs for navigation, so it has to run before rows are bound. The caller's OnItemClickListener
 * receives taps on a row's use-rule area, together with the position of that row.
 */
package com.cyvonor.qigyou.ec.main.coupon.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.coupon.CouponNewBackendEntity;
import com.cyvonor.qigyou.ec.main.coupon.holder.CouponListHolder;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponUseDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListHolder> {
    private Context mContext;
    private List<CouponNewBackendEntity.BodyBean> mData;
    private String brandId;
    private String brandImg;
    private AtmosDelegate delegate;
    /**
     * Count of brands the "use now" button consults when brandId is "-1": zero or less shows a
     * toast, exactly 1 opens the first brand's store page, and more opens the brand list.
     */
    private int brandListSize;
    /**
     * firstBrandId and firstBrandImg are read only in the single-brand case of the "use now"
     * button.
     */
    private String firstBrandId;
    private String firstBrandImg;
    public CouponListAdapter(Context context) {
        this.mContext = context;
    }
    /**
     * Stores the records and navigation context in one call without notifying the adapter, so the
     * caller has to refresh the list afterwards. The list reference is kept as given, so later
     * edits to it appear on the next bind.
     */
    public void setData(List<CouponNewBackendEntity.BodyBean> data, String brandId,
                        String brandImg, AtmosDelegate delegate, int brandListSize, String firstBrandId, String firstBrandImg) {
        this.mData = data;
        this.brandId = brandId;
        this.delegate = delegate;
        this.brandImg = brandImg;
        this.brandListSize = brandListSize;
        this.firstBrandId = firstBrandId;
        this.firstBrandImg = firstBrandImg;
    }
    @NonNull
    @Override
    public CouponListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        return new CouponListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponListHolder holder, int position) {
        // Every branch below calls equals on status, useType and couponType, so these fields must
        // be non-null for each record.
        final CouponNewBackendEntity.BodyBean data = mData.get(position);
        // Only status "1" gets an active button and a navigation handler. Statuses "2" and "3"
        // draw the same greyed layout and differ only in the button label.
        if(data.getStatus().equals("1")){
            holder.tvUseNow.setVisibility(View.VISIBLE);
            holder.tvCouponPrice.setText(String.valueOf(data.getCouponIntPrice()));
            if(data.getUseType().equals("4")){
                // A useLimit of zero or less selects the "no threshold" text. Otherwise the limit
                // is formatted into the template.
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(R.string.coupon_coin_no_use_availabe);
                }else{
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string),String.valueOf(data.getUseLimit())));
                }
                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.coin_select);
            }else if(data.getUseType().equals("1")||data.getUseType().equals("2")){
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(mContext.getString(R.string.coupon_red_package_no_use_availabe));
                }else{
                    // Example: useLimit 100 and couponIntPrice 10 fill the coupon_availabe_money
                    // template with "100" and then "10".
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_availabe_money),String.valueOf(data.getUseLimit()),String.valueOf(data.getCouponIntPrice())));
                }
                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.red_pag_select);
            }else if(data.getUseType().equals("3")){
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(mContext.getString(R.string.coupon_discount_no_use_availabe));
                }else{
                    // Use type "3" reuses the coin template, which takes only useLimit.
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string),String.valueOf(data.getUseLimit())));
                }
                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.icon_discount_un_use);
            }else if(data.getUseType().equals("5")){

                // Use type "5" has no left info panel; its look comes from the remotely loaded
                // background below.
                holder.linLeftInfo.setVisibility(View.GONE);
                holder.ivCouponType.setImageResource(R.mipmap.icon_mem_pro_coupon_un_use_change);

            }
            // A recycled holder may still carry the grey filter applied to used or expired type
            // "5" rows, so it is cleared before the active background is set.
            holder.ivBg.clearColorFilter();
            if(data.getUseType().equals("1")||data.getUseType().equals("2")){
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_all_can_use);
            }else if(data.getUseType().equals("4")){
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_un_all_use);
            }else if(data.getUseType().equals("3")){
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_all_can_use);
            }else if(data.getUseType().equals("5")){

                // Glide loads getBgmUrl asynchronously into ivBg, replacing whatever image a
                // recycled holder showed.
                Glide.with(mContext).load(data.getBgmUrl()).into(holder.ivBg);

            }
            // The active button style, label and clickability are reapplied each time because the
            // holder may last have shown a greyed row.
            holder.tvUseNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_buy_bg));
            holder.tvUseNow.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvUseNow.setText(mContext.getString(R.string.coupon_use_now));
            holder.tvUseNow.setClickable(true);
            holder.linUseRule.setVisibility(View.VISIBLE);

            // The handler captures this row's record. It checks use type first, then channel, then
            // the brand context given to setData.
            holder.tvUseNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(data.getUseType().equals("5")){

                        // Type "5" coupons open EquityMemProCouponUseDelegate with their couponId,
                        // whatever their channel or the brand context.
                        delegate.start(EquityMemProCouponUseDelegate.create(true,data.getCouponId()));

                    }else {
                        if(data.getChannel().equals("1")){
                            // Channel "1" only shows a toast and opens no page.
                            Toast.makeText(mContext,mContext.getString(R.string.only_use_mini), Toast.LENGTH_SHORT).show();
                        }else{
                            // Example with brandId "-1": brandListSize 3 opens
                            // BrandsPageForBuyDelegate, while brandListSize 1 opens
                            // StoresPageForBuyDelegate for firstBrandId and firstBrandImg with
                            // source "coupon".
                            if(brandId.equals("-1")){
                                if(brandListSize<=0){
                                    Toast.makeText(mContext,mContext.getString(R.string.city_has_no_store), Toast.LENGTH_SHORT).show();
                                }else{
                                    if(brandListSize>1){
                                        delegate.start(BrandsPageForBuyDelegate.create(true));
                                    }else{
                                        delegate.start(StoresPageForBuyDelegate.create(firstBrandId,firstBrandImg,"coupon",true));
                                    }
                                }
                            }else{
                                // Any brandId other than "-1" always opens the brand list.
                                delegate.start(BrandsPageForBuyDelegate.create(true));
                            }
                        }
                    }

                }
            });

        }else if(data.getStatus().equals("2")){
            holder.tvUseNow.setVisibility(View.VISIBLE);
            // The used background is set first, so that for type "5" the Glide load below replaces
            // it.
            holder.ivBg.setImageResource(R.mipmap.bg_coupon_is_used);
            holder.tvCouponPrice.setText(String.valueOf(data.getCouponIntPrice()));
            if(data.getUseType().equals("4")){
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(R.string.coupon_coin_no_use_availabe );
                }else{
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string),String.valueOf(data.getUseLimit())));
                }
                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.coin_un_select);
            }else if(data.getUseType().equals("1")||data.getUseType().equals("2")){
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(mContext.getString(R.string.coupon_red_package_no_use_availabe));
                }else{
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_availabe_money),String.valueOf(data.getUseLimit()),String.valueOf(data.getCouponIntPrice())));
                }
                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.red_pag_un_select);
            }else if(data.getUseType().equals("3")){
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(mContext.getString(R.string.coupon_discount_no_use_availabe));
                }else{
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string),String.valueOf(data.getUseLimit())));
                }
                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.icon_discount_used);
            }else if(data.getUseType().equals("5")){
                holder.linLeftInfo.setVisibility(View.GONE);

                Glide.with(mContext).load(data.getBgmUrl()).into(holder.ivBg);

                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);// 饱和度为0，显示为灰色
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                // An ImageView colour filter also applies to drawables set later, so the image
                // Glide delivers after this line is greyed as well.
                holder.ivBg.setColorFilter(f);

                holder.ivCouponType.setImageResource(R.mipmap.icon_mem_pro_coupon_un_use_change);

            }
            holder.tvUseNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_white_to_gray_bg));
            holder.tvUseNow.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvUseNow.setText(mContext.getString(R.string.coupon_used));
            // Turning clickability off keeps a listener left from an earlier status "1" bind from
            // firing on tap.
            holder.tvUseNow.setClickable(false);
            holder.linUseRule.setVisibility(View.GONE);
        }else if(data.getStatus().equals("3")){
            // Status "3" matches status "2" except for the coupon_use_time_out label set on the
            // button.
            holder.tvUseNow.setVisibility(View.VISIBLE);
            holder.ivBg.setImageResource(R.mipmap.bg_coupon_is_used);
            holder.tvCouponPrice.setText(String.valueOf(data.getCouponIntPrice()));
            if(data.getUseType().equals("4")){
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(R.string.coupon_coin_no_use_availabe );
                }else{
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string),String.valueOf(data.getUseLimit())));
                }

                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.coin_un_select);

            }else if(data.getUseType().equals("1")||data.getUseType().equals("2")){
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(mContext.getString(R.string.coupon_red_package_no_use_availabe));
                }else{
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_availabe_money),String.valueOf(data.getUseLimit()),String.valueOf(data.getCouponIntPrice())));
                }

                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.red_pag_un_select);
            }else if(data.getUseType().equals("3")){
                if(data.getUseLimit()<=0){
                    holder.tvCouponUseInfo.setText(mContext.getString(R.string.coupon_discount_no_use_availabe));
                }else{
                    holder.tvCouponUseInfo.setText(String.format(mContext.getString(R.string.coupon_coin_use_info_string),String.valueOf(data.getUseLimit())));
                }
                holder.linLeftInfo.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.mipmap.icon_discount_used);
            }else if(data.getUseType().equals("5")){
                holder.linLeftInfo.setVisibility(View.GONE);

                Glide.with(mContext).load(data.getBgmUrl()).into(holder.ivBg);

                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);// 饱和度为0，显示为灰色
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                holder.ivBg.setColorFilter(f);

                holder.ivCouponType.setImageResource(R.mipmap.icon_mem_pro_coupon_un_use_change);

            }

            holder.tvUseNow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_corner_white_to_gray_bg));
            holder.tvUseNow.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvUseNow.setText(mContext.getString(R.string.coupon_use_time_out));
            holder.tvUseNow.setClickable(false);
            holder.linUseRule.setVisibility(View.GONE);

        }
        // For status "1" the channel badge is coloured by channel: "0" and "1" share the theme
        // style and any other value gets the blue style. Every other status uses the grey style.
        if(data.getStatus().equals("1")){
            if(StringUtil.isNotEmpty(data.getChannel())){
                if(data.getChannel().equals("0")){
                    //APP渠道
                    holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
                    holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_app_way));
                }else if(data.getChannel().equals("1")){
                    //小程序
                    holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
                    holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_mini_way));
                }else{
                    //全渠道
                    holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_blue_no_bg));
                    holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.blue_color));
                    holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_all_way));
                }
            }
            // The ticket badge follows the same active-or-grey choice as the channel badge.
            holder.tvCouponTicket.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
            holder.tvCouponTicket.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else{
            if(StringUtil.isNotEmpty(data.getChannel())){
                if(data.getChannel().equals("0")){
                    //APP渠道
                    holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_gary_20_bg));
                    holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.gary_text));
                    holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_app_way));
                }else if(data.getChannel().equals("1")){
                    //小程序
                    holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_gary_20_bg));
                    holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.gary_text));
                    holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_mini_way));
                }else{
                    //全渠道
                    holder.tvCouponWay.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_gary_20_bg));
                    holder.tvCouponWay.setTextColor(mContext.getResources().getColor(R.color.gary_text));
                    holder.tvCouponWay.setText(mContext.getResources().getString(R.string.order_coupon_all_way));
                }
            }
            holder.tvCouponTicket.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_gary_20_bg));
            holder.tvCouponTicket.setTextColor(mContext.getResources().getColor(R.color.gary_text));
        }
        // Type "5" rows hide the channel badge after it has been styled, whatever the channel is.
        if(data.getUseType().equals("5")){
            holder.tvCouponWay.setVisibility(View.GONE);
        }else {
            holder.tvCouponWay.setVisibility(View.VISIBLE);
        }

        // Only couponType "2" shows the ticket badge.
        if(data.getCouponType().equals("2")){
            holder.tvCouponTicket.setVisibility(View.VISIBLE);
        }else{
            holder.tvCouponTicket.setVisibility(View.GONE);
        }

        // The begin and end times are joined by the character 至, with no spaces.
        holder.tvCouponUseTime.setText(data.getBeginTime()+"至"+data.getEndTime());

        if(data.getUseType().equals("4")){
            // Example: a type "1" or "2" coupon with couponIntPrice 10 shows the store name
            // followed by " 优惠券10元"; type "4" uses 赠币券 in the same pattern.
            holder.tvCouponUseStore.setText(data.getStoreName()+" "+"赠币券"+data.getCouponIntPrice()+"元");
        }else if(data.getUseType().equals("1")||data.getUseType().equals("2")){
            holder.tvCouponUseStore.setText(data.getStoreName()+" "+"优惠券"+data.getCouponIntPrice()+"元");
        }else if(data.getUseType().equals("3")){
            // Discount coupons show getCouponPrice rather than the integer price, followed by 折.
            holder.tvCouponUseStore.setText(data.getStoreName()+" "+"折扣券"+data.getCouponPrice()+"折");
        }else if(data.getUseType().equals("5")){
            // Type "5" rows prefer the content text and fall back to the coupon name when it is
            // empty.
            if(StringUtil.isNotEmpty(data.getContent())){
                holder.tvCouponUseStore.setText(data.getStoreName()+" "+data.getContent());
            }else{
                holder.tvCouponUseStore.setText(data.getStoreName()+" "+data.getCouponName());
            }
        }
        // The source label is shown only when a source name is present.
        if(StringUtil.isNotEmpty(data.getSourceFromName())){
            holder.tvCouponFrom.setVisibility(View.VISIBLE);
            holder.tvCouponFrom.setText(data.getSourceFromName());
        }else{
            holder.tvCouponFrom.setVisibility(View.GONE);
        }

        //使用说明
        holder.linUseRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The listener is called without a
                // null check, so setOnItemClickListener has to run before any tap.
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so the adapter can be attached before setData.
        if(mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        /**
         * Receives the tapped view and the row position for use-rule taps.
         */
        public void onItemClick(View view, int position);
    }

    /**
     * Opens a cancelable dialog that renders the argument as HTML in tv_use_rule. The iv_cancel
     * button dismisses the dialog.
     */
    private void showUseRuleDialog(String url){

        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(true);
        // The dialog is shown before its window is filled, so the content view and size are
        // applied to the window that is already showing.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_use_coupon_rule);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Example: a screen 1080 px wide gives a dialog 864 px wide; the height wraps its content.
        layoutParams.width = (int)(DimenUtil.getScreenWidth() * 0.80);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        AppCompatTextView tv_use_rule= window.findViewById(R.id.tv_use_rule);
        tv_use_rule.setText(Html.fromHtml(url));
        window.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

}
