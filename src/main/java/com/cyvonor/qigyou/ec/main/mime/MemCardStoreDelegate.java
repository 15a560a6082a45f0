/*
 * Shows one store's membership card as a fragment, with its background, logo and name, plus a
 * get-card action. create puts a store entry into the fragment arguments under "card_mem_store".
 * onCreateView reads that entry back, then inflates and fills the card layout, but only the first
 * time it runs. initView loads both images with Glide and sends taps on the get-card text to an
 * OnGetClickListener along with the store's uuid. The fragment must come from create so that mData
 * is set before initView reads it. setonGetClickListener must be called before the first tap,
 * because the click handler calls the listener directly.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.mime.CardListEntity;

public class MemCardStoreDelegate extends Fragment {
    /**
     * Refreshed from the arguments on every onCreateView call. initView dereferences it without
     * checks.
     */
    private CardListEntity.DataBean.StoreListBean mData;
    /**
     * Cached root view. A second onCreateView call returns this same view without inflating again
     * or rebinding data.
     */
    private View mView;
    /**
     * Stays null until setonGetClickListener is called.
     */
    private OnGetClickListener monGetClickListener = null;

    AppCompatImageView ivCardBg = null; // 卡片背景
    AppCompatImageView ivCardIcon = null; // 卡片图标
    AppCompatTextView tvCardStoreName = null; // 门店名称
    AppCompatTextView tvGetCard = null; // 卡片状态 可领取 已领取

    public void setonGetClickListener(OnGetClickListener listener) {
        this.monGetClickListener = listener;
    }

    /**
     * The entry goes into the arguments rather than a field, so the framework restores it if it
     * recreates the fragment.
     */
    public static MemCardStoreDelegate create(final CardListEntity.DataBean.StoreListBean data) {
        final Bundle args = new Bundle();
        args.putSerializable("card_mem_store", data);

        final MemCardStoreDelegate fragment = new MemCardStoreDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        // If there are no arguments, mData keeps its old value, which is null on a new instance,
        // and initView would then fail.
        if (bundle != null) {
            mData = (CardListEntity.DataBean.StoreListBean) bundle.getSerializable("card_mem_store");
        }
        // 视图只创建一次，之后复用
        if (mView == null) {
            mView = inflater.inflate(R.layout.adapter_mem_get_card, container, false);
            initView(mView);
        }
        return mView;
    }

    /**
     * 初始化页面完成后渲染
     */
    private void initView(final View view) {
        ivCardBg = view.findViewById(R.id.iv_card_bg);
        ivCardIcon = view.findViewById(R.id.iv_card_icon);
        tvCardStoreName = view.findViewById(R.id.tv_card_store_name);
        tvGetCard = view.findViewById(R.id.tv_get_card);

        tvGetCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry's uuid, which the interface names storeId.
                monGetClickListener.onGetClick(mData.getUuid());
            }
        });
        // A CustomTarget is used so the loaded drawable becomes the view's background, not its
        // image content. onLoadCleared leaves the old background in place.
        Glide.with(getContext())
                .load(mData.getCardListBackground())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivCardBg.setBackgroundDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // Loading straight into the view lets Glide size and set the logo as the image content.
        Glide.with(getContext())
                .load(mData.getCardLogo())
                .into(ivCardIcon);
        tvCardStoreName.setText(mData.getJc());
    }

    /**
     * Implemented by the host to react when the user asks for the card of one store, identified by
     * the uuid passed in.
     */
    public interface OnGetClickListener {
        void onGetClick(String storeId);
    }

}
