/*
 * Shows each string of a package detail list as one text row, with no cap on the number of rows.
 * setDate supplies both the list and the context used to inflate rows, so it must be called before
 * the first row is created. The list starts empty, and a null list yields no rows.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.PackageDetailItemHolder;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailItemAdapter extends RecyclerView.Adapter<PackageDetailItemHolder> {
    private Context mContext;
    private List<String> mList=new ArrayList<>();

    public PackageDetailItemAdapter() {
    }

    public void setDate(List<String>  list, Context context){
        this.mList=list;
        this.mContext=context;
    }

    @NonNull
    @Override
    public PackageDetailItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageDetailItemHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_detail_package_item,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull PackageDetailItemHolder holder, int position) {

        // Only the text is set; the row's styling comes from the inflated layout.
        String itemTitle=mList.get(position);
        holder.mTextView.setText(itemTitle);
    }

    @Override
    public int getItemCount() {
        if (mList!=null&&mList.size()>0){
            return mList.size();
        }else {
            return 0;
        }
    }
}
