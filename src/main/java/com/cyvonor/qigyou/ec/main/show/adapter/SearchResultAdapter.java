/*
 * Lists users from a search result by name in a RecyclerView and reports a tap on a row to a
 * caller-set listener, along with the row position. setData only replaces the list reference and
 * does not notify the adapter, so the caller triggers the refresh. getItemCount treats a null list
 * as empty.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.ShowSearchEntity;
import com.cyvonor.qigyou.ec.main.show.holder.ShowSearchResultHolder;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<ShowSearchResultHolder> {
    private Context mContext;
    private List<ShowSearchEntity.UserList> Data;
    private OnClickListener monClickListener =null;

    public SearchResultAdapter(Context context)
    {
        mContext = context;
    }


    public void setData(List<ShowSearchEntity.UserList> mData) {
        this.Data = mData;
    }

    /**
     * Must be set before any row is tapped, because the row click calls it without a null check.
     */
    public void setonItemClickListener(OnClickListener onClickListener){
        monClickListener = onClickListener;
    }

    @Override
    public ShowSearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowSearchResultHolder(LayoutInflater.
                    from(mContext).inflate(R.layout.adapter_new_show_search, parent, false));
    }


    @Override
    public void onBindViewHolder(ShowSearchResultHolder holder, int position) {
        holder.tvSearchResultName.setText(Data.get(position).getName());
            // The listener receives the position captured when the row was bound.
            holder.mLinearLayoutCompat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.searchInfo(v,position);
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both produce 0 rows.
        if(Data == null || Data.size()<=0){
            return 0;
        }else{
            return Data.size();
        }

    }

    public interface OnClickListener{
        void searchInfo(View v, int position);
    }

}
