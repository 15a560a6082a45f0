/*
 * Binds a feed of status posts into cards. Each card shows an avatar with frame, the like count
 * with a heart icon, text, nickname, a cover image and a pinned marker. Image posts (release type
 * "1") order their thumbnail URLs by a digit read from each file name and show only the first.
 * Video posts (type "2") show the video cover with the OpenImg overlay. Taps on the card, the like
 * count and the avatar go to the OnClickListener with the bound position, and the like tap also
 * passes the liked state seen at bind time.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.main.show.holder.ShowdynamicHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowDynamicAdapter extends RecyclerView.Adapter<ShowdynamicHolder> {

    private List<DynamicListEntity.DataBean.StatusListBean> mData;
    private Context mContext;
    private AtmosDelegate mDelegate;

    /**
     * Null until setOnClickListener; the three click handlers call it without a null check.
     */
    private OnClickListener mOnClickListener = null;
    public interface OnClickListener {//回调接口
        void onDetail(View view, int pos);
        void onPraiseClick(View view, int pos,int like);//点赞
        void onHeadClick(View view,int pos);//头像
    }

    public ShowDynamicAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener=listener;
    }

    public void setData(List<DynamicListEntity.DataBean.StatusListBean> mData, AtmosDelegate mDelegate) {
        this.mData = mData;
        this.mDelegate=mDelegate;
    }

    @Override
    public ShowdynamicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowdynamicHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_new_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ShowdynamicHolder holder, final int position) {
        final  DynamicListEntity.DataBean.StatusListBean data = mData.get(position);
        Glide.with(mContext).load(mData.get(position).getHeadUrl()).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(holder.ivHead);
        Glide.with(mContext).load(mData.get(position).getFrameUrl()).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(holder.ivHeadTop);
        holder.tvPraiseNum.setText(String.valueOf(mData.get(position).getStatusSupportNum()));
        holder.tvComment.setText(mData.get(position).getStatusDescription());
        holder.tvNickName.setText(mData.get(position).getNickName());
        //点赞
        int like = 0;
        if (data.getStatusSupportFlag()==1) {//已点赞
            holder.tvPraiseNum.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_red_heart, 0, 0, 0);
            like=1;
        } else {//未点赞
            holder.tvPraiseNum.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_gray_heart, 0, 0, 0);
            like=0;
        }
        //图片
        if (data.getStatusReleaseType().equals("1")) {
            // Any exception inside is swallowed. For example, a URL shorter than five characters
            // makes substring throw, and ShowImg is then left unchanged.
            try {
                if (mData.get(position).getStatusSmallImgs() != null && mData.get(position).getStatusSmallImgs().size() != 0) {
                    // Copied into an array so the bubble sort below can swap entries by index.
                    String[] array = new String[mData.get(position).getStatusSmallImgs().size()];
                    for (int i = 0; i < mData.get(position).getStatusSmallImgs().size(); i++) {
                        array[i] = mData.get(position).getStatusSmallImgs().get(i);
                    }
                    // 遍历所有元素
                    for (int i = 0; i < array.length - 1; i++) {
                        //每一轮进行多少次两两比较
                        for (int j = 0; j < array.length - 1 - i; j++) {
                            //两两比较大小，判断规则，目的，为了升序排列。
                            String first = array[j];
                            // The key is the one character just before the last four, i.e. before
                            // a suffix like ".jpg". "x/p2.jpg" has length 8, so substring(3,4)
                            // gives "2". That character is parsed by StringUtil.IntegerValueOf
                            // with 0 as its second argument.
                            int firstKey = StringUtil.IntegerValueOf(first.substring(first.length() - 5, array[j].length() - 4), 0);
                            String second = array[j + 1];
                            int secondKey = StringUtil.IntegerValueOf(second.substring(second.length() - 5, array[j + 1].length() - 4), 0);
                            // Swapping only on a strictly greater key gives an ascending sort that
                            // keeps equal keys in order: keys [3,1,2] end as [1,2,3].
                            if (firstKey > secondKey) {
                                //交换位置。
                                String temp = array[j];
                                array[j] = array[j + 1];
                                array[j + 1] = temp;
                            }
                        }
                    }
                    // Only newList.get(0) is used, so just the image with the smallest key is
                    // displayed.
                    List<String> newList = new ArrayList<>();
                    for (int a = 0; a < array.length; a++) {
                        newList.add(array[a]);
                    }
                    holder.OpenImg.setVisibility(View.GONE);
                    // DiskCacheStrategy.DATA caches the fetched source data rather than the
                    // decoded result.
                    Glide.with(mContext)
                            .load(newList.get(0))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)//设置缓存
                            .dontAnimate()
                            .into(holder.ShowImg);
                }
            } catch (Exception e) {
            }
        }
        //视频
        else if (data.getStatusReleaseType().equals("2")) {
            holder.OpenImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mData.get(position).getStatusVideoImg()).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(holder.ShowImg);
        }
        //是否置顶
        if (data.getStatusIsTop() == 1) {
            holder.ivShowTop.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift
            // between pinned and unpinned cards.
            holder.ivShowTop.setVisibility(View.INVISIBLE);
        }

        //跳转详情
        holder.Dynamiclin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mOnClickListener.onDetail(v,position);
            }
        });
        /*点赞*/
        final int praise = like;
        holder.tvPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onPraiseClick(v,position,praise);
            }
        });
        //点击头像
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onHeadClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield zero cards.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

}
