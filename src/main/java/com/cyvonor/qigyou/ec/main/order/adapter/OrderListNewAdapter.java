/*
 * Binds a list of order entries into RecyclerView rows. Each row's status string picks its status
 * label and which of its four action buttons are visible. Each button is wired to a confirmation
 * dialog, a network request or a jump to another screen. Data comes in through setData and is read
 * by position, both in onBindViewHolder and in the click handlers it installs. Each network action
 * posts raw JSON through HttpHelper, parses the reply into BaseOrderEntity with Gson and branches
 * on the header code: 0 succeeds, -1011 opens the re-login dialog, and any other code shows the
 * server message.
 */
package com.cyvonor.qigyou.ec.main.order.adapter;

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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderListQueryNewEntity;
import com.cyvonor.qigyou.ec.entity.order.OrderNewStatus;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.order.OrderCodeStatusDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderCoinCodeDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailNewDelegate;
import com.cyvonor.qigyou.ec.main.order.holder.OrderListHolder;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no per-row state of its own; every visible control is set again from mData on each bind.
 */
public class OrderListNewAdapter extends RecyclerView.Adapter<OrderListHolder> {

    private Context mContext;
    /**
     * Static, so one value is shared by every instance of this adapter. It is added to the list
     * size in getItemCount, and at 0 the count equals the list size.
     */
    private static int mFootShow = 0;
    /**
     * Holds the caller's list itself, not a copy, so the local edits made in saveIntoCard also
     * change the caller's entries.
     */
    private List<OrderListQueryNewEntity.BodyBean> mData;
    private AtmosDelegate mDelegate;
    /**
     * Assigned as a side effect of the options initializer below, before the constructor body
     * runs.
     */
    RoundedCorners roundedCorners;
    /**
     * Fallback navigator for the pay and view-code screens, used when mDelegate has no fragment
     * manager.
     */
    private SupportFragmentDelegate DELEGATE;
    /**
     * Crops loaded images with 15-pixel rounded corners and requests them at 300 by 300 pixels.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners = new RoundedCorners(15))
            .override(300, 300);

    /**
     * Stores the context used for strings, dialogs and toasts, and the two delegates used for
     * navigation and the re-login prompt.
     */
    public OrderListNewAdapter(Context context, AtmosDelegate delegate, SupportFragmentDelegate suppordDelegate) {
        this.mContext = context;
        this.mDelegate = delegate;
        this.DELEGATE = suppordDelegate;
    }
    /**
     * Only swaps the reference and does not notify, so the caller must refresh the adapter after
     * calling this.
     */
    public void setData(List<OrderListQueryNewEntity.BodyBean> data) {
        this.mData = data;
    }

    /**
     * Typed as OrderCouponAdapter's listener, not the interface declared below. It stays null
     * until setonItemClickListener is called, and a tap on a row's detail area calls it.
     */
    private OrderCouponAdapter.OnItemClickListener monItemClickListener = null;

    // 定义一个接口,让调用者能够实现这个接口
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    // setter方法,让外部能够设置这个监听器
    public void setonItemClickListener(OrderCouponAdapter.OnItemClickListener listener) {
        this.monItemClickListener=listener;
    }

    /**
     * Shared confirmation dialog: type "0" asks about a refund and type "1" asks about moving
     * coins into a member card. The coin text s and the position are used only on the type "1"
     * path.
     */
    private void showDialog(String s, String orderDetailsId, String type, int position, String storeName) {
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_prompt);
        // Dialog width is 80 percent of the screen, for example 864 pixels on a 1080-pixel-wide
        // screen, and its height wraps the content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv = window.findViewById(R.id.prompt_tv);
        TextView tv_title = window.findViewById(R.id.prompt_tv_title);
        // Any type other than "0" or "1" leaves the layout's default texts, and confirm then does
        // nothing.
        if (type.equals("0")) {
            tv_title.setText(mContext.getString(R.string.order_want_back_price));
            tv.setText(mContext.getString(R.string.order_sure_back));
        } else if (type.equals("1")) {
            tv_title.setText(mContext.getString(R.string.order_save_coin));
            // Wraps the coin count and the store name in red font tags so Html.fromHtml colours
            // them. For example, s "30" shows a red 30 inside the question about moving coins into
            // the member card.
            String coins = "<font color=red>" + s + "</font>";
            String name = "<font color=red>" + storeName + "</font>";
            tv.setText(Html.fromHtml("确定将此笔订单的" + coins + "枚游戏币转入您的" + name + "会员卡吗？"));
        }
        TextView cancelTv = window.findViewById(R.id.cancel_tv);
        TextView confirmTv = window.findViewById(R.id.confirm_tv);
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // For a refund the dialog is handed on, so it closes only when a reply arrives. For coin
        // saving it closes at once, because saveIntoCard shows its own loading dialog.
        confirmTv.setOnClickListener(v -> {
            if (type.equals("0")) {
                onBackPrice(orderDetailsId, dialog);
            } else if (type.equals("1")) {
                saveIntoCard(orderDetailsId, position);
                dialog.dismiss();
            }

        });
    }

    /**
     * Sends a refund request for one order, with the refund title string as the reason. It does
     * not update the row itself.
     */
    private void onBackPrice(String orderDetailsId, Dialog dialog) {
        JSONObject object = new JSONObject();
        object.put("orderId", orderDetailsId);
        object.put("reason", mContext.getString(R.string.order_want_back_price));
        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/order/createRefundInfo", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The dialog is cancelable, so the user may already have closed it before the
                // reply arrives.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity orderEntity = new Gson().fromJson(response, type);
                if (orderEntity.getHeader().getCode() == 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.order_want_back_success), Toast.LENGTH_LONG).show();

                    // On success it posts an event with an empty Bundle, so any subscriber must
                    // react to the event type alone.
                    Bundle arguments = new Bundle();
                    EventBus.getDefault().post(new BackPriceEvent(
                            arguments));
                } else if (orderEntity.getHeader().getCode() == -1011) {
                    Toast.makeText(mContext, orderEntity.getHeader().getMessage(), Toast.LENGTH_LONG).show();
                    // After the re-login dialog, its refreshView callback pops the current
                    // fragment off mDelegate's stack.
                    LoginManager.showAgainLoginDialog(mContext, mDelegate, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            mDelegate.getSupportDelegate().pop();
                        }
                    });
                } else {
                    Toast.makeText(mContext, orderEntity.getHeader().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new IError() {
            // An error reply shows a generic refund-failed toast and leaves the prompt dialog
            // open.
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, mContext.getString(R.string.order_want_back_failed), Toast.LENGTH_LONG).show();

            }
        }, new IFailure() {
            // A failed request does nothing, so the prompt dialog stays open.
            @Override
            public void onFailure() {
            }
        });
    }




    /**
     * Asks the server to move the order's coins into the store card. The loading dialog from
     * DialogUtil is dismissed in all three callbacks, so every outcome closes it.
     */
    private void saveIntoCard(String orderDetailsId, int position) {
        Dialog mLoadingDialog = DialogUtil.createLoadingDialog(mContext);
        JSONObject object = new JSONObject();
        object.put("orderId", orderDetailsId);
        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/order/coinStoreCard", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();

                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity orderEntity = new Gson().fromJson(response, type);
                if (orderEntity.getHeader().getCode() == 0) {
                    // Updates the row locally instead of reloading: coins become 0 and status
                    // becomes "8", so the rebind shows the SAVED label and hides the save button.
                    mData.get(position).setCoins(0);
                    mData.get(position).setOrderStatus("8");
                    // Redraws every row, not just this position, so the new status and button
                    // visibility of the changed row are applied.
                    notifyDataSetChanged();
                } else if (orderEntity.getHeader().getCode() == -1011) {
                    Toast.makeText(mContext, orderEntity.getHeader().getMessage(), Toast.LENGTH_LONG).show();
                    LoginManager.showAgainLoginDialog(mContext, mDelegate, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            mDelegate.getSupportDelegate().pop();
                        }
                    });
                } else {
                    Toast.makeText(mContext, orderEntity.getHeader().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                // Shows the error message passed to onError as the toast text.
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

    /**
     * Confirmation before cancelling an unpaid order.
     */
    private void showCancelOrderDialog(String orderId) {
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_order);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView confirm = window.findViewById(R.id.confirm);
        // The view with id confirm only closes the dialog.
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The view with id cancel closes the dialog and then sends the cancel request.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            cancelOrder(orderId);
        });
    }

    /**
     * Cancels one order by its id. On success it posts the same BackPriceEvent as a refund, and
     * error and failure replies are silently ignored.
     */
    private void cancelOrder(String orderId) {
        JSONObject object = new JSONObject();
        object.put("orderId", orderId);
        HttpHelper.RestClientPostRaw(object, "/min-order/mobile/order/cancelMemberOrderById", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity orderEntity = new Gson().fromJson(response, type);
                if (orderEntity.getHeader().getCode() == 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.order_cancel_order), Toast.LENGTH_LONG).show();
                    Bundle arguments = new Bundle();
                    EventBus.getDefault().post(new BackPriceEvent(
                            arguments));
                } else if (orderEntity.getHeader().getCode() == -1011) {
                    Toast.makeText(mContext, orderEntity.getHeader().getMessage(), Toast.LENGTH_LONG).show();
                    LoginManager.showAgainLoginDialog(mContext, mDelegate, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            mDelegate.getSupportDelegate().pop();
                        }
                    });
                } else {
                    Toast.makeText(mContext, orderEntity.getHeader().getMessage(), Toast.LENGTH_LONG).show();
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

    @NonNull
    @Override
    public OrderListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row view itself.
        return new OrderListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderListHolder holder, final int position) {
        // Read once per bind and captured by the click lambdas below, so a handler acts on the
        // status the row had when it was bound.
        String childOrderStatus = mData.get(position).getOrderStatus();
        holder.tvStoreName.setText(mData.get(position).getStoreName());
        // 用占位图处理通过Glide加载网络图片
        Glide.with(mContext)
                //  加载图片url
                .load(mData.get(position).getPackageImgUrl())
                // 设置占位图
                .error(R.mipmap.default_load_pic)
                .fallback(R.mipmap.default_load_pic)
                // 设置变换
                .apply(options)
                // 设置要加载到的imageview
                .into(holder.ivPackagePic);
        holder.tvPackageName.setText(mData.get(position).getPackageName());
        // Prefixes the getPayFee() value with a yuan sign, for example 9.9 becomes "¥9.9".
        // Quantity gets an "x" prefix, such as "x2".
        holder.tvPackagePrice.setText("¥" + mData.get(position).getPayFee());
        holder.tvPackageNum.setText("x" + mData.get(position).getBuyCount());
        // storeCard 0 hides the save-coin button. storeCard 1 shows it unless writeOffType is "2".
        // Any other value leaves the visibility from the holder's previous binding. The status
        // switch further down runs later and can still hide it.
        if (mData.get(position).getStoreCard() ==0){
            holder.tvSaveCoin.setVisibility(View.GONE);
        }else if (mData.get(position).getStoreCard()==1){
            if (mData.get(position).getWriteOffType().equals("2")){
                holder.tvSaveCoin.setVisibility(View.GONE);
            }else {
                holder.tvSaveCoin.setVisibility(View.VISIBLE);
            }
        }

        // A writeOffType of "2" shows the store-package-only tag and hides the save-coin button
        // above.
        if (mData.get(position).getWriteOffType().equals("2")){
            holder.tvStorePackageOnly.setVisibility(View.VISIBLE);
        }else {
            holder.tvStorePackageOnly.setVisibility(View.GONE);
        }

        // Main button: statuses "3" and "1" open the refund prompt, and "0" opens the order detail
        // screen for payment. Other statuses do nothing on click.
        holder.tvImportantClick.setOnClickListener(v -> {
            switch (childOrderStatus) {
                case "3":
                case "1":
                    showDialog(mData.get(position).getCoins() + "", mData.get(position).getOrderId(), "0", position, mData.get(position).getStoreName());
                    break;
                case "0":
                    //去支付

                    String orderId = mData.get(position).getOrderId();
                    // A delegate without a fragment manager cannot start a screen, so DELEGATE is
                    // used in that case.
                    if (mDelegate.getFragmentManager() != null) {
                        // New-package orders open the newer detail screen, which also receives the
                        // order number.
                        if (mData.get(position).isNewPackage()) {
                            mDelegate.start(OrderDetailNewDelegate.create(orderId, mData.get(position).getOrderNo(),
                                    "orderList", false));
                        } else {
                            mDelegate.start(OrderDetailDelegate.create(orderId, "orderList",
                                    false));
                        }

                    } else {
                        if (mData.get(position).isNewPackage()) {
                            DELEGATE.start(OrderDetailNewDelegate.create(orderId, mData.get(position).getOrderNo(),
                                    "orderList", false));
                        } else {
                            DELEGATE.start(OrderDetailDelegate.create(orderId, "orderList",
                                    false));
                        }

                    }
                    break;
            }
        });

        // Secondary button: statuses "3" and "1" open the coin-code screen with the row's full
        // order data. Status "7" only shows an expired-code toast. Statuses "8" and "5" open the
        // status screen through mDelegate, with no fallback.
        holder.tvCanClick.setOnClickListener(v -> {
            switch (childOrderStatus) {
                case "3":
                case "1":
                    //查看提币码
                    if (mDelegate.getFragmentManager() != null) {
                        mDelegate.start(OrderCoinCodeDelegate.create(mData.get(position).getOrderId(),
                                mData.get(position).getOrderNo(),
                                mData.get(position).getOrderStatus(),
                                mData.get(position).getStoreName(),
                                mData.get(position).getStoreId(),
                                mData.get(position).getCoins() + "",
                                mData.get(position).getCoinsCodeKey(),
                                mData.get(position).getCoinsCode(),
                                mData.get(position).getCoinCodeOverTime(),
                                StringUtil.IntegerValueOf(mData.get(position).getWriteOffType(), 0),
                                "order",
                                mData.get(position).getPackageId(),
                                mData.get(position).getBuyCount(),
                                mData.get(position).getLimitType()));

                    } else {
                        DELEGATE.start(OrderCoinCodeDelegate.create(mData.get(position).getOrderId(),
                                mData.get(position).getOrderNo(),
                                mData.get(position).getOrderStatus(),
                                mData.get(position).getStoreName(),
                                mData.get(position).getStoreId(),
                                mData.get(position).getCoins() + "",
                                mData.get(position).getCoinsCodeKey(),
                                mData.get(position).getCoinsCode(),
                                mData.get(position).getCoinCodeOverTime(),
                                StringUtil.IntegerValueOf(mData.get(position).getWriteOffType(), 0),
                                "order",
                                mData.get(position).getPackageId(),
                                mData.get(position).getBuyCount(),
                                mData.get(position).getLimitType()));
                    }
                    break;
                case "7":
                    //提币码已过期，请联系客服重新发码！
                    Toast.makeText(mContext, "提币码已过期，请联系客服重新发码！",
                            Toast.LENGTH_SHORT).show();
                    break;
                case "8":
                    mDelegate.start(OrderCodeStatusDelegate.create(false, "", "", "", mData.get(position).getOrderNo(), "8",
                            mData.get(position).getStoreName(), mData.get(position).getStoreId(),
                            mData.get(position).getCoins() + "", "", "", mData.get(position).getTimestamp()));
                    break;
                case "5":
                    mDelegate.start(OrderCodeStatusDelegate.create(false, "", "", "", mData.get(position).getOrderNo(), "5",
                            mData.get(position).getStoreName(), mData.get(position).getStoreId(),
                            mData.get(position).getCoins() + "", "", "", mData.get(position).getTimestamp()));
                    break;
            }
        });

        // Third button: status "0" opens the cancel dialog, and statuses "8" and "5" open the same
        // status screens as the secondary button.
        holder.tvCantClick.setOnClickListener(v -> {
            switch (childOrderStatus) {
                case "0":
                    showCancelOrderDialog(mData.get(position).getOrderId());
                    break;

                case "8":
                    mDelegate.start(OrderCodeStatusDelegate.create(false, "", "", "", mData.get(position).getOrderNo(), "8",
                            mData.get(position).getStoreName(), mData.get(position).getStoreId(),
                            mData.get(position).getCoins() + "", "", "", mData.get(position).getTimestamp()));
                    break;
                case "5":
                    mDelegate.start(OrderCodeStatusDelegate.create(false, "", "", "", mData.get(position).getOrderNo(), "5",
                            mData.get(position).getStoreName(), mData.get(position).getStoreId(),
                            mData.get(position).getCoins() + "", "", "", mData.get(position).getTimestamp()));
                    break;
            }
        });
        // Sets the label and the button layout for each status. For example, "1" shows the PAID
        // label with the view-code and refund buttons, and "7" shows the GONE label with only the
        // view-code button, whose click shows the expired toast. A status matched by no case
        // changes no visibility, so the holder keeps what its previous binding set.
        switch (childOrderStatus) {
            case "0":
                holder.tvOrderStatus.setText(OrderNewStatus.WAIT_PAYMENT.getName());
                holder.tvCanClick.setVisibility(View.GONE);
                holder.tvCantClick.setVisibility(View.VISIBLE);
                holder.tvImportantClick.setVisibility(View.VISIBLE);
                holder.tvImportantClick.setText(mContext.getString(R.string.order_pay_now));
                holder.tvSaveCoin.setVisibility(View.GONE);

                holder.tvCantClick.setText(mContext.getString(R.string.order_cancel_order));
                break;
            case "1":
                holder.tvOrderStatus.setText(OrderNewStatus.PAID.getName());
                holder.tvCanClick.setVisibility(View.VISIBLE);
                // Statuses "1" and "3" do not touch tvSaveCoin, so the storeCard and writeOffType
                // rule above decides whether it shows.
                holder.tvCanClick.setText(mContext.getString(R.string.order_detail_watch_code));
                holder.tvCantClick.setVisibility(View.GONE);
                holder.tvImportantClick.setVisibility(View.VISIBLE);
                holder.tvImportantClick.setText(mContext.getString(R.string.order_want_back_price));
                break;
            case "2":
                holder.tvOrderStatus.setText(OrderNewStatus.BACKED.getName());
                holder.tvCanClick.setVisibility(View.GONE);
                holder.tvCantClick.setVisibility(View.VISIBLE);
                holder.tvCantClick.setText(mContext.getString(R.string.order_backed));
                holder.tvImportantClick.setVisibility(View.GONE);
                holder.tvSaveCoin.setVisibility(View.GONE);
                break;
            case "3":
                holder.tvOrderStatus.setText(OrderNewStatus.SEND.getName());
                holder.tvCanClick.setVisibility(View.VISIBLE);
                holder.tvCanClick.setText(mContext.getString(R.string.order_detail_watch_code));
                holder.tvCantClick.setVisibility(View.GONE);
                holder.tvImportantClick.setVisibility(View.VISIBLE);
                holder.tvImportantClick.setText(mContext.getString(R.string.order_want_back_price));
                break;

            case "6":
                holder.tvOrderStatus.setText(OrderNewStatus.BACKING.getName());
                holder.tvCanClick.setVisibility(View.GONE);
                holder.tvCantClick.setVisibility(View.VISIBLE);
                holder.tvCantClick.setText(mContext.getString(R.string.order_wati_back));
                holder.tvImportantClick.setVisibility(View.GONE);
                holder.tvSaveCoin.setVisibility(View.GONE);
                break;
            case "5":
                holder.tvOrderStatus.setText(OrderNewStatus.GETED.getName());
                holder.tvCanClick.setVisibility(View.GONE);
                holder.tvCantClick.setVisibility(View.VISIBLE);
                holder.tvCantClick.setText(mContext.getString(R.string.order_geted));
                holder.tvImportantClick.setVisibility(View.GONE);
                holder.tvSaveCoin.setVisibility(View.GONE);
                break;
            case "7":
                holder.tvOrderStatus.setText(OrderNewStatus.GONE.getName());
                holder.tvCantClick.setVisibility(View.GONE);
                holder.tvImportantClick.setVisibility(View.GONE);
                holder.tvCanClick.setVisibility(View.VISIBLE);
                holder.tvCanClick.setText(mContext.getString(R.string.order_detail_watch_code));
                break;
            case "8":
                holder.tvOrderStatus.setText(OrderNewStatus.SAVED.getName());
                holder.tvCanClick.setVisibility(View.GONE);
                holder.tvImportantClick.setVisibility(View.GONE);
                holder.tvSaveCoin.setVisibility(View.GONE);
                // For a saved order with writeOffType "2", all three action buttons are hidden.
                if (mData.get(position).getWriteOffType().equals("2")){
                    holder.tvCantClick.setVisibility(View.GONE);
                }else {
                    holder.tvCantClick.setVisibility(View.VISIBLE);
                    holder.tvCantClick.setText(mContext.getString(R.string.order_saved));
                }

                break;
        }

        // Passes the bound position to the listener. This throws if no listener has been set.
        holder.linOrderDetail.setOnClickListener(v -> {
            monItemClickListener.onItemClick(v, position);
        });

        // Opens the shared dialog in coin-saving mode, with the row's coin count and store name
        // shown in red.
        holder.tvSaveCoin.setOnClickListener(v -> {
            showDialog(mData.get(position).getCoins() + "", mData.get(position).getOrderId(), "1", position
                    , mData.get(position).getStoreName());
        });
    }

    /**
     * Returns the list size plus mFootShow, for example 5 orders and 0 give 5. A null or empty
     * list returns 0, so no extra item is ever counted for an empty list.
     */
    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size() + mFootShow;
        } else {
            return 0;
        }
    }
}
