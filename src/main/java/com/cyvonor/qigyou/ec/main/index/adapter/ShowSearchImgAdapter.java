/*
 * Shows one post's attachment thumbnails inside a ShowSearchAdapter row and reports taps through
 * OnClickListener with the tapped view and its index. The layout depends on the list size: several
 * images use the small ImageView in each cell, and a single image uses the large one. This matches
 * the one- or three-column grid the outer adapter chooses for the same list.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.index.holder.ShowSearchImgHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;

import java.util.List;

public class ShowSearchImgAdapter extends RecyclerView.Adapter<ShowSearchImgHolder> {
    private Context mContext;
    private List<String> mImgs;
    private OnClickListener monClickListener = null;

    /**
     * Keeps the caller's list reference as given.
     */
    public void setData(List<String> imgs) {
        mImgs = imgs;
    }

    public ShowSearchImgAdapter(Context context) {
        mContext = context;
    }

    public interface OnClickListener {
        void onPicClick(View view, int position);
    }

    public void setonItemClickListener(OnClickListener onClickListener) {
        monClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ShowSearchImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_show_search_imgs, parent, false);
        return new ShowSearchImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowSearchImgHolder holder, int position) {
        // Each branch hides the other ImageView so a recycled holder never shows both. Both views
        // get the same click listener below, but only the visible one can be tapped.
        if (mImgs.size() > 1) {
            holder.ivBigImg.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.VISIBLE);
            AlbumDisplayUtils.displayDynamicAlbumFromCDN(mContext, holder.ivImg, mImgs.get(position), 110);
        } else {
            holder.ivBigImg.setVisibility(View.VISIBLE);
            holder.ivImg.setVisibility(View.GONE);
            AlbumDisplayUtils.displayDynamicAlbumFromCDN(mContext, holder.ivBigImg, mImgs.get(position), 110);
        }
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onPicClick(v, position);
            }
        });
        holder.ivBigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onPicClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells.
        if (mImgs != null && mImgs.size() > 0) {
            return mImgs.size();
        } else {
            return 0;
        }
    }


}
