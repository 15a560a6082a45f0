/*
 * Shows a preview of at most six matches. Row backgrounds alternate by position, and each row
 * shows the match title and a logo loaded with Glide. The sixth slot, at position 5, hides the
 * match content and shows a more button instead. A tap on the row body calls onItemClick and a tap
 * on the more button calls onMoreClick, each with the bound position.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.match.FyMatchEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MatchTypeHolder;

import java.util.List;

/**
 * describe:比赛分类Adapter
 */
public class MatchTypeAdapter extends RecyclerView.Adapter<MatchTypeHolder> {
    private Context mContext;
    private OnItemClickListener monItemClickListener = null;
    private List<FyMatchEntity.MatchInfo> mData;

    public MatchTypeAdapter(Context context){
        this.mContext = context;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener){
        this.monItemClickListener = onItemClickListener;
    }

    public void setData(List<FyMatchEntity.MatchInfo> data){
        this.mData = data;
    }

    @NonNull
    @Override
    public MatchTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchTypeHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_match_type,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchTypeHolder holder, final int position) {
        //给偶数项和奇数项交换点击背景颜色
        if (position % 2 == 0){
            holder.linMatchBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.linMatchBg.setBackgroundColor(mContext.getResources().getColor(R.color.gray_bg));
        }
        // Both listeners are set on every row, and both callbacks are called without a null check,
        // so setonItemClickListener must come before any tap.
        holder.linMatchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, position);
            }
        });

        // Title and logo are still bound at position 5, where linMatch is hidden below.
        holder.tvMatchName.setText(mData.get(position).getMatchTitle());
        Glide.with(mContext)
                .load(mData.get(position).getBgImgUrl())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivMatchLogo);

        //如果position等于5就显示更多按钮
        if (position == 5){
            // With eight matches, rows 0 to 4 show matches and row 5 shows only the more button.
            // With exactly six, the sixth match is replaced by the button as well. With five or
            // fewer, position 5 never occurs and no button appears.
            holder.linMatch.setVisibility(View.GONE);
            holder.ivMoreMatch.setVisibility(View.VISIBLE);
        } else {
            holder.linMatch.setVisibility(View.VISIBLE);
            holder.ivMoreMatch.setVisibility(View.GONE);
        }

        //给更多比赛按钮设置点击事件
        holder.ivMoreMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onMoreClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (mData != null && mData.size() > 0){
            //判断比赛数量，如果比赛数量大于6则返回6，否则返回总数量
            if (mData.size() > 6)
                return 6;
            else
                return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Both callbacks get the adapter position from bind time.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int postion);
        void onMoreClick(View view, int postion);
    }
}
