/*
 * Lists the machine names for a package, folded to the first three unless the show-more flag is
 * on. setData supplies the list and setShowMore switches folding on or off. Neither method
 * refreshes the view, so the caller must do that after a change. isShowMore reports the current
 * state so the caller can read it before flipping it.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.LimitSuitUseMachineHolder;

import java.util.List;

public class LimitSuitUseMachineAdapter  extends RecyclerView.Adapter<LimitSuitUseMachineHolder> {
    private List<String> mData;
    private Context mContext;
    /**
     * False by default, so the list starts folded.
     */
    private boolean isShowMore=false;


    public LimitSuitUseMachineAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public  void setData(List<String> mData){
        this.mData=mData;
    }
    //点击展示更多时：数据不折叠
    public void setShowMore(boolean ismore){
        this.isShowMore=ismore;
    }
    public boolean isShowMore(){
        return isShowMore;
    }

    @NonNull
    @Override
    public LimitSuitUseMachineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LimitSuitUseMachineHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_use_machine_item,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull LimitSuitUseMachineHolder holder, int position) {

        holder.tvMachineName.setText(mData.get(position));

    }

    @Override
    public int getItemCount() {
        // For example, 5 names show 3 rows when folded and 5 when expanded, 2 names show 2 rows
        // either way, and a null or empty list shows none.
        if (mData!=null&&mData.size()>0){
            if (isShowMore){
                return mData.size();

            }else {
                if (mData.size()<3){
                    return mData.size();
                }else {
                    return 3;
                }
            }

        }else {
            return  0;
        }
    }
}
