/*
 * Lists participants' names and phone numbers, one per row, each prefixed with a fixed label. The
 * two lists passed to setData are read in parallel by position, and the row count comes from
 * mName, so mPhone needs at least as many entries. A null name list gives zero rows.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.match.holder.MatchJoinInfoTopHolder;

import java.util.List;

public class MatchJoinInfoTopAdapter extends RecyclerView.Adapter<MatchJoinInfoTopHolder> {

    private Context mContext = null;
    private List<String> mName ;
    private List<String> mPhone ;

    public MatchJoinInfoTopAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Stores both references as given; the lists are neither copied nor checked for matching
     * lengths.
     */
    public void setData(List<String> name, List<String> phone) {
        mName = name;
        mPhone = phone;
    }

    @Override
    public MatchJoinInfoTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchJoinInfoTopHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_match_join_info_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MatchJoinInfoTopHolder holder, final int position) {
        holder.tvJoinName.setText("姓名：" + mName.get(position));
        holder.tvJoinPhone.setText("手机号：" + mPhone.get(position));

    }

    @Override
    public int getItemCount() {
        if (mName !=null && mName.size()>0){
            return mName.size();
        }else {
            return 0;
        }
    }
}
