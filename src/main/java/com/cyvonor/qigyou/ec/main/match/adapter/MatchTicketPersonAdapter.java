/*
 * Lists the candidates of a voting match, each with photo, name, description, vote count, number
 * and a vote button. setData takes the candidates together with the number of the candidate this
 * user has already voted for. In that candidate's row the button becomes a gray 已投票 label with no
 * click action. Every other row shows an active 投票 button that reports its position to the
 * OnItemClickListener. A change to the voted number needs another setData call and a rebind before
 * it shows.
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
import com.cyvonor.qigyou.ec.entity.match.FyMatchTicketEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MatchTicketPersonHolder;

import java.util.List;

public class MatchTicketPersonAdapter extends RecyclerView.Adapter<MatchTicketPersonHolder> {
    private Context mContext;
    private List<FyMatchTicketEntity.Candidate> mData;
    /**
     * May be null. equals then returns false for every row, so every button stays active.
     */
    private String mVoteCandidateNo;//该赛事已投票选手的编号
    private OnItemClickListener monItemClickListener = null;

    public MatchTicketPersonAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Both values are stored by reference and nothing is notified here, so the caller refreshes
     * the list afterwards.
     */
    public void setData(List<FyMatchTicketEntity.Candidate> mData, String voteCandidateNo) {
        this.mData = mData;
        mVoteCandidateNo = voteCandidateNo;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener){
        this.monItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MatchTicketPersonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchTicketPersonHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_match_person_list,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MatchTicketPersonHolder holder, final int position) {
        // A null image address falls back to default_load_pic.
        Glide.with(mContext)
                .load(mData.get(position).getImg())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivPersonPic);
        holder.tvPersonName.setText(mData.get(position).getName());
        holder.tvPersonDesc.setText(mData.get(position).getCandidateDesc());
        holder.tvPersonTicketNum.setText(mData.get(position).getVoteCount());
        holder.tvPersonNo.setText("No:" + mData.get(position).getCandidateNo());
        // getCandidateNo() is the receiver of equals, so every candidate needs a number. The voted
        // row shows 已投票 in gray and clears any click listener left from a recycled view.
        if (mData.get(position).getCandidateNo().equals(mVoteCandidateNo)){
            holder.tvVote.setOnClickListener(null);
            holder.tvVote.setText("已投票");
            holder.tvVote.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
            holder.tvVote.setBackgroundResource(R.drawable.round_corner_gary_edit_bg);
        } else {
            holder.tvVote.setText("投票");
            holder.tvVote.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvVote.setBackgroundResource(R.drawable.round_corner_theme_bg);

            // onItemClick is called without a null check, so setonItemClickListener must run
            // before any vote tap. position is the value from bind time.
            holder.tvVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    monItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
