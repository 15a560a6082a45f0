package com.cyvonor.qigyou.ec.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.match.holder.MatchTeamInfoHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class MatchTeamInfoAdapter extends RecyclerView.Adapter<MatchTeamInfoHolder> {
    private Context mContext;
    private List<String> mContent;
    private List<String> mTitle;
    private MatchJoinInfoBottomAdapter.OnClickListener monClickListener = null;//点击事件

    public MatchTeamInfoAdapter(Context context){
        mContext = context;
    }

    /**
     * Title and Content are paired by index. The row count comes from Title alone, so Content
     * needs at least as many entries as Title.
     */
    public void setData(List<String> Title, List<String> Content){
        mTitle = Title;
        mContent = Content;
    }

    public void setonClickListener(MatchJoinInfoBottomAdapter.OnClickListener onClickListener){
        this.monClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MatchTeamInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchTeamInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MatchTeamInfoHolder holder, final int position) {

        //根据内容进行显示内容
        if (StringUtil.isNotEmpty(mContent.get(position)) && (mContent.get(position).contains("http://") || mContent.get(position).contains("https://"))) {
            holder.linImg.setVisibility(View.VISIBLE);
            holder.tvInfo.setVisibility(View.GONE);
            holder.tvImg.setText(mTitle.get(position));
            Glide.with(mContext).load(mContent.get(position)).into(holder.ivImg);
        } else {
            holder.linImg.setVisibility(View.GONE);
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.tvInfo.setText(mTitle.get(position) + "：" + mContent.get(position));
        }

        // The listener is set on the image view of every row, including text rows whose image
        // block is hidden, and onImgClick is called without a null check.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monClickListener.onImgClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows mTitle only, and a null title list gives no rows.
        return mTitle != null && mTitle.size() > 0 ? mTitle.size() : 0;
    }

    public interface OnClickListener{
        void onImgClick(View view, int position);//点击查看大图事件
    }
}
