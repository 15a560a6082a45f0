/*
 * Shows a read-only summary of submitted sign-up answers as rows of title and content, taken from
 * two parallel string lists given together to setData. A content string containing an http or
 * https address is loaded as an image, other non-empty content is shown as text, and empty content
 * shows a fixed placeholder. Taps on the image go to the OnClickListener with the row position.
 */
package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.match.holder.MatchJoinInfoBottomHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class MatchJoinInfoBottomAdapter extends RecyclerView.Adapter<MatchJoinInfoBottomHolder> {

    private Context mContext = null;
    /**
     * Indexed in parallel with mContent. The row count comes from mTitle, so mContent must hold at
     * least as many entries.
     */
    private List<String> mTitle ;
    private List<String> mContent ;

    public MatchJoinInfoBottomAdapter(Context context){
        this.mContext = context;
    }

    //实现item中的点击回调
    public interface OnClickListener{
        void onImgClick(View v,int position);
    }

    private OnClickListener monClickListener = null;

    public void setData(List<String> title, List<String> content) {
        mTitle = title;
        mContent = content;
    }

    public void setonClickListener(OnClickListener listener){
        monClickListener = listener;
    }

    @Override
    public MatchJoinInfoBottomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchJoinInfoBottomHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_match_join_info_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchJoinInfoBottomHolder holder, final int position) {
        holder.tvJoinInfoTitle.setText(mTitle.get(position));
        if (StringUtil.isNotEmpty(mContent.get(position))){
            // The check uses contains, not startsWith, so text that merely includes an address
            // anywhere is also shown as an image.
            if (mContent.get(position).contains("http://") || mContent.get(position).contains("https://")){
                // Both views are set on every path because holders are recycled and may carry the
                // other layout's visibility.
                holder.linInfoContent.setVisibility(View.GONE);
                holder.ivImg.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mContent.get(position))
                        .into(holder.ivImg);
            }else {
                holder.linInfoContent.setVisibility(View.VISIBLE);
                holder.ivImg.setVisibility(View.GONE);
                holder.tvJoinInfoContent.setText(mContent.get(position));
            }
        }else {
            holder.linInfoContent.setVisibility(View.VISIBLE);
            holder.ivImg.setVisibility(View.GONE);
            holder.tvJoinInfoContent.setText("无");
        }

        // Attached on every row, but the image is only visible when the content was loaded as one.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onImgClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mTitle !=null && mTitle.size()>0){
            return mTitle.size();
        }else {
            return 0;
        }
    }
}
