/*
 * Displays a list of QrCoinsSuitEntity coin packages, each with an image, a count-and-cost line,
 * and a selected or unselected style. The caller supplies the list through setData and an
 * OnItemClickListener, and refreshes the adapter itself after changing selection flags. The
 * adapter only reads each entity's isSelect flag and reports clicks with a position.
 */
package com.cyvonor.qigyou.ec.main.qrcode.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.qrcode.QrCoinsSuitEntity;
import com.cyvonor.qigyou.ec.main.qrcode.holder.QrMachineSuitHolder;

import java.util.List;

public class QrMachineSuitAdapter extends RecyclerView.Adapter<QrMachineSuitHolder> {
    private Context mContext;
    private List<QrCoinsSuitEntity> mData;

    private OnItemClickListener monItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int postion);
    }

    public QrMachineSuitAdapter(Context context){
        this.mContext = context;
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }
    @NonNull
    @Override
    public QrMachineSuitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QrMachineSuitHolder(LayoutInflater.from(mContext).
                inflate(R.layout.adapter_qr_suit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QrMachineSuitHolder holder, @SuppressLint("RecyclerView") int position) {
        // getSuitImg returns a string that is parsed with Integer.valueOf before it goes to Glide,
        // so a non-numeric value throws NumberFormatException during binding.
        Glide.with(mContext).load(Integer.valueOf(mData.get(position).getSuitImg())).into(holder.ivCoinsSelect);
        // The multiplier is position + 1. For example, position 2 with getSuitCoins 10 gives the
        // arguments "3" and "30" for the qr_machine_coins_need format.
        holder.tvCoinsSelect.setText(String.format(mContext.getString(R.string.qr_machine_coins_need),
                position + 1 + "", (position + 1) * mData.get(position).getSuitCoins() + ""));
        // The fourth row replaces that text using position + 2. With getSuitCoins 10 it shows "5"
        // and "50" instead of "4" and "40".
        if (position == 3) {
            holder.tvCoinsSelect.setText(String.format(mContext.getString(R.string.qr_machine_coins_need),
                    position + 2 + "", (position + 2) * mData.get(position).getSuitCoins() + ""));
        }

        // The background and text colour come only from the entity's isSelect flag, so a recycled
        // row always takes the state of the entity it is now showing.
        if (mData.get(position).isSelect()) {
            holder.linContent.setBackgroundResource(R.drawable.bg_machine_coin_suit);
            holder.tvCoinsSelect.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            holder.linContent.setBackgroundResource(R.drawable.bg_machine_coin_suit_un_select);
            holder.tvCoinsSelect.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));

        }

        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound. There is no null check on
                // the listener, so setonItemClickListener must be called before rows can be
                // tapped.
                monItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can be attached before setData is
        // called.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * The list reference is stored as given and no notify call is made here.
     */
    public void setData(List<QrCoinsSuitEntity> data){
        this.mData = data;
    }
}
