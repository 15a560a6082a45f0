/*
 * Shows a horizontal pager of membership cards, one page per entry in the supplied list. Each page
 * inflates the card layout, loads the background and logo images with Glide, and fills the store
 * name and card number at once. It then sends a per-card request and fills the coin count, point
 * count and binding text when the reply arrives. Clicks on the change, bind and QR-code views are
 * forwarded to the three host listeners with the page position. The click handlers call these
 * listeners without a null check, so set them before pages are shown.
 */
package com.cyvonor.qigyou.ec.main.mime.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.mime.CardDetailEntity;
import com.cyvonor.qigyou.ec.entity.mime.CardListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.List;

public class VerticalPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Kept by reference, so the host's later changes to this list appear after
     * notifyDataSetChanged.
     */
    private List<CardListEntity.DataBean.CardListBean> mData;

    private OnSelectClickListener monSelectClickListener = null;
    private OnBindClickListener monBindClickListener = null;
    private OnCodeClickListener monCodeClickListener = null;

    public VerticalPagerAdapter(Context context, List<CardListEntity.DataBean.CardListBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mData = list;
    }

    public void setonSelectClickListener(OnSelectClickListener listener) {
        this.monSelectClickListener = listener;
    }

    public void setonBindClickListener(OnBindClickListener listener) {
        this.monBindClickListener = listener;
    }

    public void setonCodeClickListener(OnCodeClickListener listener) {
        this.monCodeClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages rather than failing.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    //创建条目时调用，此方法用来实例化条目
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayoutCompat linearLayoutCompat;
        AppCompatImageView ivCardIcon;
        AppCompatTextView tvChangeCard, tvCardStore, tvCardNum, tvCardCoinNum, tvCardPointNum,
                tvCardBindStatus;
        AppCompatImageView ivShowQrCode;
        LinearLayoutCompat linBindCard;
        //根据位置实例化xml布局文件
        View view = mLayoutInflater.inflate(R.layout.adapter_card_detail, container, false);
        // The position indexes straight into the list, so it must stay within getCount.
        final CardListEntity.DataBean.CardListBean data = mData.get(position);
        linearLayoutCompat = view.findViewById(R.id.lin_card_bg);
        ivCardIcon = view.findViewById(R.id.iv_card_icon);
        tvChangeCard = view.findViewById(R.id.tv_change_card);
        ivShowQrCode = view.findViewById(R.id.iv_show_qr_code);
        tvCardStore = view.findViewById(R.id.tv_card_store);
        tvCardNum = view.findViewById(R.id.tv_card_num);
        tvCardCoinNum = view.findViewById(R.id.tv_coin_num);
        tvCardPointNum = view.findViewById(R.id.tv_point_num);
        tvCardBindStatus = view.findViewById(R.id.tv_card_type);

        linBindCard = view.findViewById(R.id.lin_bind_card);

        //通过Glide加载图片
        Glide.with(mContext).load(data.getCardListBackground())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        linearLayoutCompat.setBackground(resource);
                    }

                    // Nothing is done when the request is cleared, so the last background stays on
                    // the layout.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        Glide.with(mContext).load(data.getCardLogo())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .into(ivCardIcon);

        tvCardStore.setText(data.getCardStoreName());
        tvCardNum.setText(data.getCardNum());

        tvChangeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the card id under "user_select_mem_card" before notifying the host, so
                // the listener can read the new selection from preferences.
                AtmosPreference.addCustomStringPre("user_select_mem_card", data.getCardId());
                monSelectClickListener.onSelectClick(view,position);
            }
        });

        linBindCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monBindClickListener.onBindClick(view, position);
            }
        });

        ivShowQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monCodeClickListener.onCodeClick(view, position);
            }
        });

        // Each page sends its own request for its card id, and the reply fills views captured in
        // this call.
        HttpHelper.RestClientPost("cardId", data.getCardId(), "query_card_one",
                mContext, new ISuccess() {
                    @Override
                    public void onSuccess(String result) {
                        Type type = new TypeToken<CardDetailEntity>() {
                        }.getType();
                        // The whole reply body is parsed into the card detail entity through the
                        // TypeToken type.
                        CardDetailEntity cardDetailEntity = new Gson().fromJson(result, type);
                        // Only code "1" fills real values. For example, a reply with code "0"
                        // shows "--" for coins and points and leaves the binding text as inflated.
                        if (cardDetailEntity.getCode().equals("1")) {
                            tvCardCoinNum.setText(String.valueOf(cardDetailEntity.getData().getCardInfo().getCardGameCurrency()));
                            tvCardPointNum.setText(String.valueOf(cardDetailEntity.getData().getCardInfo().getCardTicketCount()));
                            // Card type 1 shows the bound text. Any other type shows the unbound
                            // text.
                            if (cardDetailEntity.getData().getCardInfo().getCardType() == 1) {
                                tvCardBindStatus.setText("已绑定");
                            } else {
                                tvCardBindStatus.setText("未绑定");
                            }
                        } else {
                            tvCardCoinNum.setText("--");
                            tvCardPointNum.setText("--");
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                }
        );

        //将条目添加到ViewPager中
        container.addView(view);
        // The returned view is the key object that ViewPager later passes to isViewFromObject and
        // destroyItem.
        return view;
    }

    /**
     * @param view   当前的条目控件
     * @param object 此条目所对应的对象，就是instantiateItem中返回的object
     * @return true：多个条目中，有某个条目可以和object匹配
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only the exact view that instantiateItem returned.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is that same view, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager rebuild every page on notifyDataSetChanged,
        // which also repeats each page's request.
        return POSITION_NONE;
    }

    public interface OnSelectClickListener {
        /**
         * The position is the page's index into the adapter list.
         */
        void onSelectClick(View view,int position);
    }

    public interface OnBindClickListener {
        void onBindClick(View view,int position);
    }

    public interface OnCodeClickListener {
        void onCodeClick(View view,int position);
    }


}
