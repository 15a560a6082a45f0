/*
 * Binds FyMatchEntity.MatchInfo items into match cards showing a background image, title, city,
 * store, date range and a status badge. The list comes from setData, and a tap on a card's content
 * area is passed to the listener from setonItemClickListener with the bound position. Missing city
 * or store names fall back to fixed texts, and a null list gives zero rows.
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
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.match.holder.MatchListHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListHolder> {

    private Context mContext = null;
    /**
     * Held by reference; setData alone does not refresh visible cards.
     */
    private List<FyMatchEntity.MatchInfo> mData ;

    public MatchListAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<FyMatchEntity.MatchInfo> data) {
        mData = data;
    }

    //实现item中的点击回调
    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    private OnItemClickListener monItemClickListener = null;

    public void setonItemClickListener(OnItemClickListener listener){
        monItemClickListener = listener;
    }

    @Override
    public MatchListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchListHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_match_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchListHolder holder, final int position) {
        // A null background URL shows default_load_pic through Glide's fallback.
        Glide.with(mContext)
                .load(mData.get(position).getBgImgUrl())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivMatchImg);
        holder.tvMatchName.setText(mData.get(position).getMatchTitle());
        // Empty city and store values fall back to fixed default labels rather than leaving the
        // field blank.
        if (StringUtil.isNotEmpty(mData.get(position).getCity())){
            holder.tvMatchCity.setText(mData.get(position).getCity());
        }else {
            holder.tvMatchCity.setText("全国");
        }
        if (StringUtil.isNotEmpty(mData.get(position).getStoreName())){
            holder.tvMatchStore.setText(mData.get(position).getStoreName());
        }else {
            holder.tvMatchStore.setText("全国店");
        }
        // The start and end strings each pass through StringUtil.getStringToDateTimeNoT and then
        // getDateByTimestampNoTime, and the two results are joined around a fixed separator
        // character.
        holder.tvMatchDate.setText(StringUtil.getDateByTimestampNoTime(StringUtil.getStringToDateTimeNoT(mData.get(position).getStartTime())) + "至" + StringUtil.getDateByTimestampNoTime(StringUtil.getStringToDateTimeNoT(mData.get(position).getEndTime())));

        // The status string is compared with equals against four FusionCode.MATCH_STATUS codes in
        // turn, and the first match picks the badge drawable loaded through Glide.
        if (mData.get(position).getMatchStatus().equals(FusionCode.MATCH_STATUS.NOT_START)){
            Glide.with(mContext)
                    .load(R.mipmap.icon_match_un_start)
                    .into(holder.ivMatchStatus);
        }else if (mData.get(position).getMatchStatus().equals(FusionCode.MATCH_STATUS.SIGN_UP_ING)){
            Glide.with(mContext)
                    .load(R.mipmap.icon_match_sign_in)
                    .into(holder.ivMatchStatus);
        }else if (mData.get(position).getMatchStatus().equals(FusionCode.MATCH_STATUS.PROCESS_ING)){
            Glide.with(mContext)
                    .load(R.mipmap.icon_match_progress_ing)
                    .into(holder.ivMatchStatus);
        }else if (mData.get(position).getMatchStatus().equals(FusionCode.MATCH_STATUS.FINISHED)){
            Glide.with(mContext)
                    .load(R.mipmap.icon_match_finish)
                    .into(holder.ivMatchStatus);
        }


        // The click target is linContent, the card's content container; position is the index
        // fixed when this card was bound.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0){
            return mData.size();
        }else {
            return 0;
        }
    }
}
