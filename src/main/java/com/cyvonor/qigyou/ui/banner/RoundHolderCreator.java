/*
 * Banner holder factory that reuses the multiple-banner image layout from HolderCreator but builds
 * rounded-corner ImageRoundHolder pages.
 */
package com.cyvonor.qigyou.ui.banner;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cyvonor.qigyou.ui.R;

public class RoundHolderCreator implements CBViewHolderCreator {
    @Override
    public Holder createHolder(View itemView) {
        return new ImageRoundHolder(itemView);
    }

    /**
     * img_single must exist in this layout for the holder's lookup.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_multiple_banner_image;
    }
}
