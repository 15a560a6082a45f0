/*
 * Shows a post's media URLs either as small images or as one large image. When the list has more
 * than one entry every row uses ivImg; with one entry the row uses ivBigImg and shows ivPlay when
 * mType is "1". Taps on either view go to onPicClick with the position.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.show.holder.ShowImgHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;

import java.util.List;

public class ShowImgAdapter extends RecyclerView.Adapter<ShowImgHolder> {

    private List<String> mImgs;
    private Context mContext;
    /**
     * Read only in the single-item branch; compared with equals, so it must be non-null when the
     * list has one entry.
     */
    private String mType;

    private OnClickListener monClickListener = null;
    public interface OnClickListener {
        void onPicClick(View view,int pos);
    }

    public ShowImgAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> mImgs,String type) {
        this.mImgs = mImgs;
        this.mType=type;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener=listener;
    }

    @Override
    public ShowImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowImgHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_show_search_imgs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowImgHolder holder, final int position) {
        // Chosen by list size, not by position: with 3 URLs all three rows use the small view at
        // 110f, and with 1 URL the row uses the big view.
        if (mImgs.size() > 1) {
            holder.ivBigImg.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.VISIBLE);
            AlbumDisplayUtils.displayDynamicAlbumFromCDN(mContext, holder.ivImg,mImgs.get(position),110f);
        } else {
            //视频显示播放按钮
            if(mType.equals("1")){
                holder.ivPlay.setVisibility(View.VISIBLE);
            }else{
                holder.ivPlay.setVisibility(View.GONE);
            }
            holder.ivBigImg.setVisibility(View.VISIBLE);
            holder.ivImg.setVisibility(View.GONE);
            AlbumDisplayUtils.displayDynamicAlbumFromCDN(mContext, holder.ivBigImg,mImgs.get(position), 110f);

        }
        // Listeners are set on both views regardless of which one is visible, so whichever is
        // shown reports the same position.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onPicClick(v,position);
            }
        });
        holder.ivBigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onPicClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero rows.
        if (mImgs != null && mImgs.size() > 0) {
            return mImgs.size();
        }
        return 0;
    }
}
