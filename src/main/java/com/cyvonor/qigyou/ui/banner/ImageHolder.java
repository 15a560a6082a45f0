/*
 * Banner page holder that loads a URL into the img_single view. It picks Glide's GIF decoder or a
 * plain static load, with disk caching, according to the text of the URL.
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

public class ImageHolder extends Holder<String> {
    private AppCompatImageView mImageView;
    /**
     * Corner radius of 30 pixels, used to build options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(30);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(500, 500);

    public ImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = (AppCompatImageView) itemView.findViewById(R.id.img_single);
    }

    @Override
    public void updateUI(String data) {
        // This is a substring test, not an extension check: "a.gif?v=2" takes the GIF branch and
        // "a.png" the static one, while a null URL throws here.
        if (data.contains(".gif")) {
            Glide.with(Atmos.getApplicationContext())
                    .asGif()
                    .load(data)
                    .into(mImageView);
        } else {
            // DATA caching keeps only the downloaded bytes on disk, so each display has to decode
            // them again.
            Glide.with(Atmos.getApplicationContext())
                    .load(data)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)//只缓存原始数据
                    .dontAnimate()
                    .into(mImageView);

        }
    }

}
