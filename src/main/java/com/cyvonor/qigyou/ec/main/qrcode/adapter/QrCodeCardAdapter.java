/*
 * Shows a fixed list of three coin choices from adapter_item_coin and reports a choice when a
 * row's container gains focus. Rows are labelled by position, and selection goes through the
 * OnItemClickLitener set by the caller.
 */
package com.cyvonor.qigyou.ec.main.qrcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class QrCodeCardAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        mOnItemClickLitener = OnItemClickLitener;
    }

    public QrCodeCardAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_item_coin, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The label is the position plus an offset that grows with it: 0 shows "1", 1 shows 1+2 =
        // "3", 2 shows 2+3 = "5".
        if (position == 0) {
            holder.tvCoin.setText("" + (position + 1));
        } else if (position == 1) {
            holder.tvCoin.setText("" + (position + 2));
        } else if (position == 2) {
            holder.tvCoin.setText("" + (position + 3));
        }

        // Selection is driven by focus, not clicks; onItemClick fires only when focus is gained. A
        // listener must be set before any row can take focus.
        holder.linLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // The layout position is read when focus changes rather than captured at bind
                    // time, so it matches the row's current place in the list.
                    final int layoutPostion = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.tvCoin, layoutPostion);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // The count is fixed at three, matching the three labelled cases above.
        return 3;
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    public void setData() {

    }

    public void setDefult() {

    }
}
