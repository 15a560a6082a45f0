/*
 * Holds the views of one voucher row, each looked up once when the holder is created, so
 * VoucherAdapter can fill them on every bind without searching the layout again.
 */
package com.cyvonor.qigyou.ec.main.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * Package-private, so only code in this package, such as VoucherAdapter, reads these fields.
 */
class VoucherItemHolder extends RecyclerView.ViewHolder {

    ImageView ivQr;
    TextView tvVoucherName;
    TextView tvcouCode;
    TextView btnCopy;
    TextView tvExpireTime;
    TextView btnQrCode;
    LinearLayout linVoucher;

    public VoucherItemHolder(View itemView) {
        super(itemView);

        ivQr = itemView.findViewById(R.id.iv_qr);
        tvVoucherName = itemView.findViewById(R.id.tv_voucher_name);
        tvcouCode = itemView.findViewById(R.id.tv_cou_code);
        // btnCopy and btnQrCode are TextViews that act as buttons once the adapter sets their
        // click listeners.
        btnCopy = itemView.findViewById(R.id.tv_copy);
        tvExpireTime = itemView.findViewById(R.id.tv_expire_time);
        btnQrCode = itemView.findViewById(R.id.tv_qr_code);
        linVoucher = itemView.findViewById(R.id.lin_voucher);
    }
}
