/*
 * Banner holder factory that pairs the multiple-banner image layout with ImageHolder.
 */
package com.cyvonor.qigyou.ui.banner;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cyvonor.qigyou.ui.R;

public class HolderCreator implements CBViewHolderCreator {
    @Override
    public Holder createHolder(View itemView) {
        return new ImageHolder(itemView);
    }

    /**
     * RoundHolderCreator returns this same layout but builds ImageRoundHolder instead.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_multiple_banner_image;
    }
}
