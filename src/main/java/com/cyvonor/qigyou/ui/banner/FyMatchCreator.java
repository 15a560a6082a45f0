/*
 * Banner holder factory pairing the match image layout with FyMatchHolder.
 */
package com.cyvonor.qigyou.ui.banner;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cyvonor.qigyou.ui.R;

public class FyMatchCreator implements CBViewHolderCreator {
    @Override
    public Holder createHolder(View itemView) {
        return new FyMatchHolder(itemView);
    }

    /**
     * The layout must contain img_single, because FyMatchHolder looks the view up by that id.
     */
    @Override
    public int getLayoutId() {
            return R.layout.item_multiple_match_image;
    }
}
