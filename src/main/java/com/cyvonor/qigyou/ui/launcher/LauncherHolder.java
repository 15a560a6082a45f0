/*
 * Binds one guide page: initView finds the image view once per holder, and updateUI loads the
 * given picture address into it with Glide.
 */
package com.cyvonor.qigyou.ui.launcher;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ui.R;

/**
 * One guide page: loads the page's picture address into the page image.
 */
public class LauncherHolder extends Holder<String> {
    private AppCompatImageView mImageView;

    public LauncherHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.img_single);
    }

    @Override
    public void updateUI(String data) {
        // The load is tied to the image view's context, and each call replaces the previous load
        // into the same view.
        Glide.with(mImageView.getContext())
                .load(data)
                .into(mImageView);
    }
}
