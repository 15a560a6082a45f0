/*
 * Shows the avatars of a group's members as a fixed row of slots sized by how many people the
 * group needs. Up to six needed people gives one slot per person. Above six, only four slots are
 * shown and the fourth is an add icon. An empty entry in the list marks an open slot and also
 * shows the add icon. When isJoin is set, slot 0 shows the tvMe label.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.groupbuy.holder.GroupingPersonHeadHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class GroupingPersonHeadAdapter extends RecyclerView.Adapter<GroupingPersonHeadHolder> {

    private Context mContext;
    private List<String> mData;
    /**
     * This value sets both the slot count and the layout rule. The list must hold at least as many
     * entries as getItemCount returns, because each slot reads the entry at its own index.
     */
    private int needPerson;
    private boolean isJoin;

    public GroupingPersonHeadAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<String> mData,int needPerson,boolean isJoin) {
        this.mData = mData;
        this.needPerson = needPerson;
        this.isJoin = isJoin;
    }

    @NonNull
    @Override
    public GroupingPersonHeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupingPersonHeadHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_grouping_person_head,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupingPersonHeadHolder holder, final int position) {
        // A non-empty entry is used as a picture source; an empty entry shows the add icon.
        if (StringUtil.isNotEmpty(mData.get(position))){
            // Above six needed people, slot 3 is the last of four and shows the add icon even when
            // it holds a member. For example, needPerson 10 with five members shows three avatars
            // and the icon.
            if (needPerson>6){
                if (position!=3){
                    Glide.with(mContext).load(mData.get(position)).into(holder.ivHead);
                }else {
                    Glide.with(mContext).load(R.mipmap.icon_add_grouping).into(holder.ivHead);
                }
            }else {
                Glide.with(mContext).load(mData.get(position)).into(holder.ivHead);
            }
            // The label appears only on slot 0, and only when isJoin is set and that slot has a
            // member. Every other path hides it, which resets reused holders.
            if (isJoin){
                if (position==0){
                    holder.tvMe.setVisibility(View.VISIBLE);
                }else {
                    holder.tvMe.setVisibility(View.GONE);
                }
            }else {
                holder.tvMe.setVisibility(View.GONE);
            }
        }else {
            Glide.with(mContext).load(R.mipmap.icon_add_grouping).into(holder.ivHead);
            holder.tvMe.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // needPerson 5 gives 5 slots, 7 or more gives 4, and 0 gives none.
        if (needPerson<=6){
            return needPerson;
        }else {
            return 4;
        }

    }

}
