/*
 * Shows selectable avatar frames, each drawing the frame image over the user's stored avatar with
 * the frame name below. Each Frame carries two flags: check toggles a check mark and select swaps
 * the card background. Taps are forwarded by position to a listener set from outside, and
 * setAllUnSelect clears the select flags so the caller can mark a new one.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProHeadEntity;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityMemProHeadHolder;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.util.List;

public class EquityMemProHeadAdapter extends RecyclerView.Adapter<EquityMemProHeadHolder> {

    private Context mContext;
    private List<EquityMemProHeadEntity.Frame> mData;

    /**
     * Stays null until setonItemClickListener is called; a tap before then throws inside onClick.
     */
    private EquityOpenSuitAdapter.OnItemClickListener monItemClickListener = null;

    public EquityMemProHeadAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setonItemClickListener(EquityOpenSuitAdapter.OnItemClickListener onItemClickListener){
        this.monItemClickListener = onItemClickListener;
    }

    public void setData(List<EquityMemProHeadEntity.Frame> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public EquityMemProHeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_equity_mem_pro_head, parent, false);
        return new EquityMemProHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EquityMemProHeadHolder holder, int position) {
        EquityMemProHeadEntity.Frame entity = mData.get(position);

        Glide.with(mContext).load(entity.getFrameUrl()).into(holder.ivHeadTop);
        // The avatar URL is read from stored preferences on every bind; when it fails to load or
        // is null, the default head image is shown instead.
        Glide.with(mContext).load(AtmosPreference.getCustomStringPre("user_head_portrait")).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(holder.ivHead);
        holder.tvHeadName.setText(entity.getFrameName());

        if (entity.isCheck()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        }else {
            holder.ivCheck.setVisibility(View.GONE);
        }

        // A selected frame gets the highlighted background, and others are reset to white so
        // recycled cards drop an earlier highlight.
        if (entity.isSelect()) {
            holder.rlvContent.setBackgroundResource(R.mipmap.bg_mem_pro_head_check);
        }else {
            holder.rlvContent.setBackgroundResource(R.color.white);
        }

        holder.rlvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                monItemClickListener.onItemClick(v,position);
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    /**
     * Only changes the model flags and does not refresh the list; mData must already be set or the
     * loop throws.
     */
    public void setAllUnSelect() {
        for (EquityMemProHeadEntity.Frame entity : mData) {
            entity.setSelect(false);
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }else {
            return 0;
        }
    }
}
