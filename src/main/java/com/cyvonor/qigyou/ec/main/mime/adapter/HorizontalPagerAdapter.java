/*
 * Supplies ViewPager pages from a list of store card entries. instantiateItem inflates one card
 * page per position, fills its background, logo and store name, adds it to the container and
 * returns the view itself as the page key. isViewFromObject and destroyItem rely on that key being
 * the view. getItemPosition returns POSITION_NONE, which makes the pager drop and rebuild every
 * page after notifyDataSetChanged. Taps on a card's get button go to the OnGetClickListener with
 * the page position.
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
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.mime.CardListEntity;

import java.util.List;

public class HorizontalPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<CardListEntity.DataBean.StoreListBean> mData;
    private LayoutInflater mLayoutInflater;

    private OnGetClickListener monGetClickListener = null;

    /**
     * The list is kept by reference, so caller changes to it appear only when the pager next
     * builds pages.
     */
    public HorizontalPagerAdapter(Context context,List<CardListEntity.DataBean.StoreListBean> data) {
        this.mContext = context;
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setonGetClickListener(OnGetClickListener onGetClickListener){
        monGetClickListener = onGetClickListener;
    }

    @Override
    public int getCount() {
        if(mData != null && mData.size() > 0){
            return mData.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        CardListEntity.DataBean.StoreListBean storeListBean = mData.get(position);
        View view = mLayoutInflater.inflate(R.layout.adapter_mem_get_card,container,false);
        final AppCompatImageView ivCardBg = view.findViewById(R.id.iv_card_bg);
        AppCompatImageView imCardIcon = view.findViewById(R.id.iv_card_icon);
        AppCompatTextView tvCardStoreName = view.findViewById(R.id.tv_card_store_name);
        AppCompatTextView tvGetCard = view.findViewById(R.id.tv_get_card);

        // The card background loads into a CustomTarget so the drawable is set as the view's
        // background, stretched to its bounds, instead of as image content.
        Glide.with(mContext)
                .load(storeListBean.getCardListBackground())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        ivCardBg.setBackgroundDrawable(drawable);
                    }

                    // Nothing is done when the load is cleared, so the last background drawable
                    // stays on the view.
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {

                    }
                });

        Glide.with(mContext)
                .load(storeListBean.getCardLogo())
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                .into(imCardIcon);
        tvCardStoreName.setText(storeListBean.getJc());

        tvGetCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set through setonGetClickListener before a tap, because it is called
                // without a null check.
                monGetClickListener.onGetClick(v,position);
            }
        });


        // The page must be added to the container here; the pager only keeps the returned object.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page matches a key only when they are the same view. This holds because
        // instantiateItem returns the very view it added.
        return view.equals(o);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because every object reports POSITION_NONE, notifyDataSetChanged makes the pager destroy
        // all pages and recreate them from the current list.
        return PagerAdapter.POSITION_NONE;
    }

    public interface OnGetClickListener{
        void onGetClick(View v,int position);
    }
}
