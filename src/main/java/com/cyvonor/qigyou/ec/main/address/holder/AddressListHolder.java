/*
 * Keeps references to the widgets of one address list row, found once in the constructor so that
 * binding code can fill in name, phone and address, tick the default box and attach handlers to
 * the edit, delete and set-default areas without searching the row again on each bind.
 */
package com.cyvonor.qigyou.ec.main.address.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class AddressListHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvName = null;
    public AppCompatTextView tvPhone = null;
    public AppCompatTextView tvAddress = null;
    public AppCompatCheckBox cbDefault = null;
    public AppCompatTextView tvEdit = null;
    public AppCompatTextView tvDelete = null;
    public LinearLayoutCompat linSetDefault = null;
    public LinearLayoutCompat linAddressContent = null;

    public AddressListHolder(View itemView) {
        super(itemView);
        // Each lookup searches the inflated row; an id absent from the layout leaves the field
        // null, and a widget of another class fails the cast right here.
        tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        tvPhone = (AppCompatTextView) itemView.findViewById(R.id.tv_phone);
        tvAddress = (AppCompatTextView) itemView.findViewById(R.id.tv_address);
        cbDefault = (AppCompatCheckBox) itemView.findViewById(R.id.cb_default);
        tvEdit = (AppCompatTextView) itemView.findViewById(R.id.tv_edit);
        tvDelete = (AppCompatTextView) itemView.findViewById(R.id.tv_delete);
        linSetDefault = (LinearLayoutCompat) itemView.findViewById(R.id.lin_set_default);
        linAddressContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_address_content);
    }
}
