/*
 * Shows at most two tag labels for one package card, each with an orange rounded outline and
 * orange text. setDate must be called before the adapter is attached, because it supplies both the
 * list and the context that onCreateViewHolder and onBindViewHolder use.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.PackageItemHolder;

import java.util.ArrayList;
import java.util.List;

public class LimitSuitItemAdapter extends  RecyclerView.Adapter<PackageItemHolder>{

    private Context mContext;
    /**
     * Starts out empty; setDate can replace it with null, which getItemCount counts as zero rows.
     */
    private List<String> mList=new ArrayList<>();

    public  void setDate(List<String> list, Context context){
        this.mList=list;
        this.mContext=context;
    }

    @NonNull
    @Override
    public PackageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageItemHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_package_item,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull PackageItemHolder holder, final int position) {

        String itemTitle=mList.get(position);
        holder.mTextView.setText(itemTitle);
        holder.mTextView.setBackgroundResource(R.drawable.round_orange_no_bg);
        // Reads the orange color straight from the resources, without a theme.
        holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.limit_orange));

    }

    @Override
    public int getItemCount() {
        // Caps the count at two: a list of 5 tags shows two rows, and a list of 1 tag shows one.
        if (mList!=null&&mList.size()>2){
            return 2;
        }else if (mList==null){
            return 0;
        }else {
            return mList.size();
        }
    }
}
