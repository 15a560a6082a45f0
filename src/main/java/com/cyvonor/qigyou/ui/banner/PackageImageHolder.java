/*
 * Banner page holder that looks up img_single when the view is created and loads the URL of each
 * page into it with Glide.
 */
package com.cyvonor.qigyou.ui.banner;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ui.R;

public class PackageImageHolder extends Holder<String> {
    private AppCompatImageView mImageView;

    public PackageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = (AppCompatImageView) itemView.findViewById(R.id.img_single);

    }

    @Override
    public void updateUI(String data) {
        // Every URL, GIF or not, goes through this same load. ALL disk caching stores both the
        // source and the decoded image, and dontAnimate shows it without a transition.
        Glide.with(Atmos.getApplicationContext())
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(mImageView);
    }

}
