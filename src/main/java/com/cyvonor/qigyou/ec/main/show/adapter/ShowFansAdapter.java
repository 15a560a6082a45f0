/*
 * Binds a list of users into rows with avatar, frame, nickname and a follow toggle icon. The
 * toggle is hidden on the row whose uuid equals the "user_id" stored in AtmosPreference. On other
 * rows it shows the unfollow icon when isFriend is 1 and the follow icon otherwise. Avatar and
 * toggle taps go to the OnClickListener with the row position.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.FansListEntity;
import com.cyvonor.qigyou.ec.main.show.holder.ShowFansHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.util.List;

public class ShowFansAdapter extends RecyclerView.Adapter<ShowFansHolder> {

    private List<FansListEntity.DataBean.RetListBean> mData;
    private Context mContext;

    /**
     * Null until setonItemClickListener; both click handlers call it without a null check.
     */
    private OnClickListener monClickListener = null;
    public interface OnClickListener  {
        void onPersonalInfo(View view,int pos);//个人信息
        void onAddFans(View view,int pos);//关注取关
    }

    public ShowFansAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<FansListEntity.DataBean.RetListBean> mData) {
        this.mData = mData;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener = listener;
    }

    @Override
    public ShowFansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowFansHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_person, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowFansHolder holder, final int position) {
        final FansListEntity.DataBean.RetListBean data = mData.get(position);
        AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext,holder.ivHead,data.getHeadUrl(),40f);
        Glide.with(mContext).load(data.getFrameUrl()).into(holder.ivHeadTop);
        holder.tvName.setText(data.getNickName());
        // getUuid must be non-null, since equals is called on it. A match means the row is the
        // stored user, who gets no follow toggle.
        if (data.getUuid().equals(AtmosPreference.getCustomStringPre("user_id"))) {
            holder.ivAddFans.setVisibility(View.GONE);
        } else {
            holder.ivAddFans.setVisibility(View.VISIBLE);
            if (data.getIsFriend() == 1) {//已关注
                holder.ivAddFans.setImageResource(R.mipmap.icon_focus_out);//取消关注
            } else {//未关注
                holder.ivAddFans.setImageResource(R.mipmap.icon_add_focus);//添加关注
            }
            // Attached only on this branch, so the row for the stored user never gets a fresh
            // toggle listener.
            holder.ivAddFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monClickListener.onAddFans(v,position);
                }
            });
        }
        // Set on every row, including the stored user's own row.
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onPersonalInfo(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
