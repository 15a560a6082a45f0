/*
 * Renders a list of Message rows, each with three content blocks of which only one is shown,
 * chosen by group type. Group "1" shows push text, "2" shows activity text with a placeholder
 * image, and any other value shows show text with an image taken from the imageUrl field of the
 * message's JSON content. Time, titles and texts are filled on every bind, and a tap on a row goes
 * to the listener with its position.
 */
package com.cyvonor.qigyou.ec.main.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.message.Message;
import com.cyvonor.qigyou.ec.main.message.holder.MessagePushItemHolder;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.List;

public class MessagePushAdapter extends RecyclerView.Adapter<MessagePushItemHolder> {
    private Context mContext = null;
    private List<Message> mData = null;
    /**
     * Rounds corners with a 15 px radius and sizes the image to 300 x 300; only the activity image
     * uses these options.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
    private OnItemClickListener monItemClickListener = null;

    public MessagePushAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        monItemClickListener = listener;
    }


    public void setData(List<Message> mData) {
        this.mData = mData;
    }

    @Override
    public MessagePushItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_push, parent, false);
        return new MessagePushItemHolder(view);
    }


    @Override
    public void onBindViewHolder(MessagePushItemHolder holder, int position) {
        Message message = mData.get(position);
        // The content JSON is parsed on every bind, and only its imageUrl field is read, in the
        // show branch.
        JSONObject data = JSONObject.parseObject(mData.get(position).getContent());

        // Every text view is filled for every row, because the three blocks share one holder and
        // only visibility decides which one is seen.
        holder.tvPushTitle.setText(message.getPushTitle());
        holder.tvPushDesc.setText(message.getPushMsg());
        holder.tvActivityTitle.setText(message.getPushTitle());
        holder.tvActivityDesc.setText(message.getPushMsg());
        holder.tvShowDesc.setText(message.getPushMsg());
        holder.tvTime.setText(TimeUtil.getChatTime(StringUtil.getStringToDateTimeNoT(message.getXgsj())));

        // Example: group "2" leaves only linActivityContent visible, while "3" or any other value
        // falls through to the last branch.
        if (message.getGroupType().equals("1")) {
            holder.linPushContent.setVisibility(View.VISIBLE);
            holder.linActivityContent.setVisibility(View.GONE);
            holder.linShowContent.setVisibility(View.GONE);
        } else if (message.getGroupType().equals("2")) {
            holder.linPushContent.setVisibility(View.GONE);
            holder.linActivityContent.setVisibility(View.VISIBLE);
            holder.linShowContent.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.mipmap.default_load_pic)
                    .apply(options)
                    .into(holder.ivActivityImg);
        } else {
            holder.linPushContent.setVisibility(View.GONE);
            holder.linActivityContent.setVisibility(View.GONE);
            holder.linShowContent.setVisibility(View.VISIBLE);
            // Subtype "4" loads imageUrl directly, with default_load_pic on null or error.
            // Subtypes "1" and "2" go through AlbumDisplayUtils only when imageUrl is non-empty.
            // Other subtypes show no image.
            Glide.with(mContext).clear(holder.ivShowImg);
            // Clearing the pending request and the drawable stops a recycled holder from showing
            // the previous row's image when this subtype loads none or the imageUrl is empty.
            holder.ivShowImg.setImageDrawable(null);
            if (message.getSubType().equals("4")) {
                Glide.with(mContext)
                        .load(data.getString("imageUrl"))
                        .fallback(R.mipmap.default_load_pic)
                        .error(R.mipmap.default_load_pic)
                        .into(holder.ivShowImg);
            } else if (message.getSubType().equals("1") || message.getSubType().equals("2")) {
                if (StringUtil.isNotEmpty(data.getString("imageUrl"))) {
                    AlbumDisplayUtils.displayDynamicAlbumFromCDN(mContext, holder.ivShowImg, data.getString("imageUrl"), 110.0F);
                }
            }
        }

        holder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called with no null check, so it has to be set before a tap;
                // position is the index at bind time.
                monItemClickListener.onItemClick(view, position);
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
