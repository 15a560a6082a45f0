/*
 * Shows a row of sign-in day labels. Signed days show a fixed label in an accent colour. The last
 * unsigned day shows a gift icon with no text, and other unsigned days show the point value 10
 * with a small point icon. The entries come from setData; a null or empty list gives no rows.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.sign.SignDetailsEntity;
import com.cyvonor.qigyou.ec.main.sign.holder.SignInfoHolder;

import java.util.List;

public class SignInfoAdapter extends RecyclerView.Adapter<SignInfoHolder> {

    private Context mContext;
    private List<SignDetailsEntity.SignDisplayInfo> mData;

    public SignInfoAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SignDetailsEntity.SignDisplayInfo> data) {
        mData = data;
    }

    @NonNull
    @Override
    public SignInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sign_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignInfoHolder holder, int position) {

        if (mData.get(position).isSigned() == true) {
            holder.tvInfo.setText("已签");
            holder.tvInfo.setTextColor(mContext.getResources().getColor(R.color.sign_orga));
        } else {
            holder.tvInfo.setTextColor(mContext.getResources().getColor(R.color.black_text_color));
            // The last position is treated as the gift day: with five entries that is position 4,
            // whatever its data says.
            if (position == (mData.size() - 1)) {
                holder.tvInfo.setText("");
                // The gift icon goes on the left and the point icon on the right; each call
                // replaces all four compound drawables, which clears the other icon.
                holder.tvInfo.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_sign_info_gift), null, null, null);
            } else {
                holder.tvInfo.setText("10");
                holder.tvInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_sign_small_point), null);
                holder.tvInfo.setCompoundDrawablePadding(2);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }
}
