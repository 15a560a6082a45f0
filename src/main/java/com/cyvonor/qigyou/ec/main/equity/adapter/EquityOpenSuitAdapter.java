/*
 * Renders suit price cards from a shared list and keeps the tapped card selected. setData stores a
 * flag and the list. For each row, onBindViewHolder picks one of three ways to fill the text from
 * that flag and the row's amounts, which are in cents, then paints the background from the row's
 * select flag. A click changes the flags in the list, repaints, and reports the position to the
 * listener set through setonItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProSuitEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.main.equity.holder.EquityOpenSuitHolder;

import java.math.BigDecimal;
import java.util.List;

public class EquityOpenSuitAdapter extends RecyclerView.Adapter<EquityOpenSuitHolder> {
    /**
     * Called on every card click with no null check, so it has to be set before the list can be
     * tapped.
     */
    private OnItemClickListener monItemClickListener = null;
    private List<EquityMemProSuitEntity.SuitList> mData;
    private Context mContext;
    /**
     * When false, every row is bound as if its first amount were zero, so only the sendDay text
     * decides the label.
     */
    private boolean isFirst;

    public EquityOpenSuitAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the references and does not notify the adapter, so the caller must refresh for
     * the new data to show; the list is kept, not copied, so selection changes write into the
     * caller's objects.
     */
    public void setData(boolean isFirst, List<EquityMemProSuitEntity.SuitList> mData) {
        this.isFirst = isFirst;
        this.mData = mData;
    }

    public void setonItemClickListener(EquityOpenSuitAdapter.OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public EquityOpenSuitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, unattached, since RecyclerView adds the row
        // itself.
        return new EquityOpenSuitHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_equity_coin_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EquityOpenSuitHolder equityOpenSuitHolder, int position) {
        // The row is filled in one of three ways: isFirst with a non-zero first amount shows the
        // first payment; otherwise a non-zero sendDay shows the send-days label; otherwise that
        // label is hidden.
        EquityMemProSuitEntity.SuitList item = mData.get(position);
        if (isFirst) {
            if (item.getFirstAmount() != 0) {
                equityOpenSuitHolder.tvSend.setVisibility(View.VISIBLE);
                equityOpenSuitHolder.tvSend.setText(String.format(mContext.getString(R.string.equity_pro_first_pay),
                        String.valueOf(FusionField.df.format((double) item.getFirstAmount() / 100))));
                // The amount in cents is shown in yuan: 3099 shows as 30.99.
                equityOpenSuitHolder.tvSuitMoney.setText(BigDecimal.valueOf(item.getFirstAmount(), 2).stripTrailingZeros().toPlainString());
                equityOpenSuitHolder.tvSuitName.setText(item.getTcName());
                // If the first payment equals the full amount, the second line shows a per-month
                // price; otherwise it shows the full amount struck through, e.g. first 990 against
                // full 3000 shows 9.9 as the price and 30 crossed out.
                if (item.getFirstAmount() == item.getTcAmount()) {
                    // Per month is tcAmount / 100 / durTime: 3099 over 3 months gives 10.33. A
                    // durTime of 0 gives Infinity, since the division is in double.
                    equityOpenSuitHolder.tvSuitNormalMoney.setText(String.format(mContext.getString(R.string.equity_pro_month_pays),
                            FusionField.df.format((double) item.getTcAmount() / 100 / item.getDurTime())));
                }
                else{
                    equityOpenSuitHolder.tvSuitNormalMoney.setText("\uffe5" + BigDecimal.valueOf(item.getTcAmount(), 2).stripTrailingZeros().toPlainString());
                    // setFlags replaces the paint's whole flag set with strike-through alone
                    // rather than adding to it.
                    equityOpenSuitHolder.tvSuitNormalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else {
                if (item.getSendDay() != 0) {
                    equityOpenSuitHolder.tvSend.setVisibility(View.VISIBLE);
                    equityOpenSuitHolder.tvSend.setText(String.format(mContext.getString(R.string.equity_pro_send_days), String.valueOf(item.getSendDay())));
                    // stripTrailingZeros drops needless decimals, so 3000 shows as 30 and 3050 as
                    // 30.5.
                    equityOpenSuitHolder.tvSuitMoney.setText(BigDecimal.valueOf(item.getTcAmount(), 2).stripTrailingZeros().toPlainString());
                    equityOpenSuitHolder.tvSuitName.setText(item.getTcName());
                    equityOpenSuitHolder.tvSuitNormalMoney.setText(String.format(mContext.getString(R.string.equity_pro_month_pays),
                            FusionField.df.format((double) item.getTcAmount() / 100 / item.getDurTime())));
                } else {
                    equityOpenSuitHolder.tvSend.setVisibility(View.GONE);
                    equityOpenSuitHolder.tvSuitMoney.setText(BigDecimal.valueOf(item.getTcAmount(), 2).stripTrailingZeros().toPlainString());
                    equityOpenSuitHolder.tvSuitName.setText(item.getTcName());
                    equityOpenSuitHolder.tvSuitNormalMoney.setText(String.format(mContext.getString(R.string.equity_pro_month_pays),
                            FusionField.df.format((double) item.getTcAmount() / 100 / item.getDurTime())));
                }
            }
        } else {
            if (item.getSendDay() != 0) {
                equityOpenSuitHolder.tvSend.setVisibility(View.VISIBLE);
                equityOpenSuitHolder.tvSend.setText(String.format(mContext.getString(R.string.equity_pro_send_days), String.valueOf(item.getSendDay())));
                equityOpenSuitHolder.tvSuitMoney.setText(BigDecimal.valueOf(item.getTcAmount(), 2).stripTrailingZeros().toPlainString());
                equityOpenSuitHolder.tvSuitName.setText(item.getTcName());
                equityOpenSuitHolder.tvSuitNormalMoney.setText(String.format(mContext.getString(R.string.equity_pro_month_pays),
                        FusionField.df.format((double) item.getTcAmount() / 100 / item.getDurTime())));
            } else {
                equityOpenSuitHolder.tvSend.setVisibility(View.GONE);
                equityOpenSuitHolder.tvSuitMoney.setText(BigDecimal.valueOf(item.getTcAmount(), 2).stripTrailingZeros().toPlainString());
                equityOpenSuitHolder.tvSuitName.setText(item.getTcName());
                equityOpenSuitHolder.tvSuitNormalMoney.setText(String.format(mContext.getString(R.string.equity_pro_month_pays),
                        FusionField.df.format((double) item.getTcAmount() / 100 / item.getDurTime())));
            }
        }

        // The background follows the item's flag, so any rebind shows the current selection.
        if (mData.get(position).isSelect()) {
            equityOpenSuitHolder.linSuitBg.setBackgroundResource(R.mipmap.bg_equity_select_suit);
        } else {
            equityOpenSuitHolder.linSuitBg.setBackgroundResource(R.mipmap.bg_equity_un_select_suit);
        }
        equityOpenSuitHolder.linSuitBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected card only deselects it; tapping another clears every flag and
                // then selects the tapped card, so it ends up the only one selected.
                if (mData.get(position).isSelect()) {
                    equityOpenSuitHolder.linSuitBg.setBackgroundResource(R.mipmap.bg_equity_un_select_suit);
                    mData.get(position).setSelect(false);
                } else {
                    for (EquityMemProSuitEntity.SuitList equity : mData) {
                        equity.setSelect(false);
                        // The rebind this requests runs on a later layout pass, after the flag
                        // below is set, so the other rows repaint as unselected.
                        notifyDataSetChanged();
                    }
                    equityOpenSuitHolder.linSuitBg.setBackgroundResource(R.mipmap.bg_equity_select_suit);
                    mData.get(position).setSelect(true);
                }
                // The position passed is the one captured when this row was last bound.
                monItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, counts as empty.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Receives the tapped view and position after the select flags have been updated.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
