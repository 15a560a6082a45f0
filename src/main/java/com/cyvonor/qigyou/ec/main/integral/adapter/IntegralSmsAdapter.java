/*
 * Shows logistics tracking entries in a RecyclerView, inflating one adapter_sms_item row per entry
 * and filling it with that entry's context text and time. The caller hands in the list through
 * setData, which does not notify the adapter, so a notify call must follow it. The row at position
 * 0 is styled differently from the rest, as the head of the timeline.
 */
package com.cyvonor.qigyou.ec.main.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.integral.IntegralLogisticsInfoEntity;
import com.cyvonor.qigyou.ec.main.integral.holder.IntegralSmsHolder;

import java.util.List;

/**
 * 物流信息适配器
 */
public class IntegralSmsAdapter extends RecyclerView.Adapter<IntegralSmsHolder> {
    private Context mContext;
    /**
     * Entry list shared with the caller by reference; it stays null until setData is called, and
     * getItemCount treats that as empty.
     */
    private List<IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean.DataBean> mData;

    public IntegralSmsAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean.DataBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public IntegralSmsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sms_item, parent, false);
        return new IntegralSmsHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralSmsHolder holder, int position) {
        // Both branches set every styled property because holders are recycled; a holder bound at
        // position 0 and later reused at position 3 would otherwise keep the hidden top line, the
        // first icon and the red text.
        if (position == 0) {
            holder.topView.setVisibility(View.INVISIBLE);
            holder.circleView.setImageResource(R.mipmap.ic_shop_logistics1);
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
            holder.time.setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
        } else {
            holder.topView.setVisibility(View.VISIBLE);
            holder.circleView.setImageResource(R.mipmap.ic_shop_logistics2);
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.line_color));
            holder.time.setTextColor(ContextCompat.getColor(mContext, R.color.line_color));
        }

        // A null element skips the text update, so the row keeps the title and time of whatever
        // entry the recycled holder showed before.
        IntegralLogisticsInfoEntity.DataBeanX.InfoBean.ShowapiResBodyBean.DataBean dataBean = mData.get(position);
        if (null != dataBean) {
            String time = dataBean.getTime();
            String context = dataBean.getContext();
            holder.title.setText(context + "");
            holder.time.setText(time + "");
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so onBindViewHolder is never reached while mData is
        // null.
        if (null != mData && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }
}
