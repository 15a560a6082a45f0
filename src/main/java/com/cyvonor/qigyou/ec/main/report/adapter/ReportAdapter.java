/*
 * Displays reason strings as single-select rows. setData replaces the list and builds a parallel
 * list of false flags. onBindViewHolder paints the flagged row with the backgaund colour and every
 * other row white. A tap clears all flags, sets the tapped one, redraws every row and reports the
 * position to the listener. The two lists stay the same length only through setData.
 */
package com.cyvonor.qigyou.ec.main.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.show.holder.ShowSearchResultHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ShowSearchResultHolder> {
    private Context mContext;
    private List<String> mData;
    /**
     * One flag per item, true only for the currently selected row.
     */
    private List<Boolean> isClicks;
    private OnClickListener monClickListener = null;

    public ReportAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> data) {
        this.mData = data;
        isClicks = new ArrayList<>();
        // data must be non-null here; an empty list gives no flags and zero items.
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
    }


    public void setonItemClickListener(ReportAdapter.OnClickListener onItemClickListener) {
        monClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ShowSearchResultHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        return new ShowSearchResultHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_new_show_search,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowSearchResultHolder holder,int position) {
        if (isClicks.get(position)) {
            holder.mLinearLayoutCompat.setBackgroundResource(R.color.backgaund);
        } else {
            holder.mLinearLayoutCompat.setBackgroundResource(R.color.white);
        }

        holder.tvSearchResultName.setText(mData.get(position));

        holder.mLinearLayoutCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three rows and row 2 tapped, the flags become false, false, true. The full
                // redraw then turns the previously selected row white.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);

                notifyDataSetChanged();
                // The listener must have been set before any tap, and it is called after the
                // redraw is requested.
                monClickListener.onReport(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has run, so no row is bound while isClicks is still null.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public interface OnClickListener{
        void onReport(View view,int position);
    }
}
