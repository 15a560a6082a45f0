/*
 * Holds the image, name and button-row views of one list row, found once by id when the holder is
 * created.
 */
package com.cyvonor.qigyou.ec.main.mime.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MineUseHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivUseImage;
    public AppCompatTextView tvUseName;
    public LinearLayoutCompat linMimeBtns;

    public MineUseHolder(View view) {
        super(view);

        ivUseImage = view.findViewById(R.id.iv_use_image);
        tvUseName = view.findViewById(R.id.tv_use_name);
        // The button row is cached as a layout so the adapter can change it as a whole.
        linMimeBtns = view.findViewById(R.id.lin_mime_btns);

    }
}
