/*
 * Lists the user's matches, each with image, title, description, record status, promotion text and
 * join date. The status label takes its text color from the entry's colour string, and its
 * background is tinted with a faint copy of that color. Promotion text containing 已晋级 gets a badge
 * background. A tap on the row body goes to onItemClick and a tap on the promotion label goes to
 * onPromotionClick, each with the bound position.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.match.FyMatchInfoEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MyMatchHolder;

import java.util.List;

/**
 * describe:我的比赛Adapter
 */
public class MyMatchAdapter extends RecyclerView.Adapter<MyMatchHolder> {
    private Context mContext;
    private OnItemClickListener monItemClickListener = null;
    private List<FyMatchInfoEntity.MatchInfo> mData;

    public MyMatchAdapter(Context context){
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
    public MyMatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyMatchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_my_match_item,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyMatchHolder holder, final int position) {
        // The entry is read once per bind and used for every field below.
        FyMatchInfoEntity.MatchInfo matchInfo = mData.get(position);
        Glide.with(mContext)
                .load(matchInfo.getMatchImg())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivMatchImg);

        holder.tvMatchDesc.setText(matchInfo.getMatchDesc());
        holder.tvMatchName.setText(matchInfo.getMatchTitle());
        holder.tvMatchStatus.setText(matchInfo.getRecordStatus());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse. mutate() gives this view its own copy of the background, so the
        // tint does not reach other views that share the same drawable resource.
        if (matchInfo.getColour() != null) {
            holder.tvMatchStatus.setTextColor(Color.parseColor(matchInfo.getColour()));
            GradientDrawable myGrad = (GradientDrawable) holder.tvMatchStatus.getBackground().mutate();
            myGrad.setColor(Color.parseColor(matchInfo.getColour()));
            // An alpha of 25 out of 255 is about 10% opacity, so the background is a pale version
            // of the text color.
            myGrad.setAlpha(25);//设置透明度
            holder.tvMatchStatus.setBackground(myGrad);
        }
        holder.tvMatchStatu.setText(matchInfo.getPromotionInfo());
        // getPromotionInfo() must be non-null because contains is called on it. Any other text
        // clears the background, since resource id 0 removes it.
        if (matchInfo.getPromotionInfo().contains("已晋级")){
            holder.tvMatchStatu.setBackgroundResource(R.drawable.round_corner_buy_bg);
        } else {
            holder.tvMatchStatu.setBackgroundResource(0);
        }

        // fy_match_join_date is used as a format string, with getRecordTime() as its only
        // argument.
        holder.tvJoinDate.setText(String.format(mContext.getString(R.string.fy_match_join_date), matchInfo.getRecordTime()));

        // Both listeners are called without a null check, so setonItemClickListener must run
        // before any tap.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, position);
            }
        });

        holder.tvMatchStatu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onPromotionClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int postion);
        /**
         * Fires for a tap on the promotion label of any row, not only rows that show 已晋级.
         */
        void onPromotionClick(View view, int postion);
    }
}
