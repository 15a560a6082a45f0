/*
 * Renders selected media in a RecyclerView grid. The position equal to the list size is the add
 * cell, and every other position is a media cell. A media cell shows a delete button, a
 * minutes:seconds duration for videos, an upload percentage while progress is strictly between 0
 * and 100, and a Glide thumbnail. The setters do not refresh the grid, so callers must notify the
 * adapter after changing the list or the limit.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页 已选图片/视频网格：每个已选文件一格（可删除、可预览），未选满时末尾多一格“添加”。
 * 删除只通知 onDeletePicClickListener，列表由调用方移除并刷新。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * The view type ids share one layout and differ only in how a cell is bound.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    /**
     * Starts empty, so a new adapter shows only the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; once the list reaches this size, the add cell disappears.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private final onDeletePicClickListener mOnDeletePicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDeletePicClickListener {
        void onDelPicClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener, onDeletePicClickListener deletePicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = addPicClickListener;
        this.mOnDeletePicClickListener = deletePicClickListener;
    }

    /**
     * Changing the limit changes getItemCount, so the adapter must be notified afterwards.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, a list of 3 gives 4 cells with the last one as the add cell, and a
        // list of 9 gives 9 cells with no add cell. A list longer than the limit still shows every
        // item.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // At full capacity no position equals list.size(), so every cell is a media cell.
        if (position == list.size()) {
            return TYPE_CAMERA;
        }
        return TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.adapter_gridview_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // A recycled holder may come from a media cell, so the delete, duration and progress views
        // are reset here. Clicking the image then goes only to the add listener.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.icon_addpic_focused);
            viewHolder.llDel.setVisibility(View.INVISIBLE);
            viewHolder.tvDuration.setVisibility(View.GONE);
            viewHolder.tvProgress.setVisibility(View.GONE);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        viewHolder.llDel.setVisibility(View.VISIBLE);
        viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, so earlier
                // removals do not shift it. NO_POSITION, for a holder that is being removed, is
                // ignored.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    mOnDeletePicClickListener.onDelPicClick(index);
                }
            }
        });
        boolean isVideo = PictureMimeType.pictureToVideo(media.getPictureType()) == 2;
        // 视频显示时长(分:秒)与上传进度
        if (isVideo) {
            // Dividing the duration by 1000 gives whole seconds; for example, 125000 becomes 125,
            // shown as 02:05. Minutes are not capped, so 3600 seconds shows 60:00.
            long seconds = media.getDuration() / 1000;
            viewHolder.tvDuration.setVisibility(View.VISIBLE);
            viewHolder.tvDuration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        } else {
            viewHolder.tvDuration.setVisibility(View.GONE);
        }
        float progress = media.getUploadProgress();
        // Values of 0, 100 or beyond hide the label. For example, 42.7 shows 42% because the cast
        // truncates.
        if (progress > 0 && progress < 100) {
            viewHolder.tvProgress.setVisibility(View.VISIBLE);
            viewHolder.tvProgress.setText((int) progress + "%");
        } else {
            viewHolder.tvProgress.setVisibility(View.GONE);
        }
        // The gray placeholder shows while loading, and centerCrop fills the image view.
        Glide.with(viewHolder.itemView.getContext())
                .load(media.getPath())
                .apply(new RequestOptions().centerCrop().placeholder(R.color.gray_color))
                .into(viewHolder.mImg);
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item click listener is optional; without one, tapping a media thumbnail does
                // nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * Holds the four views found once per inflated cell, so binding avoids repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout llDel;
        TextView tvDuration;
        TextView tvProgress;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            llDel = view.findViewById(R.id.ll_del);
            tvDuration = view.findViewById(R.id.tv_duration);
            tvProgress = view.findViewById(R.id.tv_progress);
        }
    }
}
