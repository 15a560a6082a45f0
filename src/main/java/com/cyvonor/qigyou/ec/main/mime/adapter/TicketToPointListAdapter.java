/*
 * Binds ticket ledger records into RecyclerView rows showing a label for the operation, a signed
 * amount and the operation time, with no click handling. The label is picked by comparing the
 * record's operate type against FusionCode.TICKET_TYPE constants in turn. The amount's sign
 * chooses both the prefix and the colour. setData only stores the list reference, so the
 * RecyclerView needs a notify call to show new data.
 */
package com.cyvonor.qigyou.ec.main.mime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.point.PointListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.mime.holder.TicketToPointListHolder;

import java.util.List;

public class TicketToPointListAdapter extends RecyclerView.Adapter<TicketToPointListHolder>{

    private Context mContext;

    /**
     * May be null until setData. getItemCount then reports 0, so onBindViewHolder is not reached.
     */
    private List<PointListEntity.Data> mData;

    public TicketToPointListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<PointListEntity.Data> data) {
        this.mData = data;
    }

    @Override
    public TicketToPointListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_list,parent,false);

        return new TicketToPointListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TicketToPointListHolder holder, int position) {

        // equals is called on getOperateType(), so each record's operate type must be non-null.
        // The checks run top to bottom, and the first matching constant decides the label.
        if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_MACHINE_SAVE)) {
            holder.tvTicketName.setText("碎票机存票");
        } else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_STORE_TABLE_SAVE)) {
            holder.tvTicketName.setText("柜台存票");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_STORE_MACHINE_SAVE)) {
            holder.tvTicketName.setText("机台存票");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_FIRST_BIND_APP)) {
            holder.tvTicketName.setText("首次绑定APP送彩票");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_TO_POINT)) {
            holder.tvTicketName.setText("彩票兑奇豆");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_TO_OTHER)) {
            holder.tvTicketName.setText("彩票过户");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_SEND)) {
            holder.tvTicketName.setText("送票");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_GET)) {
            holder.tvTicketName.setText("活动奖励");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_STORE_CLOSE)) {
            holder.tvTicketName.setText("闭店资产转换");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_GIFT_CHANGE_DECUT)) {
            holder.tvTicketName.setText("彩票换领礼品扣除");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_GIFT_CHANGE_RETURN)) {
            holder.tvTicketName.setText("彩票换领礼品退还");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_SWIPE_RED_TICKET)) {
            holder.tvTicketName.setText("卡头存彩票");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_SWIPE_GREEN_TICKET)) {
            holder.tvTicketName.setText("卡头存绿票");
        }else if (mData.get(position).getOperateType().equals(FusionCode.TICKET_TYPE.TICKET_FULL_TO_SEND)) {
            holder.tvTicketName.setText("满额赠送");
        }

        // Math.abs strips the sign before formatting, so the prefix is added once here. An operate
        // number of -30 gives "-" plus ticket_item filled with "30" in color_green, while 30 gives
        // "+" in the theme colour.
        if (mData.get(position).getOperateNum() > 0) {
            holder.tvTicketNum.setText("+" + String.format(mContext.getString(R.string.ticket_item),String.valueOf(Math.abs(mData.get(position).getOperateNum()))));
            holder.tvTicketNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else if (mData.get(position).getOperateNum() < 0) {
            holder.tvTicketNum.setText("-" + String.format(mContext.getString(R.string.ticket_item),String.valueOf(Math.abs(mData.get(position).getOperateNum()))));
            holder.tvTicketNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
        }

        // The time string is shown as returned, without formatting here.
        holder.tvTime.setText(mData.get(position).getOperateDateTime());
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives 0 rows.
        if(mData != null && mData.size() > 0){
            return mData.size();
        }
        return 0;
    }
}
