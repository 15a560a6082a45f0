/*
 * Shows sign-in day cards, each with its day number, date and gift, styled as signed or unsigned.
 * setData gives the entries and the day number of the card before the first one, so a list can
 * start partway through the cycle. The gift text from the inflated layout is saved as the view's
 * tag and restored on each bind, so a per-day override never carries over into a recycled card.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.sign.SignDetailsEntity;
import com.cyvonor.qigyou.ec.main.sign.holder.SignCardHolder;

import java.util.List;

public class SignCardAdapter extends RecyclerView.Adapter<SignCardHolder> {

    private Context mContext;
    private List<SignDetailsEntity.SignDisplayInfo> mData;
    /**
     * Offset added to the row position: the card at position p shows day startCount + p + 1, so
     * startCount 3 and position 0 give day 4.
     */
    private int startCount;//开始天数

    public SignCardAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SignDetailsEntity.SignDisplayInfo> data, int start) {
        mData = data;
        startCount = start;
    }

    @NonNull
    @Override
    public SignCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SignCardHolder holder = new SignCardHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sign_cards, parent, false));
        // Saves the layout's original gift text once per holder; the cast back to CharSequence on
        // each bind relies on getText returning that type.
        holder.tvSignGiftInfo.setTag(holder.tvSignGiftInfo.getText());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SignCardHolder holder, int position) {
        holder.tvSignDays.setText(String.format(mContext.getString(R.string.sign_days_num), (startCount + position + 1) + ""));
        holder.tvDate.setText(mData.get(position).getDate());
        holder.tvSignGiftInfo.setText((CharSequence) holder.tvSignGiftInfo.getTag());
        if (mData.get(position).isSigned) {
            holder.linSignContent.setBackgroundResource(R.mipmap.sign_signed_bg);
            holder.tvSignDays.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.ivSignGiftPic.setImageResource(R.mipmap.signed_point);
            holder.tvSignGiftInfo.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
            holder.ivSignFinish.setVisibility(View.VISIBLE);
            // Only day 7 sets the gift label in tvSignGiftInfo, in both the signed and the unsigned branch.
            if ((startCount + position + 1) == 7) {
                holder.tvSignGiftInfo.setText("神秘礼包");
            }
        } else {
            holder.linSignContent.setBackgroundResource(R.mipmap.sign_un_sign_bg);
            holder.tvSignDays.setTextColor(mContext.getResources().getColor(R.color.sign_gift_title_color));
            holder.ivSignGiftPic.setImageResource(R.mipmap.sign_un_point);
            holder.tvSignGiftInfo.setTextColor(mContext.getResources().getColor(R.color.sign_gift_text_color));
            holder.ivSignFinish.setVisibility(View.GONE);
            // With startCount 4, the card at position 2 is day 7; when unsigned, it also replaces
            // the point image that was just set with the package image.
            if ((startCount + position + 1) == 7) {
                holder.ivSignGiftPic.setImageResource(R.mipmap.sign_package);
                holder.tvSignGiftInfo.setText("神秘礼包");
            }
        }

    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }
}
