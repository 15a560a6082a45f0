/*
 * Banner page holder that loads a URL into img_single. GIFs play unchanged, and other images are
 * drawn with 30-pixel rounded corners at a 500 by 500 target size.
 */
package com.cyvonor.qigyou.ui.banner;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ui.R;

public class ImageRoundHolder extends Holder<String> {
    private AppCompatImageView mImageView;
    /**
     * Radius in pixels for the corner transform.
     */
    RoundedCorners roundedCorners = new RoundedCorners(30);
    /**
     * Requests a 500 by 500 pixel result with rounded corners, shared by every non-GIF load in
     * this holder.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(500, 500);

    public ImageRoundHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = (AppCompatImageView) itemView.findViewById(R.id.img_single);
    }

    @Override
    public void updateUI(String data) {
        // Any URL containing ".gif", even only in its query, takes the GIF path, which gets no
        // rounding and no size override.
        if (data.contains(".gif")) {
            Glide.with(Atmos.getApplicationContext())
                    .asGif()
                    .load(data)
                    .into(mImageView);
        } else {
            Glide.with(Atmos.getApplicationContext())
                    .load(data)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)//只缓存原始数据
                    .dontAnimate()
                    .apply(options)
                    .into(mImageView);

        }
    }


}
