/*
 * Renders ticket packages as cards with a rounded picture, a struck-through original price, the
 * real price, a sales count, an optional points line and up to two project names. Taps on the
 * card, the points line and the buy button go to three separate callbacks of one listener. The
 * caller supplies the list and the listener, and setShowNew can cut the list down to its first
 * package. The points figure is the package's integral ratio multiplied by its real price parsed
 * as a double.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.onekeybuy.TicketPackageEntity;
import com.cyvonor.qigyou.ec.main.onekeybuy.holder.GameTicketHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class GameTicketAdapter extends RecyclerView.Adapter<GameTicketHolder> {
    private List<TicketPackageEntity> mData;
    private Context mContext;
    private int mCurPackageCount = 1;

    /**
     * Shared by every row: corners are rounded by 15 pixels and each image is sized to 300 by 300
     * before display.
     */
    RoundedCorners roundedCorners= new RoundedCorners(15);
    //图片加载所得框
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300,300);

    public  void setData(List<TicketPackageEntity> mData){
        this.mData=mData;
    }

    private OnItemClickListener monItemClickListener=null;

    public GameTicketAdapter(Context mContext,AtmosDelegate atmosDelegate) {
        this.mContext = mContext;
        this.mDelegate = atmosDelegate;
    }

    public void setonItemClickListener(OnItemClickListener monItemClickListener){
        this.monItemClickListener=monItemClickListener;
    }

    @NonNull
    @Override
    public GameTicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameTicketHolder(
                LayoutInflater.from(mContext).inflate(R.layout.adapter_game_ticket_sort,parent,false)
        );
    }

    /**
     * When true, getItemCount reports a single row whatever the list size, so only the first
     * package shows.
     */
    private boolean mIsShowOne=false;
    private AtmosDelegate mDelegate;
    /**
     * Like setData, this does not refresh the view by itself.
     */
    public void setShowNew(boolean isShowOne){
        mIsShowOne=isShowOne;
    }


    @Override
    public void onBindViewHolder(@NonNull GameTicketHolder holder, final int position) {

        TicketPackageEntity entity=mData.get(position);
        Glide.with(mContext).load(entity.getTicketListImageUrl()).error(R.mipmap.default_load_pic).fallback(R.mipmap.default_load_pic).apply(options).into(holder.ivPackagePic);
        holder.tvPackageName.setText(entity.getTicketName());
        // Both prices are the getter value after a full-width yen sign, so a price of "99" shows
        // as "￥99".
        holder.tvPackageHistoryMoney.setText(String.format("%s%s", "￥", entity.getTicketPrice()));
        holder.tvPackageMoney.setText(String.format("%s%s", "￥", entity.getTicketRealPrice()));
        // Draws a line through the original price so that it reads as the former price.
        holder.tvPackageHistoryMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.tvHotFire.setText(entity.getTicketSalesNum());

        // The points line shows only for a positive ratio. Its figure is the ratio times the real
        // price, with 0.0 passed as the fallback when parsing fails. For example, ratio 2 and real
        // price "10.5" fill the format string with "21.0".
        if(entity.getTicketIntegralRatio()>0){
            holder.tvPointGet.setVisibility(View.VISIBLE);
            double price=StringUtil.DoubleValueOf(entity.getTicketRealPrice(),0.0);
            holder.tvPointGet.setText(String.format(mContext.getString(R.string.store_order_give_point), String.valueOf(entity.getTicketIntegralRatio()*price)));
        }else {
            holder.tvPointGet.setVisibility(View.GONE);
        }


        // Each of the three handlers captures the bound position and forwards it together with the
        // tapped view. The listener must be set before any tap.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view,position);
            }
        });
        holder.tvPointGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onPointClick(view,position);
            }
        });
        holder.tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onBuyClick(view,position);
            }
        });

        // The more indicator appears only for more than two projects, because at most two project
        // names are shown.
        if (entity.getProjectResultList().size()>2){
            holder.tvMore.setVisibility(View.VISIBLE);
        }else {
            holder.tvMore.setVisibility(View.GONE);
        }
        // One project fills only the first label and hides the second; two or more fill both
        // labels with the first two names.
        if (entity.getProjectResultList().size()==1){
            holder.tvProject1.setVisibility(View.VISIBLE);
            holder.tvProject2.setVisibility(View.GONE);
            holder.tvProject1.setText(entity.getProjectResultList().get(0).getProjectName());
        }else if (entity.getProjectResultList().size()>=2){
            holder.tvProject1.setVisibility(View.VISIBLE);
            holder.tvProject2.setVisibility(View.VISIBLE);
            holder.tvProject1.setText(entity.getProjectResultList().get(0).getProjectName());
            holder.tvProject2.setText(entity.getProjectResultList().get(1).getProjectName());
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows; otherwise mIsShowOne caps the count at one.
        if (mData!=null&&mData.size()>0){
            if (mIsShowOne) return 1;
            return mData.size();
        }else {
            return 0;
        }
    }

    /**
     * One callback for each clickable area of a card, each given the view and the bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onPointClick(View view, int position);
        void onBuyClick(View view, int position);
    }

}
