/*
 * Feeds a list of exchangeable packages, where each row shows a name, a picture and a ticket price
 * on the exchange button. When a package has no picture of its own, the row also shows a coin
 * amount over a background image. Data comes in through setData and a listener through
 * setOnItemClickListener. A tap on the button reports the row position back to that listener.
 */
package com.cyvonor.qigyou.ec.main.playticket.adapter;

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
import com.cyvonor.qigyou.ec.main.playticket.entity.PlayTicketRecordGoodsEntity;
import com.cyvonor.qigyou.ec.main.playticket.holder.PlayTicketGetGoodsHolder;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class PlayTicketGetGoodsAdapter extends RecyclerView.Adapter<PlayTicketGetGoodsHolder> {


    private Context mContext;
    private List<PlayTicketRecordGoodsEntity.BodyBean.PackageListBean> mData;
    private OnItemClickListener mOnItemClickListener;
    RoundedCorners roundedCorners;
    /**
     * One options object is shared by all rows, with corners rounded at radius 15 and images sized
     * to 300 by 300; the initializer also stores the RoundedCorners in the field above.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners = new RoundedCorners(15)).override(300,300);

    public PlayTicketGetGoodsAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the list reference only, so refreshing the view is up to the caller.
     */
    public void setData(List<PlayTicketRecordGoodsEntity.BodyBean.PackageListBean> mData){
        this.mData = mData;
    }

    @NonNull
    @Override
    public PlayTicketGetGoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_play_ticket_get_goods,parent,false);
        return new PlayTicketGetGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayTicketGetGoodsHolder holder, int position) {
        holder.tvGoodsName.setText(mData.get(position).getPackageName());
        // A non-empty package image is shown with the coin row hidden, and the default picture
        // replaces it when the image is null or fails to load. Otherwise the coin row is shown
        // over the background image, which is loaded without the rounding options or a
        // placeholder.
        if(StringUtil.isNotEmpty(mData.get(position).getPackageImage())){
            holder.linCoins.setVisibility(View.GONE);
            Glide.with(mContext).load(mData.get(position).getPackageImage())
                    .fallback(R.mipmap.default_load_pic)
                    .error(R.mipmap.default_load_pic)
                    .apply(options)
                    .into(holder.ivPlayTicketGetGoodsPic);
        }else{
            holder.linCoins.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the coin count into text, so setText never
            // reads the number as a resource id.
            holder.tvPackageCoins.setText("" + mData.get(position).getExchangeCoin());
            Glide.with(mContext).load(mData.get(position).getBackgroundImage())
                    .into(holder.ivPlayTicketGetGoodsPic);
        }
        // For example, a consume ticket value of 20 yields "20" followed by the fixed suffix.
        holder.tvGetNow.setText(mData.get(position).getConsumeTicket() + "趣玩票兑");
        holder.tvGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the listener must be set before any
                // tap because it is called directly.
                mOnItemClickListener.onGetClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if(mData != null && mData.size() > 0){
            return mData.size();
        }else{
            return 0;
        }
    }

    /**
     * Callback for the exchange button; the int passed as id is the adapter position of the tapped
     * row.
     */
    public interface OnItemClickListener{
        void onGetClick(View view,int id);
    }
}
