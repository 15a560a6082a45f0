/*
 * Shows a list of voucher entries in a RecyclerView by inflating one row layout per item into a
 * VoucherItemHolder and filling it from the matching CouponDetailEntity. The list comes in through
 * setData and the optional row listener through setOnItemClickLitener, and both are read when rows
 * bind. Each row can also open a QR dialog and copy its code to the clipboard.
 */
package com.cyvonor.qigyou.ec.main.coupon.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.coupon.CouponDetailEntity;
import com.cyvonor.qigyou.ec.util.DialogUtil;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherItemHolder> {

    /**
     * Used to inflate rows and to reach colors, the clipboard service, toasts and the QR dialog.
     */
    private Context mContext;
    /**
     * Held by reference and not copied; it stays null until setData runs, and getItemCount treats
     * null as an empty list.
     */
    private List<CouponDetailEntity> mData;
    /**
     * Optional; while it is null, bound rows get no whole-item click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public VoucherAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the backing list without calling any notify method, so bound rows change only once
     * the adapter is notified.
     */
    public void setData(List<CouponDetailEntity> mVoucherLists) {
        this.mData = mVoucherLists;
    }

    @Override
    public VoucherItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        return new VoucherItemHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_voucher_list, parent, false));
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final VoucherItemHolder holder, int position) {
        // Final so the click listeners below capture this row's entity; the position is in range
        // because getItemCount reports mData's size.
        final CouponDetailEntity data = mData.get(position);

        holder.tvVoucherName.setText(data.getVoucherName());
        holder.tvcouCode.setText(data.getCouCode());
        holder.tvExpireTime.setText(data.getExpireTime());

        // Status picks the styling: 2 gets red code and button text with the selected-style
        // backgrounds, while 3 and 4 share one gray look with the used-voucher background.
        if (data.getStatus() == 2) {
            holder.tvcouCode.setTextColor(mContext.getResources().getColor(R.color.red_color));
            holder.btnQrCode.setTextColor(mContext.getResources().getColor(R.color.red_color));

            holder.btnQrCode.setBackgroundResource(R.drawable.round_corner_selected_city_bg);
            holder.linVoucher.setBackgroundResource(R.mipmap.bg_voucher_un_use);
        } else if (data.getStatus() == 3) {
            holder.tvcouCode.setTextColor(mContext.getResources().getColor(R.color.gray_color));
            holder.btnQrCode.setTextColor(mContext.getResources().getColor(R.color.gray_color));

            holder.btnQrCode.setBackgroundResource(R.drawable.round_corner_unselect_city_bg);
            holder.linVoucher.setBackgroundResource(R.mipmap.bg_voucher_used);
        } else if (data.getStatus() == 4) {
            holder.tvcouCode.setTextColor(mContext.getResources().getColor(R.color.gray_color));
            holder.btnQrCode.setTextColor(mContext.getResources().getColor(R.color.gray_color));

            holder.btnQrCode.setBackgroundResource(R.drawable.round_corner_unselect_city_bg);
            holder.linVoucher.setBackgroundResource(R.mipmap.bg_voucher_used);
        }

        // Listeners are set again on every bind, replacing those left from the entity the recycled
        // holder showed before.
        holder.btnQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showQRCodeDialog(data.getVoucherName(), data.getCouCode(), data.getQrCode(), mContext);
            }
        });

        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); //复制内容到粘贴板
                // Plain-text clip holding only the coupon code; the label describes the clip and
                // is not pasted.
                ClipData myClip = ClipData.newPlainText("Label", data.getCouCode());
                myClipboard.setPrimaryClip(myClip);

                Toast.makeText(mContext, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });

        // Tapping the code text does the same copy as the copy button.
        holder.tvcouCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); //复制内容到粘贴板
                ClipData myClip = ClipData.newPlainText("Label", data.getCouCode());
                myClipboard.setPrimaryClip(myClip);

                Toast.makeText(mContext, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });

        // Checked at bind time, so a listener set after rows are bound reaches them only when they
        // are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, not captured at bind, so the
                    // reported index matches where the row sits now even after items move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder is never asked for a row before
        // data exists.
        if (mData != null && mData.size() > 0)
            return mData.size();

        return 0;
    }

    /**
     * Callback for taps on a whole row; it receives the row view and its layout position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int pos);
    }
}
