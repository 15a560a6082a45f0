/*
 * Lists users in a RecyclerView, showing each one's avatar, nickname and fan count, with a follow
 * button that toggles following through a network call. setData must be called before rows are
 * bound, and its pageType picks which flag drives the button: isFollowTo on "1", isFollow
 * otherwise. A tap on the button while logged in asks for confirmation if the user is already
 * followed, then calls addFans. addFans posts the user id and, on a zero response code, flips that
 * flag, swaps the icon and posts a TribePersonCenterRefreshEvent. Avatar taps go to the
 * OnClickListener given to setonItemClickListener.
 */
package com.cyvonor.qigyou.ec.main.tribe.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeFansEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.holder.TribeFansHolder;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.TribePersonCenterRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TribeFansAdapter extends RecyclerView.Adapter<TribeFansHolder> {
    private Context mContext;
    /**
     * Must be set before any avatar is tapped, because the avatar handler calls it directly.
     */
    private OnClickListener monClickListener = null;
    private List<TribeFansEntity.BodyBean> mData;
    /**
     * Compared with "1" to choose between the isFollowTo and isFollow flags, so it must be
     * non-null once rows are bound.
     */
    private String pageType;

    public TribeFansAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only stores the list and page type and calls no notify method, so the list changes on screen
     * only when the adapter is refreshed.
     */
    public void setData(List<TribeFansEntity.BodyBean> mData, String pageType) {
        this.mData = mData;
        this.pageType = pageType;
    }

    public void setonItemClickListener(OnClickListener onItemClickListener) {
        this.monClickListener = onItemClickListener;
    }

    @Override
    public TribeFansHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tribe_fans, parent, false);
        return new TribeFansHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mData != null && mData.size() > 0)
            return mData.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(final TribeFansHolder holder, final int position) {
        TribeFansEntity.BodyBean item = mData.get(position);
        AlbumDisplayUtils.displayAvatarAlbumFromCDN(mContext, holder.ivHead, item.getHyxxTx(), 40.0F);
        holder.tvName.setText(item.getHyxxNc());
        // The fan count follows the prefix 粉丝; a count of 12 shows as 粉丝12.
        holder.tvFansNum.setText("粉丝" + item.getNumberOfFans());

        // The button is hidden on the row whose id matches the stored "user_id", so users never
        // see a follow button for themselves.
        if (item.getHyxx().equals(AtmosPreference.getCustomStringPre("user_id"))) {
            holder.ivAddFans.setVisibility(View.GONE);
        } else {
            holder.ivAddFans.setVisibility(View.VISIBLE);
            // With pageType "1" and isFollowTo true the row shows icon_focus_out; with any other
            // pageType and isFollow true it shows icon_hxgz; a row that is not followed shows
            // icon_add_focus in both cases.
            if (pageType.equals("1")) {
                if (item.isFollowTo())
                    holder.ivAddFans.setImageResource(R.mipmap.icon_focus_out);
                else
                    holder.ivAddFans.setImageResource(R.mipmap.icon_add_focus);
            } else {
                if (item.isFollow())
                    holder.ivAddFans.setImageResource(R.mipmap.icon_hxgz);
                else
                    holder.ivAddFans.setImageResource(R.mipmap.icon_add_focus);
            }

            // Each bind sets a new listener that captures the current holder and item, so a
            // recycled holder acts on the row it now shows.
            holder.ivAddFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While logged out, a tap does nothing.
                    if (LoginManager.getLoginStatus()) {
                        if (pageType.equals("1")) {
                            // For a user already followed, the request goes out only after the
                            // second dialog button is pressed; the first button just dismisses the
                            // dialog.
                            if (item.isFollowTo()) {
                                DialogUtil.showPromptDialog(mContext, mContext.getString(R.string.tips),
                                        mContext.getString(R.string.sure_un_fans),
                                        mContext.getString(R.string.sure), mContext.getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        }, new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                addFans(holder, item);
                                            }
                                        });
                            } else
                                addFans(holder, item);
                        } else {
                            if (item.isFollow()) {
                                DialogUtil.showPromptDialog(mContext, mContext.getString(R.string.tips),
                                        mContext.getString(R.string.sure_un_fans),
                                        mContext.getString(R.string.sure), mContext.getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        }, new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                addFans(holder, item);
                                            }
                                        });
                            } else {
                                addFans(holder, item);
                            }
                        }
                    }

                }
            });
        }
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound.
                monClickListener.onPersonalInfo(view, position);
            }
        });
    }

    /**
     * Follow and unfollow use the same endpoint; the local flag decides which way the row flips
     * after success, and error or failure leaves the row as it was because both callbacks are
     * empty.
     */
    public void addFans(TribeFansHolder holder, TribeFansEntity.BodyBean item) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("hyxx", item.getHyxx());
        HttpHelper.RestClientPostRaw(jsonData, "/min/min-community/follow_user", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                TypeToken<BaseOrderEntity> typeToken = new TypeToken<BaseOrderEntity>() {
                };
                Gson gson = new Gson();
                Type type = typeToken.getType();
                // The response body is parsed as BaseOrderEntity to read its header code.
                BaseOrderEntity responseResult = gson.fromJson(response, type);
                // Only header code 0 counts as success.
                if (responseResult.getHeader().getCode() == 0) {
                    // Uses the same pageType rule as onBindViewHolder, so the icon set here
                    // matches what a later bind shows.
                    if (pageType.equals("1")) {
                        if (item.isFollowTo()) {
                            holder.ivAddFans.setImageResource(R.mipmap.icon_add_focus);
                            item.setFollowTo(false);
                        } else {
                            holder.ivAddFans.setImageResource(R.mipmap.icon_focus_out);
                            item.setFollowTo(true);
                        }
                    } else {
                        if (item.isFollow()) {
                            holder.ivAddFans.setImageResource(R.mipmap.icon_add_focus);
                            item.setFollow(false);
                        } else {
                            holder.ivAddFans.setImageResource(R.mipmap.icon_hxgz);
                            item.setFollow(true);
                        }
                    }
                    // Posted with an empty Bundle after every successful toggle so that
                    // subscribers can reload.
                    EventBus.getDefault().post(new TribePersonCenterRefreshEvent(new Bundle()));
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Callback for row taps; onPersonalInfo receives the tapped avatar view and the row's
     * position.
     */
    public interface OnClickListener {

        void onAddFans(View itemView, int position);

        void onPersonalInfo(View itemView, int position);

    }

}
