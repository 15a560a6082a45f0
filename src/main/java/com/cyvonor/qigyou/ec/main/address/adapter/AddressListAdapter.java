/*
 * Renders each address as a row and forwards four row actions (row tap, set default, edit and
 * delete) to a single OnClickListener, along with the row's position. The adapter changes no data
 * itself, so the owner handles every action and supplies new data through setData. The listener is
 * called without a null check, so it must be set before any row can be clicked.
 */
package com.cyvonor.qigyou.ec.main.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.address.AddressesListEntity;
import com.cyvonor.qigyou.ec.main.address.holder.AddressListHolder;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListHolder> {
    private Context mContext;
    private List<AddressesListEntity.DataBean.AddressListBean> mData;

    private OnClickListener monClickListener = null;

    public interface OnClickListener {
        void onItemClick(View v, int position);
        void onSelectClick(View v, int position);
        void onEditClick(View v, int position);
        void onDeleteClick(View v, int position);
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        monClickListener = onItemClickListener;
    }

    public AddressListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list reference and does not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setData(List<AddressesListEntity.DataBean.AddressListBean> data) {
        this.mData = data;
    }

    @Override
    public AddressListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_address_list, parent, false);
        return new AddressListHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressListHolder holder, final int position) {

        AddressesListEntity.DataBean.AddressListBean bean = mData.get(position);

        holder.tvName.setText(bean.getAddressName());
        holder.tvPhone.setText(bean.getAddressPhoneNum());
        holder.tvAddress.setText(bean.getAddressDetail());
        // Only "1" checks the box; any other value unchecks it. Both branches are needed because
        // recycled holders keep their previous state.
        if (bean.getAddressDefault().equals("1")){
            holder.cbDefault.setChecked(true);
        }else {
            holder.cbDefault.setChecked(false);
        }

        holder.linAddressContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onItemClick(v, position);
            }
        });

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onEditClick(v, position);

            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onDeleteClick(v, position);


            }
        });

        holder.linSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monClickListener.onSelectClick(v, position);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder never runs before setData
        // supplies items.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

}
