/*
 * Shows ten copies of the quest row layout; it holds no data, so every row looks exactly as
 * inflated.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.sign.holder.SignQuestHolder;

public class SignQuestAdapter extends RecyclerView.Adapter<SignQuestHolder> {

    private Context mContext;

    public SignQuestAdapter(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    public SignQuestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignQuestHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_quset, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignQuestHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A fixed count that does not depend on any data.
        return 10;
    }
}
