/*
 * Glide target that shows a loaded bitmap in an ImageView, then sets the view's height so the
 * bitmap keeps its aspect ratio at the view's current width.
 */
package com.cyvonor.qigyou.ec.util;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationScale extends ImageViewTarget<Bitmap>{

    private ImageView target;

    public TransformationScale(ImageView target) {
        super(target);
        this.target = target;
    }
    @Override
    protected void setResource(Bitmap resource) {
        //设置将图片显示到 ImageView
        view.setImageBitmap(resource);
        if(resource!=null){
            int w=resource.getWidth();
            int h=resource.getHeight();
            //获取 ImageView 的宽度
            float viewWidth=(float) (target.getWidth()*0.1);
            //计算出图片将要等比缩放的大小
            float scaleRatio=viewWidth/(float) (w*0.1);
            //使图片能等比例缩放到对应 ImageView 的大小上，而不变形
            ViewGroup.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(h*scaleRatio));
            // The 0.1 factors cancel: a 1080-pixel-wide view and a 540×300 bitmap give ratio 2 and
            // height 600. An unmeasured view of width 0 gets height 0. The bottom margin is 10
            // pixels.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
            lp.bottomMargin = 10;
            target.setLayoutParams(params);
        }
    }
}
