/*
 * Shows news rows built from a TribeListEntity.BodyBean list supplied by setData. Each row has a
 * rounded, size-capped cover image, a title and a summary. Every cover load reuses the
 * RequestOptions built once in the constructor. A tap on a row goes to a
 * VoucherAdapter.OnItemClickLitener along with the row position.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.main.coupon.adapter.VoucherAdapter;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeNewsListHolder;

import java.util.List;

public class TribeNewsListAdapter extends RecyclerView.Adapter<TribeNewsListHolder> {

    private Context mContext;
    private List<TribeListEntity.BodyBean> mData;
    /**
     * This field is typed as VoucherAdapter's listener interface, not the OnItemClickLitener
     * declared in this class, so callers must pass that type. It is null until the setter runs.
     */
    private VoucherAdapter.OnItemClickLitener mOnItemClickLitener;
    RequestOptions options;
    RoundedCorners roundedCorners;

    public TribeNewsListAdapter(Context mContext) {
        this.mContext = mContext;
        // Built once and shared by every bind. The corner radius is 15, and override(300, 300)
        // makes Glide size each cover to 300 by 300 pixels before the rounding transform is
        // applied.
        roundedCorners = new RoundedCorners(15);
        options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
    }

    public void setOnItemClickLitener(VoucherAdapter.OnItemClickLitener listner){
        this.mOnItemClickLitener = listner;
    }
    public void setData(List<TribeListEntity.BodyBean> mData) {
        this.mData = mData;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int poaition);
    }

    @NonNull
    @Override
    public TribeNewsListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TribeNewsListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_news_home_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TribeNewsListHolder viewHolder, int position) {
        final TribeListEntity.BodyBean bean = mData.get(position);
        // error handles a failed load and fallback handles a null cover URL; both show the same
        // news placeholder.
        Glide.with(mContext).load(bean.getCoverImg())
                .error(R.mipmap.bg_news_error)
                .fallback(R.mipmap.bg_news_error)
                .apply(options)
                .into(viewHolder.ivNewsPic);
        viewHolder.tvNewsTitle.setText(bean.getTitle());
        viewHolder.tvNewsInfo.setText(bean.getInfo());


        // The listener is replaced on each bind and captures this bind's position.
        viewHolder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount(){
        // A null list and an empty list both give zero rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
