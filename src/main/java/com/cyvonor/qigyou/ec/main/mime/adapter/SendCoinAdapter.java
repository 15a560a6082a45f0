/*
 * Lists coin grant records in RecyclerView rows. Each row shows the time, a fixed label for the
 * record type, the store, the coin amount with a plus sign, and a status label. The status label's
 * text and styling depend on the status string. The label is tappable on every row and reports its
 * position to OnClickListener, which decides what a tap means for that status. Type and status are
 * compared with equals on the getter results, so both must be non-null.
 */
package com.cyvonor.qigyou.ec.main.mime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.mime.SendCoinEntity;
import com.cyvonor.qigyou.ec.main.mime.holder.SendCoinHolder;

import java.util.List;

public class SendCoinAdapter extends RecyclerView.Adapter<SendCoinHolder>{

    private Context mContext;
    private List<SendCoinEntity.Data> mData;
    private OnClickListener monClickListener = null;

    public SendCoinAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        monClickListener = onItemClickListener;
    }

    public void setData(List<SendCoinEntity.Data> data) {
        this.mData = data;
    }

    @Override
    public SendCoinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_send_coin,parent,false);
        return new SendCoinHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SendCoinHolder holder, int position) {
        // mData.get(position) is read again for each field, and every read returns the same entry.
        holder.tvTime.setText(mData.get(position).getCjsj());

        // Type "1" and type "2" each get their own fixed label.
        if (mData.get(position).getType().equals("1")) {
            holder.tvType.setText("天天攒币");
        } else if (mData.get(position).getType().equals("2")) {
            holder.tvType.setText("套餐赠币");
        }

        holder.tvStore.setText(mData.get(position).getStoreName());
        // The amount sits between a plus sign and a unit suffix, so a coin value of 5 shows "+5"
        // followed by that suffix.
        holder.tvSendCoinNum.setText("+" + mData.get(position).getCoin() + "枚");

        // Status "2" gets the theme drawable background and white text, the only state styled as a
        // button. Statuses "1", "0" and "4" use a transparent background and grey text, each with
        // its own label.
        if (mData.get(position).getStatus().equals("2")) {
            holder.tvStatus.setText("领取");
            holder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_theme_bg));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (mData.get(position).getStatus().equals("1")) {
            holder.tvStatus.setText("成功");
            holder.tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
        } else if (mData.get(position).getStatus().equals("0")) {
            holder.tvStatus.setText("失败");
            holder.tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
        } else if (mData.get(position).getStatus().equals("4")) {
            holder.tvStatus.setText("过期");
            holder.tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
        }

        // Attached for every status, not only "2". The listener must be set before a tap, because
        // it is called without a null check.
        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {

        // Null or empty data gives 0 rows.
        if(mData != null && mData.size() > 0){
            return mData.size();
        }

        return 0;
    }

    public interface OnClickListener{
        void onClick(View v,int position);
    }
}
