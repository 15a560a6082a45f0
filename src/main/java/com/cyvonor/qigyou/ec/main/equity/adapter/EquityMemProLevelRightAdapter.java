/*
 * Lays out one row per map entry, each holding a nested vertical list whose first line is the key
 * and whose following lines are that key's values. The entry that matches the current level is
 * highlighted by passing true to the nested adapter. Position works as an index into both keySet
 * and values because a LinkedHashMap keeps the same insertion order for both.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityMemProLevelRightHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class EquityMemProLevelRightAdapter extends RecyclerView.Adapter<EquityMemProLevelRightHolder> {

    private Context mContext;
    private LinkedHashMap<String, List<String>> mData;
    private List<String> textList;
    private EquityMemProLevelRightItemAdapter mAdapter;
    private int nowLevel;
    private boolean isMaxLevel;

    public EquityMemProLevelRightAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * isMaxLevel changes which position counts as current, as shown in onBindViewHolder.
     */
    public void setData(LinkedHashMap<String, List<String>> data, int nowLevel, boolean isMaxLevel) {
        this.mData = data;
        this.nowLevel = nowLevel;
        this.isMaxLevel = isMaxLevel;
    }

    @NonNull
    @Override
    public EquityMemProLevelRightHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_equity_mem_pro_level_right, parent, false);
        return new EquityMemProLevelRightHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EquityMemProLevelRightHolder holder, int position) {
        // Rebuilt on each bind: the key at this position comes first, then its values, e.g. key
        // "A" with ["x","y"] gives ["A","x","y"].
        textList = new ArrayList<>();
        textList.add((String) Objects.requireNonNull(mData.keySet().toArray())[position]);
        textList.addAll((List<String>) mData.values().toArray()[position]);

        // A new nested adapter and layout manager are attached on every bind, so the field keeps
        // only the most recently bound row's adapter.
        mAdapter = new EquityMemProLevelRightItemAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.rlvlist.setLayoutManager(layoutManager);
        holder.rlvlist.setAdapter(mAdapter);

        // Without the max flag, row p matches level p+1, so nowLevel 2 highlights position 1; with
        // the flag, nowLevel 2 highlights position 2 instead.
        if (isMaxLevel){
            if (nowLevel == position) {
                //高亮
                mAdapter.setData(textList,true);
            }else {
                mAdapter.setData(textList,false);
            }
        }else {
            if (nowLevel == (position+1)) {
                //高亮
                mAdapter.setData(textList,true);
            }else {
                mAdapter.setData(textList,false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero entries or a null map gives no rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }else {
            return 0;
        }
    }
}
