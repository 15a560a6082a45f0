/*
 * Holds a row's top view, image, title and time text, each found once from the row in the
 * constructor.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IntegralSmsHolder extends RecyclerView.ViewHolder {
    public View topView;
    public ImageView circleView;
    public TextView title;
    public TextView time;
    public IntegralSmsHolder(View view) {
        super(view);
        topView = view.findViewById(R.id.top_view);
        // The image lookup uses the id cirile_iamge exactly as it is spelled in the layout.
        circleView = view.findViewById(R.id.cirile_iamge);
        title = view.findViewById(R.id.title_text);
        time = view.findViewById(R.id.time_text);
    }
}
