/*
 * Shows a row of short tag labels, capped so that a long list ends with an ellipsis cell. The
 * count field lowers the cap. With more than three tags, the adapter shows 4 minus count cells,
 * and the cell at position 3 minus count is the ellipsis. setDate must be called before any row is
 * created, because it also supplies the Context used for inflating.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.adapter;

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

public class GroupTipsItemAdapter extends RecyclerView.Adapter<PackageItemHolder> {

    private List<String> mList = new ArrayList<>();
    private Context mContext;
    private int count = 0;

    public void setDate(List<String> mList,Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public PackageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageItemHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_group_tips_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackageItemHolder holder, int position) {
        // With count 0 and five tags, positions 0 to 2 show tags and position 3 shows the ellipsis
        // in black on white. With count 0 and three or fewer tags, that position is never reached.
        if (position == 3-count){
            holder.mTextView.setText("......");
            holder.mTextView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.mTextView.setTextColor(Color.parseColor("#000000"));
        }else {
            String s = mList.get(position);
            holder.mTextView.setText(s);
        }


    }

    @Override
    public int getItemCount() {
        // More than three tags caps the rows at 4 minus count. A null list gives zero rows, and
        // shorter lists show every tag.
        if (mList!=null && mList.size()>3){
            return 4-count;
        }else if (mList==null){
            return 0;
        }else{
            return mList.size();
        }

    }
}
