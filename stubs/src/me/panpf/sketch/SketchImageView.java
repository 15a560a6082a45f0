// Stand-in for sketch's SketchImageView: an image view that shows an image from a uri (http, file,
// content) or a drawable resource; loading is done with Glide.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SketchImageView extends AppCompatImageView {
    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void displayImage(String uri) {
        Glide.with(getContext()).load(uri).into(this);
    }

    public void displayResourceImage(int drawableResId) {
        Glide.with(getContext()).load(drawableResId).into(this);
    }
}
