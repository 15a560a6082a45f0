/*
 * Lists sign-in reminder times, one row per entry set through setTimes, each shown as an hour with
 * the minutes fixed at zero.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.sign.SignRemindEntity;
import com.cyvonor.qigyou.ec.main.sign.holder.SignNotifyHolder;

import java.util.List;

public class SignNotifyAdapter extends RecyclerView.Adapter<SignNotifyHolder> {

    private Context mContext;
    private List<SignRemindEntity.SignRemindInfo> times;

    public SignNotifyAdapter(Context context) {
        mContext = context;
    }

    public void setTimes(List<SignRemindEntity.SignRemindInfo> mtimes) {
        times = mtimes;
    }

    @NonNull
    @Override
    public SignNotifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sign_notify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignNotifyHolder holder, int position) {
        // Appends a fixed minute part, so an entry whose time is 8 shows 8:00 and one whose time
        // is 20 shows 20:00.
        holder.tvTimes.setText(times.get(position).getTime() + ":00");
    }

    @Override
    public int getItemCount() {
        // A null list (before setTimes is called) or an empty list gives no rows.
        return (times != null && times.size() > 0) ? times.size() : 0;
    }
}
