/*
 * Shows one row per sign-in display entry, marking whether that day is signed and whether it holds
 * a reward. The list is supplied through setData before the owner refreshes the view; until then,
 * or while the list is empty, no rows are shown.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.sign.SignDetailsEntity;
import com.cyvonor.qigyou.ec.main.sign.holder.SignHolder;

import java.util.List;

public class SignAdapter extends RecyclerView.Adapter<SignHolder> {

    private Context mContext;
    private List<SignDetailsEntity.SignDisplayInfo> mData;

    public SignAdapter(Context context){
        mContext = context;
    }

    public void setData(List<SignDetailsEntity.SignDisplayInfo> data){
        mData = data;
    }

    @NonNull
    @Override
    public SignHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignHolder holder, int position) {

        SignDetailsEntity.SignDisplayInfo display = mData.get(position);
        // Both branches set the visibility, so a recycled row never keeps the mark from its
        // previous item; INVISIBLE keeps the mark's space in the layout.
        if(display.isSigned){
            holder.ivSignFinish.setVisibility(View.VISIBLE);
        }else{
            holder.ivSignFinish.setVisibility(View.INVISIBLE);
        }

        // Reward days hide the point icon and show a fixed label; other days show the icon with
        // the fixed text 10.
        if(display.isReward()){
            holder.ivSignPoint.setVisibility(View.GONE);
            holder.tvSignPoint.setText("神秘大礼");
        }else{
            holder.ivSignPoint.setVisibility(View.VISIBLE);
            holder.tvSignPoint.setText("10");
        }


    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }
}
