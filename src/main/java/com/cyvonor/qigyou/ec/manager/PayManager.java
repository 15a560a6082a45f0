/*
 * Starts payments through several providers and turns Alipay results into app events. Alipay calls
 * run on a worker thread and hand the raw result string to mHandler. The handler parses it with
 * the format flag the worker set and posts a PayEvent with status "1" or "2". WeChat payments
 * reuse the API registered by LoginManager, while the unified-pay and cloud-quick-pay methods pass
 * server pay data to their plugins and report no result here. The singleton keeps the latest
 * activity, which every toast and dialog uses.
 */
package com.cyvonor.qigyou.ec.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.entity.order.PayResult;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.event.PayStartEvent;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class PayManager {
    private String gameSdkFlag;
    private static PayManager instance;
    private Activity activity;
    private AtmosDelegate delegate;

    /**
     * Message code the Alipay workers use for results; mHandler ignores any other code.
     */
    private static final int PAY_FLAG = 1;
    /**
     * 标记支付宝版本是V1还是V2
     */
    private static boolean isAlipayVersion2 = false;

    /**
     * Only the activity is kept. Each getInstance call with a non-null activity replaces it, and
     * later calls return the same instance.
     */
    private PayManager(Activity activity, AtmosDelegate delegate) {
        this.activity = activity;
    }

    /**
     * A null activity keeps the stored one, so a caller passing null relies on an earlier call
     * having supplied one.
     */
    public static PayManager getInstance(Activity activity, AtmosDelegate delegate) {
        if (instance == null) {
            instance = new PayManager(activity, delegate);
        } else if (activity != null) {
            instance.activity = activity;
        }
        return instance;
    }

    public void aliPay(final String payUrl, final String ver) {
        // When any of the three Alipay settings is empty, a dialog names them and its OK button
        // finishes the activity; no payment starts.
        if (TextUtils.isEmpty(FusionCode.PARTNER) || TextUtils.isEmpty(FusionCode.RSA_PRIVATE)
                || TextUtils.isEmpty(FusionCode.SELLER)) {
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.pay_notify_error)).setMessage(activity.getString(R.string.pay_setting)
                             + "PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton(activity.getString(R.string.loading_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    }).show();
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = "";
                // A version other than "V1" or "V2" leaves the result empty and the flag unchanged
                // from the previous payment. A null version throws inside the worker thread.
                if (ver.equals("V1")) { //阿里支付小版本
                    isAlipayVersion2 = false;
                    result = alipay.pay(payUrl, true);
                } else if (ver.equals("V2")) { //阿里支付高版本
                    isAlipayVersion2 = true;
                    // 调用支付接口 获得支付结果
                    final Map<String, String> mapResult = alipay.payV2(payUrl, true);
                    // The V2 call returns a map and only its "result" entry is passed on, which is
                    // why the flag must tell the handler which format it holds.
                    result = mapResult.get("result");
                }
                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = result;
                // The result goes through the handler so the toasts and events below run on the
                // handler's thread instead of the worker.
                mHandler.sendMessage(msg);
            }
        };

        // The blocking payment call runs on a thread started per call, keeping the calling thread
        // free.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Always uses the V1 call and sets isAlipayVersion2 to false, so the handler parses the V1
     * format.
     */
    public void aliPay(final String payUrl) {
        if (TextUtils.isEmpty(FusionCode.PARTNER) || TextUtils.isEmpty(FusionCode.RSA_PRIVATE)
                || TextUtils.isEmpty(FusionCode.SELLER)) {
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.pay_notify_error)).setMessage(activity.getString(R.string.pay_setting)
                              + "PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton(activity.getString(R.string.loading_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    }).show();
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                isAlipayVersion2 = false;
                String result = alipay.pay(payUrl, true);
                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that built the PayManager. The first getInstance call must therefore come from a thread that
     * has a Looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG:
                    try {
                        // PayResult parses the raw string in the V1 or V2 format chosen by the
                        // flag the worker set before posting.
                        PayResult payResult = new PayResult((String) msg.obj, isAlipayVersion2);

                        String resultStatus = payResult.getResultStatus();
                        // Status 9000 or 10000 counts as paid: an analytics event is logged with
                        // the current order map and price, status "1" is posted, and a success
                        // toast is shown.
                        if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "10000")) {
                            MobclickAgent.onEventValue(activity, "qgy_pack_count", FusionField.orderMap, FusionField.orderPrice);
                            final Bundle bundle = new Bundle();
                            bundle.putString("status", "1");
                            EventBus.getDefault().post(new PayEvent(bundle));
                            Toast.makeText(activity, activity.getString(R.string.pay_success),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            // Status 8000 only shows a toast and posts no event, so listeners hear
                            // nothing for that payment. Any other status posts status "2".
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(activity, activity.getString(R.string.pay_result_info_now),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                final Bundle bundle = new Bundle();
                                bundle.putString("status", "2");
                                EventBus.getDefault().post(new PayEvent(bundle));

                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void wxPay(final PayEntity entity) {
        // Uses the WeChat API from LoginManager, building that singleton if needed, so
        // registration with the WeChat app id has already happened.
        final IWXAPI api = LoginManager.getInstance().mWXApi;
        final boolean isWXInstalled = api.isWXAppInstalled();
        if (isWXInstalled) {
            // Each PayReq field is copied from the server-supplied entity; only the app id comes
            // from local config.
            final PayReq req = new PayReq();
            req.appId = FusionCode.WX_APP_ID;
            req.partnerId = entity.getPartnerid();
            req.prepayId = entity.getPrepayid();
            req.packageValue = entity.getPackages();
            req.nonceStr = entity.getNoncestr();
            req.timeStamp = entity.getTimestamp();
            req.sign = entity.getSign();
            api.sendReq(req);
        } else {
            Toast.makeText(activity, activity.getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    public void uniPayWx(Context context, String payUrl) {
        final UnifyPayRequest msg = new UnifyPayRequest();
        // Channel "01" is sent without the installed-app check the "04" methods below make, and
        // the pay data is passed through unchanged.
        msg.payChannel = "01";
        msg.payData = payUrl;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
    }

    public void uniAliMiniProPay(Context context, String payUrl) {
        final boolean isAliInstalled = checkAliPayInstalled(context);
        if (isAliInstalled) {
            final UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = "04";
            msg.payData = payUrl;
            UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
        } else {
            Toast.makeText(activity, activity.getString(R.string.ali_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as the two-argument version, but can first post a PayStartEvent with an empty bundle so
     * listeners know a payment is starting.
     */
    public void uniAliMiniProPay(Context context, String payUrl, boolean isVisiblePaying) {
        final boolean isAliInstalled = checkAliPayInstalled(context);
        if (isAliInstalled) {
            if (isVisiblePaying) {
                EventBus.getDefault().post(new PayStartEvent(new Bundle()));
            }
            final UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = "04";
            msg.payData = payUrl;
            UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
        } else {
            Toast.makeText(activity, activity.getString(R.string.ali_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    public void uniCloudQuickPay(Context context, String payUrl) {
        // If payUrl is not JSON with a string "tn", the placeholder stays and the pay call still
        // starts with it. For example, {"tn":"123"} gives tn "123".
        String tn = "空";
        try {
            final JSONObject obj = new JSONObject(payUrl);
            tn = obj.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();

        }
        UPPayAssistEx.startPay(context, null, null, tn, "00");

        AtmosLogger.e("CloudQuickPay", tn);
    }

    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * 检测支付宝是否可用
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Looks for any activity that can open an alipays: link, and takes a non-null match as
        // Alipay being installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
