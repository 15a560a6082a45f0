/*
 * Shows a list of orders as RecyclerView rows, with an optional load-more footer as the last row.
 * Each row's status code sets its badge text, which buttons are visible and what those buttons do.
 * The buttons either open detail or code screens, or show dialogs that send refund, store-to-card
 * or cancel requests through HttpHelper. A successful refund or cancel posts a BackPriceEvent on
 * EventBus. A successful store-to-card instead changes the bound item in mData and redraws the
 * list. mData and mFootShow are the shared state read by getItemCount, getItemViewType and
 * onBindViewHolder.
 */
package com.cyvonor.qigyou.ec.main.order.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderListQueryNewEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderStatus;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.order.OrderCodeStatusDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderCoinCodeDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.order.holder.OrderListHolder;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.holder.FootViewHolder;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("StringFormatInvalid")
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used for inflating layouts, loading images, reading strings, showing dialogs and toasts, and
     * as the context passed to HttpHelper.
     */
    private Context mContext;
    /**
     * First choice for starting new screens; it is used whenever its getFragmentManager() is
     * non-null.
     */
    private AtmosDelegate mDelegate;
    /**
     * Fallback navigator for the pay and view-code actions, used only when mDelegate has no
     * fragment manager.
     */
    private SupportFragmentDelegate DELEGATE;
    /**
     * Backing list held by reference; saveIntoCard edits its items in place, so changes to this
     * list show after the next notify.
     */
    private List<OrderListQueryNewEntity.BodyBean> mData;

    /**
     * This belongs to each adapter, so setFootVisible or setFootGone changes only this adapter's
     * footer. It holds only 0 or 1, and that value is added straight to the
     * item count.
     */
    private int mFootShow = 0;
    /**
     * View-type values returned by getItemViewType; onCreateViewHolder uses them to choose between
     * the order layout and the footer layout.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Shared by every image load: a 15 px corner radius, with the image resized to 300x300 before
     * the corners are applied.
     */
    RoundedCorners roundedCorners = new RoundedCorners(15);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);

    /**
     * Starts null and is called at row-click time without a null check, so a listener must be set
     * before any order row's detail area is tapped.
     */
    private OrderCouponAdapter.OnItemClickListener monItemClickListener = null;

//  -----------------------------------------------------------------------------------------
    public OrderListAdapter(Context context,AtmosDelegate delegate,SupportFragmentDelegate DElegate){
        mContext = context;
        mDelegate = delegate;
        DELEGATE = DElegate;
    }

    //设置数据
    public void setData(List<OrderListQueryNewEntity.BodyBean> data){mData = data;}

    /**
     * Only the order detail area of each row reports clicks here; the buttons handle their own
     * clicks inside onBindViewHolder.
     */
    public void setonItemClickListener(OrderCouponAdapter.OnItemClickListener listener){
        this.monItemClickListener = listener;
    }
//  -----------------------------------------------------------------------------------------


    //onCreateViewHolder 用于创建的 ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer row gets FootViewHolder; every other position gets OrderListHolder, which
        // onBindViewHolder casts to without checking.
        if (viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(mContext).inflate(R.layout.foot_view, parent, false);
            return new FootViewHolder(view);
        }
        //创建订单条目的itemView
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list, parent, false);
        return new OrderListHolder(view);
    }

    //通过位置获得不同布局的Type值
    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index one past the last order, e.g. with 5 orders position 5 is
        // the footer; that index only exists when mFootShow is 1.
        if(position == mData.size()){
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @SuppressLint("SetTextI18n")
//  -----------------------------------------------------------------------------------------
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The footer holder gets no binding, so its look comes only from foot_view.
        int viewType = getItemViewType(position);
        if(viewType != TYPE_FOOTER){
            //绑定对应的数据
            final OrderListHolder orderListHolder = (OrderListHolder) holder;
            // position is captured by the click listeners below and used later by showDialog and
            // saveIntoCard to find this item in mData again.
            final OrderListQueryNewEntity.BodyBean mOrderList = mData.get(position);

            // The raw status code string; both the badge branches and all button switches below
            // read this value.
            final String childOrderStatus = mOrderList.getOrderStatus();
            //填充门店和包套信息
            orderListHolder.tvStoreName.setText(mOrderList.getStoreName()); //门店名称
            // A null URL shows the fallback image and a failed load shows the error image; both
            // use default_load_pic.
            Glide.with(mContext)        //包套对应的图片
                    .load(mOrderList.getPackageImgUrl())
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .apply(options)
                    .into(orderListHolder.ivPackagePic);
            orderListHolder.tvPackageName.setText(mOrderList.getPackageName());    //包套名称
            // Plain string concatenation with no number formatting, so the fee is shown exactly as
            // getPayFee() prints, e.g. 12.5 becomes "¥12.5".
            orderListHolder.tvPackagePrice.setText("¥"+mOrderList.getPayFee());   //需要支付的费用
            orderListHolder.tvPackageNum.setText("x"+mOrderList.getBuyCount());    //包套的数量
            //订单状态
            final String orderStatus = mOrderList.getOrderStatus();
            // The badge is chosen by matching the status against each OrderStatus type; a status
            // that matches none of them leaves the badge text the recycled holder already had.
            if(OrderStatus.TRADE_SUCCESS.getType().equals(orderStatus)){
                // Within the trade-success match, code "3" shows a fixed completed label in place
                // of the enum's name.
                if(childOrderStatus.equals("3")){
                    orderListHolder.tvOrderStatus.setText("已完成");
                }else{
                    orderListHolder.tvOrderStatus.setText(OrderStatus.TRADE_SUCCESS.getName());    //交易完成
                }
            }else if(OrderStatus.WAIT_PAYMENT.getType().equals(orderStatus)){
                orderListHolder.tvOrderStatus.setText(OrderStatus.WAIT_PAYMENT.getName());    //待付款
            }else if(OrderStatus.PAID.getType().equals(orderStatus)){
                // Within the paid match, codes "2" and "6" both show the refund label, "8" shows
                // trade complete, and any other code shows completed.
                if(childOrderStatus.equals("2")){
                    orderListHolder.tvOrderStatus.setText("退款");
                }else if(childOrderStatus.equals("6")){
                    orderListHolder.tvOrderStatus.setText("退款");
                }else if(childOrderStatus.equals("8")){
                    orderListHolder.tvOrderStatus.setText("交易完成");    //交易完成
                }else{
                    orderListHolder.tvOrderStatus.setText("已完成");
                }
            }else if(OrderStatus.BACK.getType().equals(orderStatus)){
                orderListHolder.tvOrderStatus.setText("退款");    //退款
            }

            // Only storeCard values 0 and 1 are handled here, and for codes 0, 2, 5, 6 and 8 the
            // status switch below overrides tvSaveCoin's visibility again. So this check decides
            // the visibility for code "3" and for codes the switch does not list.
            if(mOrderList.getStoreCard() == 0){
                orderListHolder.tvSaveCoin.setVisibility(View.GONE);
            }else if(mOrderList.getStoreCard() == 1){
                // Store-exclusive orders, with writeOffType "2", never offer saving coins to the
                // card.
                if(mOrderList.getWriteOffType().equals("2")){
                    orderListHolder.tvSaveCoin.setVisibility(View.GONE);
                }else{
                    orderListHolder.tvSaveCoin.setVisibility(View.VISIBLE);
                    orderListHolder.tvSaveCoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type "1" makes showDialog build the store-to-card prompt; the coin
                            // count is turned into a string here for the dialog text.
                            showDialog(mOrderList.getCoins()+"", mOrderList.getOrderId(),"1",position,mOrderList.getStoreName());//存币
                        }
                    });
                }
            }

            // The store-exclusive tag depends only on writeOffType "2", whatever the status code
            // is.
            if(mOrderList.getWriteOffType().equals("2")){//门店专享
                orderListHolder.tvStorePackageOnly.setVisibility(View.VISIBLE);
            }else {
                orderListHolder.tvStorePackageOnly.setVisibility(View.GONE);
            }

            // The listeners are attached before the visibility switch below, so each one handles
            // every code. Only the codes whose buttons the switch makes visible can actually reach
            // them.
            orderListHolder.tvImportantClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code "0" is unpaid and opens the order detail screen to pay. Code "3" is
                    // paid and asks for a refund with dialog type "0". Other codes do nothing.
                    switch (childOrderStatus) {
                        case "0"://付款
                            String orderId = mOrderList.getOrderId();
                            // Starting from mDelegate needs its fragment manager; when that is
                            // null, the SupportFragmentDelegate given to the constructor starts
                            // the screen instead.
                            if (mDelegate.getFragmentManager() != null){
                                mDelegate.start(OrderDetailDelegate.create(orderId,"orderList",false));
                            }else {
                                DELEGATE.start(OrderDetailDelegate.create(orderId,"orderList",false));
                            }
                            break;
                        case "3"://退款
                            showDialog(mOrderList.getCoins()+"", mOrderList.getOrderId(),"0", position,mOrderList.getStoreName());//退款
                            break;
                    }
                }
            });

            // Code "3" opens the coin code screen, falling back to DELEGATE in the same way as the
            // pay button. Codes "5" and "8" open the code status screen through mDelegate only.
            orderListHolder.tvCanClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//查看取餐码
                    switch (childOrderStatus){
                        case "3"://查看取餐码
                            if (mDelegate.getFragmentManager() != null){
                                // writeOffType is converted with StringUtil.IntegerValueOf using 0
                                // as the default. The "order" and "1" arguments are passed as
                                // fixed values.
                                mDelegate.start(OrderCoinCodeDelegate.create(mOrderList.getOrderId(), mOrderList.getOrderNo(),mOrderList.getOrderStatus(), mOrderList.getStoreName(), mOrderList.getStoreId(),
                                        mOrderList.getCoins()+"",mOrderList.getCoinsCodeKey(),mOrderList.getCoinsCode(),mOrderList.getTimestamp(),
                                        StringUtil.IntegerValueOf(mOrderList.getWriteOffType(),0),"order",
                                        mOrderList.getPackageId(), mOrderList.getBuyCount(), "1"
                                ));
                            }else {
                                DELEGATE.start(OrderCoinCodeDelegate.create(mOrderList.getOrderId(), mOrderList.getOrderNo(),mOrderList.getOrderStatus(), mOrderList.getStoreName(), mOrderList.getStoreId(),
                                        mOrderList.getCoins()+"",mOrderList.getCoinsCodeKey(),mOrderList.getCoinsCode(),mOrderList.getTimestamp(),
                                        StringUtil.IntegerValueOf(mOrderList.getWriteOffType(),0),"order",
                                        mOrderList.getPackageId(), mOrderList.getBuyCount(), "1"
                                ));
                            }
                            break;
                        // Codes "5" and "8" make the same call and differ only in the status
                        // string passed, which is the code itself.
                        case "5":
                            mDelegate.start(OrderCodeStatusDelegate.create(false,"","","",mOrderList.getOrderNo(),"5",mOrderList.getStoreName(),mOrderList.getStoreId(),mOrderList.getCoins()+"","","",mOrderList.getTimestamp()));
                            break;
                        case "8":
                            mDelegate.start(OrderCodeStatusDelegate.create(false,"","","",mOrderList.getOrderNo(),"8",mOrderList.getStoreName(),mOrderList.getStoreId(),mOrderList.getCoins()+"","","",mOrderList.getTimestamp()));
                            break;

                    }
                }
            });
            // In state "0" this button reads cancel order. In states "5" and "8" it opens the same
            // code status screen as tvCanClick.
            orderListHolder.tvCantClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (childOrderStatus){
                        case "0"://取消订单
                            // The order number, not the order id, is what gets passed on here;
                            // showCancelOrderDialog then sends it under the key orderId.
                            showCancelOrderDialog(mOrderList.getOrderNo());//取消
                            break;
                        case "5":
                            mDelegate.start(OrderCodeStatusDelegate.create(false,"","","",mOrderList.getOrderNo(),"5",mOrderList.getStoreName(),mOrderList.getStoreId(),mOrderList.getCoins()+"","","",mOrderList.getTimestamp()));
                            break;
                        case "8":
                            mDelegate.start(OrderCodeStatusDelegate.create(false,"","","",mOrderList.getOrderNo(),"8",mOrderList.getStoreName(),mOrderList.getStoreId(),mOrderList.getCoins()+"","","",mOrderList.getTimestamp()));
                            break;
                    }
                }
            });
            // Sets visibility and text for all three action buttons, and for tvSaveCoin in most
            // cases. Every listed case sets tvCanClick, tvCantClick and tvImportantClick, so a
            // recycled holder gets reset for these codes. Codes not listed keep whatever the
            // previous binding left.
            switch (childOrderStatus) {
                case "0":
                    /**
                     *         未付款: 按钮1支付 按钮2取消订单
                     */
                    orderListHolder.tvCanClick.setVisibility(View.GONE);
                    // In this unpaid state, tvCantClick serves as the cancel-order button and
                    // tvImportantClick as the pay button.
                    orderListHolder.tvCantClick.setVisibility(View.VISIBLE);
                    orderListHolder.tvImportantClick.setVisibility(View.VISIBLE);
                    orderListHolder.tvImportantClick.setText(mContext.getString(R.string.order_pay_now));
                    orderListHolder.tvSaveCoin.setVisibility(View.GONE);
                    orderListHolder.tvCantClick.setText(mContext.getString(R.string.order_cancel_order));
                    break;
                case "2":
                    /**
                     *         已退款: 按钮1已退款
                     */
                    orderListHolder.tvCanClick.setVisibility(View.GONE);
                    orderListHolder.tvCantClick.setVisibility(View.VISIBLE);
                    orderListHolder.tvCantClick.setText(mContext.getString(R.string.order_backed));
                    orderListHolder.tvImportantClick.setVisibility(View.GONE);
                    orderListHolder.tvSaveCoin.setVisibility(View.GONE);
                    break;
                case "3":
                    /**
                     *         已付款: 按钮1查看取餐码 按钮2想要退款
                     */
                    orderListHolder.tvCanClick.setVisibility(View.VISIBLE);
                    orderListHolder.tvCanClick.setText(mContext.getString(R.string.order_detail_watch_code));
                    orderListHolder.tvCantClick.setVisibility(View.GONE);
                    // A paid order that already matches trade success hides the refund button,
                    // leaving only the view-code button.
                    if(OrderStatus.TRADE_SUCCESS.getType().equals(orderStatus)){
                        orderListHolder.tvImportantClick.setVisibility(View.GONE);
                    }else{
                        orderListHolder.tvImportantClick.setVisibility(View.VISIBLE);
                        orderListHolder.tvImportantClick.setText(mContext.getString(R.string.order_want_back_price));
                    }
                    break;
                case "5":
                    /**
                     *         兑换后: 按钮1兑换后
                     */
                    orderListHolder.tvCanClick.setVisibility(View.GONE);
                    orderListHolder.tvCantClick.setVisibility(View.VISIBLE);
                    orderListHolder.tvCantClick.setText(mContext.getString(R.string.order_geted));
                    orderListHolder.tvImportantClick.setVisibility(View.GONE);
                    orderListHolder.tvSaveCoin.setVisibility(View.GONE);

                    break;
                case "6":
                    /**
                     *         等待退款: 按钮1等待退款
                     */
                    orderListHolder.tvCanClick.setVisibility(View.GONE);
                    orderListHolder.tvCantClick.setVisibility(View.VISIBLE);
                    orderListHolder.tvCantClick.setText(mContext.getString(R.string.order_wati_back));
                    orderListHolder.tvImportantClick.setVisibility(View.GONE);
                    orderListHolder.tvSaveCoin.setVisibility(View.GONE);
                    break;
                // This state is set locally by saveIntoCard after a successful store-to-card, so
                // the row switches to this layout right after that request.
                case "8":
                    /**
                     *         已存入会员卡: 门店专享时不显示按钮
                     */
                    orderListHolder.tvCanClick.setVisibility(View.GONE);
                    orderListHolder.tvImportantClick.setVisibility(View.GONE);
                    orderListHolder.tvSaveCoin.setVisibility(View.GONE);
                    // Store-exclusive orders hide every button in this state; other orders show
                    // tvCantClick with the saved label.
                    if(mOrderList.getWriteOffType().equals("2")){
                        orderListHolder.tvCantClick.setVisibility(View.GONE);
                    }else{
                        orderListHolder.tvCantClick.setVisibility(View.VISIBLE);
                        orderListHolder.tvCantClick.setText(mContext.getString(R.string.order_saved));
                    }
                    break;
            }

            // The row reports the position captured at bind time, not the holder's current adapter
            // position.
            orderListHolder.linOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monItemClickListener.onItemClick(v, position);
                }
            });

        }
    }
//  -----------------------------------------------------------------------------------------

    private void showDialog(String coins, final String orderDetailsId, final String type, final int position, String storeName) {
        // 创建提示弹窗
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        // show() is called before setContentView and setLayout on the dialog's window; the
        // getWindow() result is used without a null check.
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_prompt);
        //设置弹窗在x轴和y轴的尺寸
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The prompt layout has a title and a body text. Both are filled below according to type,
        // and any type other than "0" or "1" leaves them as the layout defines them.
        TextView promptTv = (TextView) window.findViewById(R.id.prompt_tv);
        TextView promptTvTitle = (TextView) window.findViewById(R.id.prompt_tv_title);
        if(type.equals("0")){
            promptTvTitle.setText(mContext.getString(R.string.order_want_back_price));
            promptTv.setText(mContext.getString(R.string.order_sure_back));
        }else if(type.equals("1")){
            promptTvTitle.setText(mContext.getString(R.string.order_save_coin));
            // The coin count and store name are placed into HTML and parsed, so each shows in red.
            // For example, with coins "20" the markup contains <font color=red>20</font>.
            promptTv.setText(Html.fromHtml("确定将此笔订单的<font color=red>" + coins + "</font>枚游戏币转入您的<font color=red>" + storeName + "</font>会员卡吗？"));
        }

        TextView cancel = (TextView) window.findViewById(R.id.cancel_tv);
        TextView confirm = (TextView) window.findViewById(R.id.confirm_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A refund hands the dialog to onBackPrice, which closes it only when the request
        // succeeds. Store-to-card closes the dialog at once and shows its own loading dialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type.equals("0")){
                    onBackPrice(orderDetailsId,dialog);
                }else if(type.equals("1")){
                    // The id given to showDialog is passed on to saveIntoCard, which sends it
                    // under the key orderNo.
                    saveIntoCard(orderDetailsId,position);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 申请退款操作
     *
     * @param orderDetailsId 要退款的id
     * @param dialog         申请退款的提示框
     */
    public void onBackPrice(final String orderDetailsId, final Dialog dialog) {
        // The request takes the order detail id plus a reason text, which is the same localized
        // string used as the refund prompt title.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String backReason = mContext.getString(R.string.order_want_back_price);
        params.put("orderDetailsId", orderDetailsId);
        params.put("reason", backReason);

        // The three callbacks cover success, an HTTP error code, and a transport failure; the
        // failure callback does nothing here.
        HttpHelper.RestClientPost(params, "application_refund", mContext, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The dialog is closed only if it is still showing, since the user may have closed
                // it while the request was running.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Type type = new TypeToken<DataEntity>() {
                }.getType();
                DataEntity data = new Gson().fromJson(response, type);
                // Response codes are compared as strings: "1" is success, "-1" is refused, and
                // "1011" opens the login-again dialog. Any other code makes no visible change.
                if("1".equals(data.getCode())){
                    Toast.makeText(mContext, mContext.getString(R.string.order_want_back_success), Toast.LENGTH_LONG).show();
                    Bundle args = new Bundle();
                    // An empty Bundle is sent; the event itself is the signal for listeners to
                    // react to the refund.
                    EventBus.getDefault().post(new BackPriceEvent(args));
                }else if("-1".equals(data.getCode())){
                    Toast.makeText(mContext, mContext.getString(R.string.order_want_back_failed), Toast.LENGTH_LONG).show();
                }else if("1011".equals(data.getCode())){
                    // The refresh callback is empty, so logging in again does not send the refund
                    // request a second time.
                    LoginManager.showAgainLoginDialog(mContext, mDelegate, new ViewCallback() {
                        @Override
                        public void refreshView() {
                        }
                    });
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // On an HTTP error the confirmation dialog is left open and only the failure toast
                // appears.
                Toast.makeText(mContext, mContext.getString(R.string.order_want_back_failed), Toast.LENGTH_LONG).show();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
            }
        });
    }

    private void saveIntoCard(final String orderNo, final int position) {
        // Every one of the three callbacks closes this loading dialog, so it disappears whether
        // the request succeeds, returns an error or fails.
        final Dialog mLoadingDialog = DialogUtil.createLoadingDialog(mContext);
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderNo", orderNo);
        HttpHelper.RestClientPost(params, "coin_store_card", mContext, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type userList = new TypeToken<BaseEntity>(){}.getType();
                BaseEntity resultBean = new Gson().fromJson(response, userList);
                // getCode() is called on the parsed result without a null check; a code other than
                // "1" shows the server's message as a toast.
                if(resultBean.getCode().equals("1")){
                    // Sets the item's coins to 0 and its status to "8", so the next bind draws the
                    // stored-to-card layout without reloading the list. Uses the position captured
                    // when the dialog was opened.
                    mData.get(position).setCoins(0);
                    mData.get(position).setOrderStatus("8");
                    // Rebinds every row, because the item's status change affects its badge and
                    // all of its buttons.
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(mContext, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.unknow_error), Toast.LENGTH_SHORT).show();
            }
        });
    }


//取消订单显示dialog
    private void showCancelOrderDialog(final String orderId) {
        // 创建dialog
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        // The dialog setup follows showDialog: it is shown first, then given its layout and a
        // width of 80% of the screen.
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_order);
        //设置弹窗在x轴和y轴的尺寸
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view with id cancel confirms cancelling the order, and the view with id confirm only
        // closes the dialog.
        TextView cancelOrder = window.findViewById(R.id.cancel);
        TextView confirmOrder = window.findViewById(R.id.confirm);
        confirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定取消订单
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request goes out, and no loading indicator is
                // shown while the cancel runs.
                dialog.dismiss();
                cancelOrder(orderId);
            }
        });
    }

    private void cancelOrder(final String orderId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The value sent under orderId is the order number passed in from the row.
        params.put("orderId", orderId);
        HttpHelper.RestClientPost(params, "cancel_order", mContext, new ISuccess() {
            @SuppressLint("ShowToast")
            @Override
            public void onSuccess(String response) {
                Type userList = new TypeToken<BaseEntity>(){}.getType();
                BaseEntity resultBean = new Gson().fromJson(response, userList);
                // Success reuses the cancel-order label as its toast and posts the same
                // BackPriceEvent as a refund. A "-1" response shows the server's getMsg() text.
                if("1".equals(resultBean.getCode())){
                    Toast.makeText(mContext, mContext.getString(R.string.order_cancel_order), Toast.LENGTH_LONG).show();
                    Bundle args = new Bundle();
                    EventBus.getDefault().post(new BackPriceEvent(args));
                }else if("-1".equals(resultBean.getCode())){
                    Toast.makeText(mContext, resultBean.getMsg(), Toast.LENGTH_LONG).show();
                }else if("1011".equals(resultBean.getCode())){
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



    //底部加载更多的显示
    public void setFootVisible(){
        // Setting this to 1 adds one row to getItemCount. notifyDataSetChanged then rebinds the
        // whole list, not just the footer position.
        mFootShow = 1;
        notifyDataSetChanged();
    }

    //底部加载更多的隐藏
    public void setFootGone(){
        mFootShow = 0;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows even when mFootShow is 1, so the footer never
        // appears without any orders.
        if (mData != null && mData.size() > 0) {
            return mData.size() + mFootShow;
        }else
            return 0;
    }

    /**
     * 定义设置item的点击事件接口
     */
    public interface OnItemClickListener{
        /**
         * Takes the clicked view and the row position.
         */
        void onItemClick(View view, int position);
    }
}
