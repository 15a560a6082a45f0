/*
 * Lists server notices in a RecyclerView, using the same row layout as the message list. Each row
 * loads its title image from a URL, shows the title, the text and the creation time, and shows the
 * unread dot when status is "2". Tapping the row goes to a MessagePushAdapter.OnItemClickListener
 * with the view and position. Tapping delete asks for confirmation and then posts a delete
 * request; only a successful response removes the notice from the shared list.
 */
package com.cyvonor.qigyou.ec.main.message.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.message.MessageNotice;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.message.holder.MessageNoticeHolder;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;

import java.util.List;

public class MessageNoticeAdapter extends RecyclerView.Adapter<MessageNoticeHolder> {
    private Context mContext = null;
    private List<MessageNotice.BodyBean.NoticeListBean> mData = null;
    /**
     * Holds a MessagePushAdapter.OnItemClickListener, which receives the tapped view and the
     * bind-time position.
     */
    private MessagePushAdapter.OnItemClickListener monItemClickListener = null;

    public MessageNoticeAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setonItemClickListener(MessagePushAdapter.OnItemClickListener listener) {
        monItemClickListener = listener;
    }


    public void setData(List<MessageNotice.BodyBean.NoticeListBean> mData) {
        this.mData = mData;
    }

    @Override
    public MessageNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message, parent, false);
        return new MessageNoticeHolder(view);
    }


    @Override
    public void onBindViewHolder(MessageNoticeHolder holder, int position) {
        MessageNotice.BodyBean.NoticeListBean message = mData.get(position);
        // The image is loaded from the notice's URL with no placeholder or error image.
        Glide.with(mContext)
                .load(message.getTitleImageUrl())
                .into(holder.ivMessageImg);
        holder.tvMessageTitle.setText(message.getTitle());
        holder.tvMessageDesc.setText(message.getMessage());
        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view, position);
            }
        });
        // createTime is shown as received, with no parsing or formatting.
        holder.tvMessageTime.setText(message.getCreateTime());
        // Only status "2" shows the dot; GONE removes the dot's space, whereas the message list
        // keeps that space for read rows.
        if (message.getStatus().equals("2")) {
            holder.ivReadStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivReadStatus.setVisibility(View.GONE);
        }
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteMessageTips(position);
            }
        });
    }

    private void showDeleteMessageTips(int position) {
        // The dialog is not cancellable, so only its two buttons dismiss it; its width is 80% of
        // the screen width.
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_one_message_tips);
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvTipsSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        AppCompatTextView tvTipsCancel = (AppCompatTextView) window.findViewById(R.id.tv_cancel);

        tvTipsSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once, but the list changes later, and only if the request
                // succeeds.
                dialog.dismiss();
                // The id is read now, while position still points at this notice.
                deleteNotice(String.valueOf(mData.get(position).getNoticeId()), position);
            }
        });
        tvTipsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void deleteNotice(String noticeId, int position) {
        JSONObject params = new JSONObject();
        params.put("noticeId", noticeId);
        // The notice object is captured before the request because the list may change while the
        // request is in flight; onSuccess looks up its current index again instead of using
        // position.
        MessageNotice.BodyBean.NoticeListBean notice = mData.get(position);
        HttpHelper.RestClientPostRaw(params, "/min/min-user/mobile/memberNotice/deleteNotice",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        int index = mData.indexOf(notice);
                        // If the notice is no longer in the list, nothing is removed.
                        if (index < 0) {
                            return;
                        }
                        mData.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds all rows so the positions captured by their listeners match the
                        // shorter list.
                        notifyDataSetChanged();
                    }
                }, new IError() {
                    // Server errors and network failures leave the notice in the list and show
                    // nothing to the user.
                    @Override
                    public void onError(int code, String msg) {

                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list before setData counts as no rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
