/*
 * Binds FyMatchHomeEntity.ChildEntity items as ticket rows: a rounded cover, a title, a deadline
 * line built from getVoteDate and a heat value from getVoteHeat. The list comes from setData, and
 * taps on the cover go to the listener set through setonItemClickListener with the position
 * captured at bind. A null list gives zero rows.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.match.FyMatchHomeEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MatchHomeTicketHolder;

import java.util.List;

public class MatchHomeTicketAdapter extends RecyclerView.Adapter<MatchHomeTicketHolder> {

    private Context mContext = null;
    /**
     * Held by reference; replacing it through setData needs a notify call before rows redraw.
     */
    private List<FyMatchHomeEntity.ChildEntity> mData ;

    public MatchHomeTicketAdapter(Context context){
        this.mContext = context;
    }

    //实现item中的点击回调
    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    private MatchHomeTicketAdapter.OnItemClickListener monItemClickListener = null;

    public void setonItemClickListener(MatchHomeTicketAdapter.OnItemClickListener listener){
        monItemClickListener = listener;
    }

    public void setData(List<FyMatchHomeEntity.ChildEntity> data) {
        mData = data;
    }

    RoundedCorners roundedCorners = new RoundedCorners(15);

    /**
     * Covers are resized to 300 by 300 pixels with 15 pixel corners, using one options object
     * shared across binds.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    @Override
    public MatchHomeTicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchHomeTicketHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_match_home_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MatchHomeTicketHolder holder, final int position) {
        Glide.with(mContext)
                .load(mData.get(position).getAttacchImg())
                .apply(options)
                .into(holder.ivTicketPic);
        holder.tvTicketTitle.setText(mData.get(position).getAttachTitle());
        // The date is appended after a fixed label, so a null vote date shows the label followed
        // by the text null.
        holder.tvTicketDate.setText("截止日期：" + mData.get(position).getVoteDate());
        holder.tvTicketHotNum.setText(mData.get(position).getVoteHeat());

        // Only the cover image is clickable; taps on the title and date are not reported.
        holder.ivTicketPic.setOnClickListener(new View.OnClickListener() {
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
