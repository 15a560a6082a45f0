/*
 * Adapter for a list of point transactions; each row shows a name, an amount and the operation
 * time. Nothing is shown until setData is called, and getItemCount returns 0 while the data is
 * null or empty. onBindViewHolder compares the row's operate type with seven FusionCode.POINT_TYPE
 * constants. POINT_BUY, POINT_GIVE and POINT_SYS_ADD get a plus sign and the theme color, and the
 * other four get green with no prefix. When the type passed to setData is "2", each branch shows a
 * fixed label for its operate type; otherwise it shows the row's getPrintsMc value.
 */
package com.cyvonor.qigyou.ec.main.point.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.point.PointListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.point.holder.PointListHolder;

import java.util.List;

public class PointListAdapter extends RecyclerView.Adapter<PointListHolder> {

    private Context mContext;
    /**
     * The same list object passed to setData is kept, not a copy.
     */
    private List<PointListEntity.Data> mData;
    /**
     * Display mode: "2" selects a fixed label per operate type, and any other value uses each
     * row's getPrintsMc. It must be non-null whenever rows bind, since equals is called on it.
     */
    private String mType;

    public PointListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Does not notify the adapter; the caller must refresh the list after setting data.
     */
    public void setData(List<PointListEntity.Data> data, String type) {
        this.mData = data;
        this.mType = type;
    }

    @NonNull
    @Override
    public PointListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_point_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PointListHolder holder, int position) {
        if (mData.get(position).getOperateType().equals(FusionCode.POINT_TYPE.POINT_BUY)) {
            if (mType.equals("2")) {
                holder.tvPointName.setText("购币积分");
            } else {
                holder.tvPointName.setText(mData.get(position).getPrintsMc());
            }
            holder.tvPointNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            // The amount is the point_item string resource formatted with the number as text, with
            // a plus sign in front. For example, operateNum 50 gives "+" followed by point_item
            // with 50 filled in.
            holder.tvPointNum.setText("+" + String.format(mContext.getString(R.string.point_item), String.valueOf(mData.get(position).getOperateNum())));
        } else if (mData.get(position).getOperateType().equals(FusionCode.POINT_TYPE.POINT_GIVE)) {
            if (mType.equals("2")) {
                holder.tvPointName.setText("赠送积分");
            } else {
                holder.tvPointName.setText(mData.get(position).getPrintsMc());
            }
            holder.tvPointNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvPointNum.setText("+" + String.format(mContext.getString(R.string.point_item), String.valueOf(mData.get(position).getOperateNum())));
        } else if (mData.get(position).getOperateType().equals(FusionCode.POINT_TYPE.POINT_GET)) {
            if (mType.equals("2")) {
                holder.tvPointName.setText("兑币积分");
            } else {
                holder.tvPointName.setText(mData.get(position).getPrintsMc());
            }
            holder.tvPointNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
            // This branch and the other green branches add no prefix, so any sign shown comes from
            // the number itself or from the resource.
            holder.tvPointNum.setText(String.format(mContext.getString(R.string.point_item), String.valueOf(mData.get(position).getOperateNum())));
        } else if (mData.get(position).getOperateType().equals(FusionCode.POINT_TYPE.POINT_GONE)) {
            if (mType.equals("2")) {
                holder.tvPointName.setText("过期积分");
            } else {
                holder.tvPointName.setText(mData.get(position).getPrintsMc());
            }
            holder.tvPointNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
            holder.tvPointNum.setText(String.format(mContext.getString(R.string.point_item), String.valueOf(mData.get(position).getOperateNum())));
        } else if (mData.get(position).getOperateType().equals(FusionCode.POINT_TYPE.POINT_SYS_ADD)) {
            if (mType.equals("2")) {
                holder.tvPointName.setText("系统增加");
            } else {
                holder.tvPointName.setText(mData.get(position).getPrintsMc());
            }
            holder.tvPointNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvPointNum.setText("+" + String.format(mContext.getString(R.string.point_item), String.valueOf(mData.get(position).getOperateNum())));
        } else if (mData.get(position).getOperateType().equals(FusionCode.POINT_TYPE.POINT_SYS_MIN)) {
            if (mType.equals("2")) {
                holder.tvPointName.setText("系统扣除");
            } else {
                holder.tvPointName.setText(mData.get(position).getPrintsMc());
            }
            holder.tvPointNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
            holder.tvPointNum.setText(String.format(mContext.getString(R.string.point_item), String.valueOf(mData.get(position).getOperateNum())));
        } else if (mData.get(position).getOperateType().equals(FusionCode.POINT_TYPE.POINT_STORE_CLOSE)) {
            if (mType.equals("2")) {
                holder.tvPointName.setText("闭店资产转换");
            } else {
                holder.tvPointName.setText(mData.get(position).getPrintsMc());
            }
            holder.tvPointNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
            holder.tvPointNum.setText(String.format(mContext.getString(R.string.point_item), String.valueOf(mData.get(position).getOperateNum())));
        }
        // The time is set for every row whatever its type, taken straight from getOperateDateTime.
        holder.tvTime.setText(mData.get(position).getOperateDateTime());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both null and empty data, so the list can be attached before setData is
        // called.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
