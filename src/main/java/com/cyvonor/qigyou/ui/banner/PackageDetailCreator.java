/*
 * Banner holder factory pairing the package image layout with PackageImageHolder.
 */
package com.cyvonor.qigyou.ui.banner;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cyvonor.qigyou.ui.R;

public class PackageDetailCreator implements CBViewHolderCreator {
    @Override
    public Holder createHolder(View itemView) {
        return new PackageImageHolder(itemView);
    }

    /**
     * PackageImageHolder expects an img_single view inside this layout.
     */
    @Override
    public int getLayoutId() {
                return R.layout.item_multiple_package_image;
    }
}
