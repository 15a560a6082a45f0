/*
 * Banner page holder that finds the img_single image view once and loads the URL of each page into
 * it with Glide.
 */
package com.cyvonor.qigyou.ui.banner;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ui.R;

public class FyMatchHolder extends Holder<String> {
    private AppCompatImageView mImageView;

    public FyMatchHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = (AppCompatImageView) itemView.findViewById(R.id.img_single);
    }

    /**
     * DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, and
     * dontAnimate skips the fade when the image appears.
     */
    @Override
    public void updateUI(String data) {
        Glide.with(Atmos.getApplicationContext()).load(data)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(mImageView);
    }


}
