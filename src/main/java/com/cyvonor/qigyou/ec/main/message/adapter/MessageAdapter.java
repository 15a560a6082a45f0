/*
 * Shows stored messages in a RecyclerView, one row per Message in the list given to setData. Each
 * row picks an icon from the group and sub types, shows the title, the text and a formatted time,
 * and marks unread messages with a dot. Tapping the row content hands the view, the dot and the
 * position to the caller's listener. Tapping delete opens a confirm dialog that removes the
 * message from the database and from the list in place, then refreshes the adapter.
 */
package com.cyvonor.qigyou.ec.main.message.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.entity.message.Message;
import com.cyvonor.qigyou.ec.main.message.holder.MessageItemHolder;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageItemHolder> {
    private Context mContext = null;
    private List<Message> mData = null;
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
    /**
     * Called directly on row taps with no null check, so setonItemClickListener has to run before
     * any row is tapped.
     */
    private OnItemClickListener monItemClickListener = null;

    public MessageAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped content view, that row's unread-dot view and the adapter position at
         * bind time.
         */
        public void onItemClick(View view, AppCompatImageView ivReadStatus, int position);
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        monItemClickListener = listener;
    }


    /**
     * The list is kept by reference, not copied, so deletions made through the dialog change the
     * caller's list too.
     */
    public void setData(List<Message> mData) {
        this.mData = mData;
    }

    @Override
    public MessageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message, parent, false);
        return new MessageItemHolder(view);
    }


    @Override
    public void onBindViewHolder(MessageItemHolder holder, int position) {
        Message message = mData.get(position);

        // The group icon is loaded first, and a matching subtype then starts a second load into
        // the same ImageView that replaces the first request, so the subtype icon wins. Example:
        // group "1" with subtype "7" ends on icon_sub_sign, while group "2" with subtype "3"
        // matches nothing and keeps icon_activity_message. Group types other than "1", "2" and "3"
        // load nothing here.
        if (message.getGroupType().equals("1")) {

            // fallback and error use the same resource as the load, so the row shows this icon
            // even if the load fails.
            Glide.with(mContext)
                    .load(R.mipmap.icon_push_message)
                    .fallback(R.mipmap.icon_push_message)
                    .error(R.mipmap.icon_push_message)
                    .into(holder.ivMessageImg);
            if (message.getSubType().equals("1") || message.getSubType().equals("2")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_coupon)
                        .fallback(R.mipmap.icon_sub_coupon)
                        .error(R.mipmap.icon_sub_coupon)
                        .into(holder.ivMessageImg);
            } else if (message.getSubType().equals("3") || message.getSubType().equals("4")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_pro)
                        .fallback(R.mipmap.icon_sub_pro)
                        .error(R.mipmap.icon_sub_pro)
                        .into(holder.ivMessageImg);
            } else if (message.getSubType().equals("5") || message.getSubType().equals("6")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_order)
                        .fallback(R.mipmap.icon_sub_order)
                        .error(R.mipmap.icon_sub_order)
                        .into(holder.ivMessageImg);
            } else if (message.getSubType().equals("7")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_sign)
                        .fallback(R.mipmap.icon_sub_sign)
                        .error(R.mipmap.icon_sub_sign)
                        .into(holder.ivMessageImg);
            } else if (message.getSubType().equals("8") || message.getSubType().equals("9")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_send)
                        .fallback(R.mipmap.icon_sub_send)
                        .error(R.mipmap.icon_sub_send)
                        .into(holder.ivMessageImg);
            } else if (message.getSubType().equals("10")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_birthday)
                        .fallback(R.mipmap.icon_sub_birthday)
                        .error(R.mipmap.icon_sub_birthday)
                        .into(holder.ivMessageImg);
            }

        } else if (message.getGroupType().equals("2")) {
            Glide.with(mContext)
                    .load(R.mipmap.icon_activity_message)
                    .fallback(R.mipmap.icon_activity_message)
                    .error(R.mipmap.icon_activity_message)
                    .into(holder.ivMessageImg);
            if (message.getSubType().equals("1") || message.getSubType().equals("2")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_sales)
                        .fallback(R.mipmap.icon_sub_sales)
                        .error(R.mipmap.icon_sub_sales)
                        .into(holder.ivMessageImg);
            } else if (message.getSubType().equals("7")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_miao)
                        .fallback(R.mipmap.icon_sub_miao)
                        .error(R.mipmap.icon_sub_miao)
                        .into(holder.ivMessageImg);
            }
        } else if (message.getGroupType().equals("3")) {
            Glide.with(mContext)
                    .load(R.mipmap.icon_show_message)
                    .fallback(R.mipmap.icon_show_message)
                    .error(R.mipmap.icon_show_message)
                    .into(holder.ivMessageImg);
            if (message.getSubType().equals("1") || message.getSubType().equals("2") || message.getSubType().equals("3")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_show)
                        .fallback(R.mipmap.icon_sub_show)
                        .error(R.mipmap.icon_sub_show)
                        .into(holder.ivMessageImg);
            } else if (message.getSubType().equals("4")) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_sub_news)
                        .fallback(R.mipmap.icon_sub_news)
                        .error(R.mipmap.icon_sub_news)
                        .into(holder.ivMessageImg);
            }
        }

        holder.tvMessageTitle.setText(message.getPushTitle());
        holder.tvMessageDesc.setText(message.getPushMsg());
        // xgsj is parsed into a date by StringUtil, and TimeUtil then formats that date for
        // display.
        holder.tvMessageTime.setText(TimeUtil.getChatTime(StringUtil.getStringToDateTimeNoT(message.getXgsj())));
        // INVISIBLE keeps the dot's space, so read and unread rows keep the same layout.
        if (message.getReadStatus()) {
            holder.ivReadStatus.setVisibility(View.INVISIBLE);
        } else {
            holder.ivReadStatus.setVisibility(View.VISIBLE);
        }

        // The position captured here is the index at bind time.
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, holder.ivReadStatus, position);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteMessageTips(position);
            }
        });
    }

    /**
     * The dialog cannot be cancelled with back or an outside touch, so only its two buttons close
     * it.
     */
    private void showDeleteMessageTips(int position) {
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        // Content and size are applied to the window after show(); the width is 80% of
        // DimenUtil.getScreenWidth(), so 1080 gives 864.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_one_message_tips);
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvTipsSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        AppCompatTextView tvTipsCancel = (AppCompatTextView) window.findViewById(R.id.tv_cancel);

        tvTipsSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming clears every notification JPush has shown for the app, not only this
                // message's, then deletes the message from storage and from the list.
                JPushInterface.clearAllNotifications(mContext);
                // The database delete reads the element still at position, so it has to run before
                // mData.remove shifts the list.
                DatabaseManager.getInstance().getMessageDao().delete(mData.get(position));
                mData.remove(position);
                notifyItemRemoved(position);
                // The full refresh rebinds every row, so the positions captured by the click
                // listeners match the shortened list.
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        tvTipsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list before setData counts as zero rows, so onBindViewHolder is never called on
        // it.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
