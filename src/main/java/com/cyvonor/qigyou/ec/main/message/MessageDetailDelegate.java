/*
 * Shows one notice in detail: create() stores the notice id in the arguments, onCreate reads it
 * back, and onBindView asks the server for that notice's detail. When the response header code is
 * 0, the body is kept in mData and the header image, text and picture grid are filled in. Tapping
 * a picture opens a full-screen viewer over the grid. The order button opens a different order
 * screen depending on the notice type, and the customer service button needs the user to be logged
 * in.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.message.MessageNoticeDetail;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailNewDelegate;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowImgAdapter;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderDetailDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;

import me.panpf.sketch.SketchImageView;

/**
 * 消息详情
 */

public class MessageDetailDelegate extends AtmosDelegate {

    /**
     * Read from the "message_notice_id" argument in onCreate and sent as the request's noticeId.
     */
    private String mNoticeId;
    /**
     * Set only when the detail response has header code 0. Picture clicks assume it has been
     * loaded; order clicks do nothing until then.
     */
    private MessageNoticeDetail.BodyBean mData;

    /**
     * These fields are filled by MessageDetailDelegate_ViewBinding from the R.id equivalents of
     * these R2 ids.
     */
    @BindView(R2.id.iv_head)
    AppCompatImageView ivHead;
    @BindView(R2.id.tv_info)
    AppCompatTextView tvInfo;
    @BindView(R2.id.rlv_pics)
    RecyclerView rlvPics;
    @BindView(R2.id.tv_see_order)
    AppCompatTextView tvSeeOrder;
    /**
     * Rebuilt on every initView call, with one column or three depending on how many pictures the
     * notice has.
     */
    private GridLayoutManager manager;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * A logged-in user goes straight to the QQ page; anyone else is sent to one-key login,
     * anchored on the parent delegate.
     */
    @OnClick(R2.id.tv_service)
    void onService() {
        if (LoginManager.getLoginStatus()) {
            IntentUtils.startToQQPage(getSupportDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R2.id.tv_see_order)
    void onOrderDetail() {
        // The notice type picks the screen: "2" opens the integral order by remark, "3" the order
        // detail by remark and order number, and "4" the ticket order by order number. Type "1"
        // and any other value do nothing, as does a tap before the detail has loaded.
        if (mData != null && !mData.getNoticeDetail().getType().equals("1")) {
            if (mData.getNoticeDetail().getType().equals("2")) {
                getSupportDelegate().start(IntegralOrderDetailDelegate.create(mData.getNoticeDetail().getRemark(), false));
            } else if (mData.getNoticeDetail().getType().equals("3")) {
                getSupportDelegate().start(OrderDetailNewDelegate.create(mData.getNoticeDetail().getRemark(), mData.getNoticeDetail().getOrderNo() , "message", true));
            } else if(mData.getNoticeDetail().getType().equals("4")) {
                getSupportDelegate().start(TicketsOrderDetailDelegate.create(mData.getNoticeDetail().getOrderNo(), ""));
            }
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_message_detail;
    }

    /**
     * The argument key used here must match the one read in onCreate.
     */
    public static MessageDetailDelegate create(String noticeId) {
        Bundle args = new Bundle();
        args.putString("message_notice_id", noticeId);
        MessageDetailDelegate fragment = new MessageDetailDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mNoticeId = arguments.getString("message_notice_id");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Runs each time the view is bound, so recreating the view fetches the detail again.
        initData();
    }

    private void initData() {
        JSONObject param = new JSONObject();
        param.put("noticeId", mNoticeId);
        // The error and failure callbacks are empty, so on a network error or a non-zero header
        // code the screen keeps its blank layout and mData stays null.
        HttpHelper.RestClientPostRaw(param, "/min/min-user/mobile/memberNotice/queryNoticeDetailByNoticeId", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<MessageNoticeDetail>() {}.getType();
                MessageNoticeDetail mess = new Gson().fromJson(response, type);
                if (mess.getHeader().getCode() == 0){
                    mData = mess.getBody();
                    initView();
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

    private void initView() {
        // Type "1" has no linked order, which matches onOrderDetail ignoring that type.
        if (mData.getNoticeDetail().getType().equals("1")) {
            tvSeeOrder.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(mData.getNoticeDetail().getTitleImageUrl()).into(ivHead);
        tvInfo.setText(mData.getNoticeDetail().getMessage());
        // Two or more pictures use a 3-span grid, for example 2 pictures fill two cells of one
        // row. A null list, an empty one or a single picture uses one span, so a lone image takes
        // the full width.
        if (mData.getNoticeDetail().getPicList() != null && mData.getNoticeDetail().getPicList().size() > 1) {
            manager = new GridLayoutManager(getContext(), 3);
        }else {
            manager = new GridLayoutManager(getContext(), 1);
        }
        final ShowImgAdapter adapter = new ShowImgAdapter(getContext());
        adapter.setData(mData.getNoticeDetail().getPicList(), "0");
        rlvPics.setLayoutManager(manager);
        rlvPics.setAdapter(adapter);

        // 点击图片查看大图
        adapter.setonItemClickListener(new ShowImgAdapter.OnClickListener() {
            @Override
            public void onPicClick(View view, int index) {
                // The array keeps the list order, so the adapter's clicked index points at the
                // same URL in the viewer.
                String[] urls =  mData.getNoticeDetail().getPicList().toArray(new String[mData.getNoticeDetail().getPicList().size()]);
                // The viewer starts at the tapped index with the indicator shown in immersive
                // mode, and it is given the grid and the tapped view's id to locate the thumbnail
                // it opens from.
                new Diooto(getContext())
                        .indicatorVisibility(View.VISIBLE)
                        .urls(urls)
                        .type(DiootoConfig.PHOTO)
                        .immersive(true)
                        .position(index, 0)
                        .views(rlvPics, view.getId())
                        .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                            @Override
                            public void loadView(final SketchImageView bigImageView, int position) {
                                // Each page of the viewer loads its image by position from the
                                // same picture list that built the URL array.
                                bigImageView.displayImage(mData.getNoticeDetail().getPicList().get(position));
                                bigImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        Toast.makeText(getContext(), "Long click", Toast.LENGTH_SHORT).show();
                                        // Returning false leaves the long press unconsumed, so
                                        // other long-press handling on the view can still run
                                        // after the toast.
                                        return false;
                                    }
                                });
                            }
                        })
                        .start();
            }
        });
    }

}
