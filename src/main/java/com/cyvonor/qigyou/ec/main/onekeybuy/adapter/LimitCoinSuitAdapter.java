/*
 * Shows limited-price packages as cards with a picture, a name, the current price, a
 * struck-through original price and a horizontal strip of tags. Taps on the buy button and on the
 * card go to separate listener callbacks. Every bind builds a fresh LimitSuitItemAdapter for that
 * row's tag list, and that adapter shows at most two tags. The data and the listener come from the
 * caller through setData and setonItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.onekeybuy.LimitCoinSuitEntity;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.LimitCoinSuitHolder;

import java.util.List;

public class LimitCoinSuitAdapter extends RecyclerView.Adapter<LimitCoinSuitHolder> {

    private List<LimitCoinSuitEntity.BodyBean.ListBean> mData;
    private Context mContext;

    public LimitCoinSuitAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private OnItemClickListener monItemClickListener=null;
    public void setonItemClickListener(OnItemClickListener monItemClickListener){
        this.monItemClickListener=monItemClickListener;
    }

    public  void setData(List<LimitCoinSuitEntity.BodyBean.ListBean> mData){
        this.mData=mData;
    }

    @NonNull
    @Override
    public LimitCoinSuitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LimitCoinSuitHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_limit_suit,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull LimitCoinSuitHolder holder, int position) {

        // The picture loads with Glide's default options; no error or fallback image is set here.
        Glide.with(mContext).load(mData.get(position).getPackageImage()).into(holder.ivSuitPic);
        holder.tvSuitName.setText(mData.get(position).getPackageName());
        // Both prices are the getter value after the yen sign, so a package price of 59 shows as
        // "￥59".
        holder.tvSuitMoney.setText("￥"+mData.get(position).getPackagePrice());
        holder.tvSuitHistoryMoney.setText("￥"+mData.get(position).getOriginalPrice());

        //历史价格添加中划线
        holder.tvSuitHistoryMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        //适用项目列表展示
        LimitSuitItemAdapter adapter=new LimitSuitItemAdapter();
        // setDate gives the nested adapter both its tag list and the context it inflates with, so
        // it runs before the adapter is attached. Because a new adapter and a new horizontal
        // layout manager are made on every bind, a recycled row never shows the previous row's
        // tags.
        adapter.setDate(mData.get(position).getTagList(),mContext);
        holder.rlvSuitTag.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        holder.rlvSuitTag.setAdapter(adapter);

        // Both handlers pass the position captured at bind time, and the listener must be set
        // before any tap.
        holder.tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onBuyClick(view,position);
            }
        });
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onDetailClick(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (mData!=null&&mData.size()>0){
            return mData.size();
        }else {
            return 0;
        }
    }

    /**
     * onBuyClick serves the buy button and onDetailClick serves the whole card.
     */
    public interface OnItemClickListener {
        void onBuyClick(View view, int position);
        void onDetailClick(View view, int position);
    }


}
