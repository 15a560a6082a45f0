/*
 * Fills adapter_ticket_record_detail_list rows from the Data list given to setData. Each row shows
 * the project name, the use count followed by 次, a phone number and the operation time. Only the
 * project name text reacts to taps; it forwards the view and the bind-time position to the
 * OnClickListener set through setonItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsRecordDetailListEntity;
import com.cyvonor.qigyou.ec.main.ticket.holder.TicketsRecordDetailListHolder;

import java.util.List;

public class TicketsRecordDetailListAdapter extends RecyclerView.Adapter<TicketsRecordDetailListHolder> {
    private Context mContext;
    private List<TicketsRecordDetailListEntity.Data> mData;
    /**
     * Starts null and is called without a check when a project name is tapped, so it should be set
     * before rows are shown.
     */
    private OnClickListener monClickListener = null;

    public TicketsRecordDetailListAdapter(Context context) {
        this.mContext = context;
    }

    public void setonItemClickListener(OnClickListener listener) {
        this.monClickListener = listener;
    }


    public void setData(List<TicketsRecordDetailListEntity.Data> data) {
        this.mData = data;
    }


    @Override
    public TicketsRecordDetailListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketsRecordDetailListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_record_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final TicketsRecordDetailListHolder holder, final int posi) {
        holder.tvProjectName.setText(mData.get(posi).getProjectName());
        // The count is turned into text with 次 appended, so a count of 2 shows as 2次.
        holder.tvTicketRecordNum.setText(mData.get(posi).getNum() + "次");
        holder.tvPhoneNum.setText(mData.get(posi).getPhone());
        holder.tvTimes.setText(mData.get(posi).getOperateTime());

        // The tap target is the project name text, not the whole row.
        holder.tvProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monClickListener.onClick(view, posi);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list or an empty list gives 0 rows.
        if (mData == null || mData.size() <= 0) {
            return 0;
        } else {
            return mData.size();
        }
    }

    public interface OnClickListener {
        void onClick(View view, int posi);
    }
}
