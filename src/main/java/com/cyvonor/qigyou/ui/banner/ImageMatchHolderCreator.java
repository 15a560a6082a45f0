/*
 * Banner holder factory pairing the match banner image layout with ImageRoundHolder.
 */
package com.cyvonor.qigyou.ui.banner;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cyvonor.qigyou.ui.R;

public class ImageMatchHolderCreator implements CBViewHolderCreator {
    @Override
    public Holder createHolder(View itemView) {
        return new ImageRoundHolder(itemView);
    }

    /**
     * Only the layout differs from RoundHolderCreator, which builds the same holder.
     */
    @Override
    public int getLayoutId() {
            return R.layout.item_match_banner_image;
    }
}
