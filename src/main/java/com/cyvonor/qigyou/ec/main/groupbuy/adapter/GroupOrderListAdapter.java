/*
 * Binds group-buy order entries into rows showing a picture, package name, group size, price,
 * group status and order status, and passes row taps to a listener by position. Both statuses
 * arrive as numeric strings and are turned into text here. The group status uses string resources,
 * with the shortfall count filled into an HTML-formatted template. The order status uses fixed
 * labels.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupOrderListEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.holder.GroupOrderListHolder;

import java.util.List;

public class GroupOrderListAdapter extends RecyclerView.Adapter<GroupOrderListHolder> {

    private Context mContext;
    private List<GroupOrderListEntity.BodyBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public GroupOrderListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<GroupOrderListEntity.BodyBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public GroupOrderListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupOrderListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_group_order_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupOrderListHolder holder, final int position) {

        // The entry is read once, so every field below comes from the same object.
        GroupOrderListEntity.BodyBean data = mData.get(position);
        Glide.with(mContext).load(data.getPackageMainPic())
                .fallback(R.mipmap.default_load_pic)
                .into(holder.ivPic);
        holder.tvGroupName.setText(data.getPackageName());
        // The counts and prices are shown with fixed text added before or after them; for example,
        // a price string "19.90" shows as "￥19.90".
        holder.tvHowPersonGroup.setText(data.getTargetCount()+"人团");
        holder.tvGroupMoney.setText("￥"+data.getPriceStr());
        // Status "1" puts the shortfall count into a template that is parsed as HTML, so markup in
        // the template is rendered. Statuses "2" and "3" show fixed resource strings. Any other
        // value leaves the text as it was. getCollageStatus() must not return null, because equals
        // is called on it.
        if (data.getCollageStatus().equals("1")){
            holder.tvGroupStatus.setText(Html.fromHtml(String.format(mContext.getString(R.string.group_buy_more_person), String.valueOf(data.getShortCount()))));
        }else if (data.getCollageStatus().equals("2")){
            holder.tvGroupStatus.setText(mContext.getString(R.string.group_success));
        }else if (data.getCollageStatus().equals("3")){
            holder.tvGroupStatus.setText(mContext.getString(R.string.group_failed));
        }

        // Order status codes "1" to "7" each map to one fixed label. As with the group status, the
        // value must be non-null, and an unknown code changes nothing.
        if (data.getOrderStatus().equals("1")){
            holder.tvGroupOrderStatus.setText("未支付");
        }else if (data.getOrderStatus().equals("2")){
            holder.tvGroupOrderStatus.setText("已支付");
        }else if (data.getOrderStatus().equals("3")){
            holder.tvGroupOrderStatus.setText("待核销");
        }else if (data.getOrderStatus().equals("4")){
            holder.tvGroupOrderStatus.setText("已过期");
        }else if (data.getOrderStatus().equals("5")){
            holder.tvGroupOrderStatus.setText("已核销");
        }else if (data.getOrderStatus().equals("6")){
            holder.tvGroupOrderStatus.setText("退款中");
        }else if (data.getOrderStatus().equals("7")){
            holder.tvGroupOrderStatus.setText("已退款");
        }

        // Taps report the bound position to the listener, which must already be set.
        holder.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mData!=null && mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
