/*
 * Feeds a horizontal strip of frame images, one cell per VideoCutData entry. Each cell is loaded
 * with Glide from parentPath plus the entry's image name when that file exists. Cell width is the
 * screen width divided by the entry count, capped at MAX_SHOW. parentPath and rotation are read at
 * bind time, so a changed value shows only when cells are bound again.
 */
package com.cyvonor.qigyou.ec.main.video.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.entity.video.VideoCutData;

import java.io.File;
import java.util.List;

/**
 * 视频裁剪页底部的帧图条：每格是视频的一秒，显示 parentPath 下解出的帧图(temp{秒}.jpg)，
 * 帧图还没解出时为空白，解出后由裁剪页刷新该格。
 */
public class VideoBarAdapter extends RecyclerView.Adapter<VideoBarAdapter.ViewHolder> {
    /** 一屏显示的最多格数，与发布页的裁剪上限(15 秒)一致，使每格与 RangeBar 的一个刻度对齐 */
    private static final int MAX_SHOW = 15;
    private final Context mContext;
    private final List<VideoCutData> dataList;
    private String parentPath;
    private float rotation;

    public VideoBarAdapter(Context context, List<VideoCutData> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    /** 视频的旋转角度，帧图按此角度旋转显示 */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public List<VideoCutData> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // Example: on a 1080 px wide screen, 30 entries give 15 cells of 72 px and 6 entries give
        // cells of 180 px. An empty list still divides by 1.
        int count = Math.max(1, Math.min(dataList.size(), MAX_SHOW));
        int width = mContext.getResources().getDisplayMetrics().widthPixels / count;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The path is built by plain concatenation, so parentPath has to end with a separator for
        // the frame name to land inside that directory.
        File file = new File(parentPath + dataList.get(position).getImageName());
        holder.image.setRotation(rotation);
        if (file.exists()) {
            Glide.with(mContext).load(file).into(holder.image);
        } else {
            // A recycled cell is cleared so it does not keep showing another entry's frame.
            holder.image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
