/*
 * Shows a fixed strip of seven day cells that carry no data. The one cell chosen by
 * setSelectPosition shows the selected image, and every other cell shows the normal one.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.sign.holder.SignDaysHolder;

public class SignDaysTestAdapter extends RecyclerView.Adapter<SignDaysHolder> {

    private Context mContext;
    /**
     * Starts at 0, so the first cell is selected; any value outside 0 to 6 leaves no cell
     * selected.
     */
    private int selectPosition = 0;

    public SignDaysTestAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only stores the index; the cells change only when the owner makes the list rebind them.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }


    @NonNull
    @Override
    public SignDaysHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignDaysHolder(LayoutInflater.from(mContext).inflate(R.layout.delegate_sign_days, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignDaysHolder holder, int position) {
        if (selectPosition == position) {
            holder.ivBg.setImageResource(R.mipmap.icon_sign_select);
        } else {
            holder.ivBg.setImageResource(R.mipmap.icon_sign_normal);
        }
    }

    @Override
    public int getItemCount() {
        return 7;
    }
}
