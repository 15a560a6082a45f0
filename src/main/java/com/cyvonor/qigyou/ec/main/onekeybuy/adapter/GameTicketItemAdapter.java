/*
 * Lists the project names of a ticket package, one text row per project, taken from the list
 * handed to setData. The list is read each time a row is bound. A null or empty list gives no
 * rows, and setData does not refresh the view by itself.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.onekeybuy.TicketPackageEntity;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.GameTicketItemHolder;

import java.util.List;

public class GameTicketItemAdapter extends RecyclerView.Adapter<GameTicketItemHolder> {
    private List<TicketPackageEntity.ProjectResuleEntity> mData;
    private Context mContext;

    public GameTicketItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<TicketPackageEntity.ProjectResuleEntity> packageList){
        this.mData=packageList;
    }

    @NonNull
    @Override
    public GameTicketItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new GameTicketItemHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameTicketItemHolder holder, int position) {

        // Only the project name is bound; the row's look comes from the inflated layout.
        holder.tvTicketItemName.setText(mData.get(position).getProjectName());
    }

    @Override
    public int getItemCount() {
        // Null is treated as empty, so the adapter can be attached before any data arrives.
        if (mData!=null&&mData.size()>0){
            return mData.size();
        }else {
            return 0;
        }
    }
}
