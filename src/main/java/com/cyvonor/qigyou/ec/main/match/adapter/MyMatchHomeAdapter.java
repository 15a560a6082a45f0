/*
 * Shows the user's matches on the home page, each with image, title, description and join date,
 * plus a status icon. A tap on the row body reports the bound position to the OnItemClickListener.
 * The status icon is loaded for one record status and cleared for every other status.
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
import com.cyvonor.qigyou.ec.entity.match.FyMatchInfoEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MyMatchHomeHolder;

import java.util.List;

/**
 * describe:首页的我的比赛adapter
 */
public class MyMatchHomeAdapter extends RecyclerView.Adapter<MyMatchHomeHolder> {
    private Context mContext;
    private OnItemClickListener monItemClickListener = null;
    private List<FyMatchInfoEntity.MatchInfo> mData;

    public MyMatchHomeAdapter(Context context){
        this.mContext = context;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener){
        this.monItemClickListener = onItemClickListener;
    }

    public void setData(List<FyMatchInfoEntity.MatchInfo> data){
        this.mData = data;
    }

    @NonNull
    @Override
    public MyMatchHomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyMatchHomeHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_match_home_item,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyMatchHomeHolder holder, final int position) {
        FyMatchInfoEntity.MatchInfo matchInfo = mData.get(position);
        // A null image address falls back to default_load_pic.
        Glide.with(mContext)
                .load(matchInfo.getMatchImg())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivMatchImg);

        holder.tvMatchDesc.setText(matchInfo.getMatchDesc());
        holder.tvMatchName.setText(matchInfo.getMatchTitle());
        // fy_match_join_date is used as a format string, with getRecordTime() as its argument.
        holder.tvJoinDate.setText(String.format(mContext.getString(R.string.fy_match_join_date), matchInfo.getRecordTime()));
        // onItemClick is called without a null check, so setonItemClickListener must run first.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, position);
            }
        });
        // getRecordStatus() must be non-null. Only 已报名 sets the icon_joined status image; other
        // statuses clear ivMatchStatus here.
        if (matchInfo.getRecordStatus().equals("已报名")) {
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.icon_joined))
                    .fallback(R.mipmap.default_load_pic)
                    .into(holder.ivMatchStatus);
        } else {
            // Clearing cancels any pending Glide request for this view. Without it, an icon load
            // started when a recycled row was bound to a 已报名 match could still land after the row
            // is bound to another status.
            Glide.with(mContext).clear(holder.ivMatchStatus);
            holder.ivMatchStatus.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int postion);
    }
}
