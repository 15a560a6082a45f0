/*
 * Lists report reasons as rows with checkboxes, and each checkbox mirrors its entity's isCheck
 * flag. A tap on a row is passed to the listener by position. This adapter never changes isCheck
 * itself, so the listener has to update the flags and refresh the list.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribeReportListEntity;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeShowReportHolder;

import java.util.List;

/**
 * 社区举报理由
 */
public class TribeShowReportAdapter extends RecyclerView.Adapter<TribeShowReportHolder> {

    private Context mContext;
    private OnClickListener monClickListener = null;
    /**
     * Selection state lives in these entities, not in the adapter.
     */
    private List<TribeReportListEntity> mData;

    public TribeShowReportAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnClickListener monClickListener) {
        this.monClickListener = monClickListener;
    }

    public void setData(List<TribeReportListEntity> Data) {
        this.mData = Data;
    }

    @NonNull
    @Override
    public TribeShowReportHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TribeShowReportHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_show_report, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TribeShowReportHolder myReplyHolder, @SuppressLint("RecyclerView") final int i) {
        TribeReportListEntity entity=mData.get(i);
        // Both branches set the checkbox, so a recycled row drops the previous row's checked
        // state.
        if(entity.isCheck()){
            myReplyHolder.cbCheck.setChecked(true);
        }else{
            myReplyHolder.cbCheck.setChecked(false);
        }
        myReplyHolder.tvReportReason.setText(entity.getReason());
        myReplyHolder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position; no selection change happens here.
                monClickListener.onClick(v,i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return mData != null&&mData.size()>0 ? mData.size() : 0;
    }


    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
