/*
 * Shows a package's item names and cuts a list longer than three down to a short run that ends in
 * an ellipsis row. setCount moves the cut: the row count becomes 4-count and the ellipsis sits at
 * position 3-count. setDate supplies both the list and the inflation context, so it must be called
 * first.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.PackageItemHolder;

import java.util.ArrayList;
import java.util.List;

public class PackageItemAdapter extends  RecyclerView.Adapter<PackageItemHolder>{

    private Context mContext;
    private List<String> mList=new ArrayList<>();
    /**
     * The default of 0 gives three names plus the ellipsis for a long list.
     */
    private int count=0;

    public  void setDate(List<String> list,Context context){
        this.mList=list;
        this.mContext=context;
    }
    public void setCount(int count){
        this.count=count;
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

        // When the list is cut short, the row at position 3-count becomes the ellipsis, with a
        // white background and black text.
        if(mList.size()>3&&position==(3-count)){
            holder.mTextView.setText("......");
            holder.mTextView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mTextView.setTextColor(Color.parseColor("#000000"));}else {
            // Rows before the ellipsis show the name at the same index in the list.
            String itemTitle=mList.get(position);
            holder.mTextView.setText(itemTitle);
        }
    }

    @Override
    public int getItemCount() {
        if (mList!=null&&mList.size()>3){
            // For 6 names with count 0, four rows show: names 0 to 2, then the ellipsis at
            // position 3. With count 1, three rows show: names 0 and 1, then the ellipsis at
            // position 2. A list of three or fewer names shows every name.
            return 4-count;
        }else if (mList==null){
            return 0;
        }else {
            return mList.size();
        }
    }
}
