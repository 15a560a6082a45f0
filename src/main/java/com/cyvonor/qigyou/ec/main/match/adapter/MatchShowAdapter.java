/*
 * Fills a RecyclerView from a list of show entries. setData stores the list, and
 * onCreateViewHolder inflates one item layout per holder. onBindViewHolder fills that holder's
 * picture, avatar, description, user name and praise count from the entry at the given position. A
 * tap on an item's content area is passed, with the bound position, to the listener set through
 * setonItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.match.entity.FyMatchShowEntity;
import com.cyvonor.qigyou.ec.main.match.holder.MatchShowHolder;

import java.util.List;

public class MatchShowAdapter extends RecyclerView.Adapter<MatchShowHolder> {
    private List<FyMatchShowEntity.ShowEntity> mData;
    private  MatchTypeAdapter.OnItemClickListener monItemClickListener=null;
    private Context mContext;
    public MatchShowAdapter(Context context){
            this.mContext = context;
    }
    public void setonItemClickListener(MatchTypeAdapter.OnItemClickListener mClickListener) {
        this.monItemClickListener=mClickListener;
    }
    /**
     * The list is kept by reference, not copied, and no change notification is raised here, so the
     * view shows new data only once the adapter is refreshed.
     */
    public void setData(List<FyMatchShowEntity.ShowEntity> entityList){
        this.mData = entityList;
    }
    @NonNull
    @Override
    public MatchShowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MatchShowHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_match_show_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchShowHolder matchTypeHolder, final int position) {
        FyMatchShowEntity.ShowEntity showEntity = mData.get(position);
        // Glide loads both images asynchronously into the recycled views, and fallback shows the
        // default picture or head photo when the entry's URL is null.
        Glide.with(mContext).load(showEntity.getImg()).fallback(R.mipmap.default_load_pic).into(matchTypeHolder.ivShowPic);
        Glide.with(mContext).load(showEntity.getCjrAvatar()).fallback(R.mipmap.default_head_photo).into(matchTypeHolder.civHead);
        matchTypeHolder.tvDesc.setText(showEntity.getContent());
        matchTypeHolder.tvUserName.setText(showEntity.getCjrName());
        matchTypeHolder.tvPraise.setText(showEntity.getPraiseCount());
        // The position is captured at bind time, so a click reports the index the item had when it
        // was last bound.
        matchTypeHolder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        if(mData==null||mData.size()<=0){
            return 0;
        }else{
            return mData.size();
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
