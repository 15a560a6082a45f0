/*
 * Receives WeChat SDK callbacks on the payment entry activity. Requests are dispatched to the
 * launch screen or to a toast, as in the login entry. Each response's errCode becomes a PayEvent
 * status: ERR_OK gives "1" along with an analytics event and a toast, ERR_COMM gives "3", and
 * ERR_USER_CANCEL gives "2". Any other errCode posts no PayEvent, and the activity finishes after
 * every response.
 */
package com.cyvonor.qgy.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyvonor.qgy.R;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent decodes the intent and calls onReq or onResp on this activity.
        LoginManager.getInstance().mWXApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent that reused this instance.
        setIntent(intent);
        LoginManager.getInstance().mWXApi.handleIntent(intent, this);
    }

    public void goToGetMessageFromWXReq(WXMediaMessage message) {
        // 打开本应用的启动页
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    public void goToShowMessageFromWXReq(WXMediaMessage message) {
        if (message != null && message.mediaObject != null && message.mediaObject instanceof WXAppExtendObject) {
            Toast.makeText(this, ((WXAppExtendObject) message.mediaObject).extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMessageFromWXReq(showReq.message);
                finish();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMessageFromWXReq(showReq.message);
                finish();
                break;
            default:
                break;
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // Stays empty unless errCode is one of the three handled codes. Only the ERR_OK branch
        // displays it.
        String result = "";
        if (resp.errCode == BaseResp.ErrCode.ERR_OK){
            result = getString(R.string.pay_success);
            // Reads FusionField.orderMap and orderPrice at the moment the response arrives, so
            // they must already describe the order being paid.
            MobclickAgent.onEventValue(this,"qgy_pack_count",FusionField.orderMap,FusionField.orderPrice);
            Bundle bundle = new Bundle();
            bundle.putString("status","1");
            // Status "1" marks a successful payment for PayEvent subscribers.
            EventBus.getDefault().post(new PayEvent(bundle));
            Toast.makeText(WXPayEntryActivity.this, result, Toast.LENGTH_SHORT).show();
        }else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            result = getString(R.string.pay_canceled);
            Bundle bundle = new Bundle();
            bundle.putString("status","3");
            // ERR_COMM is reported as status "3", with no toast.
            EventBus.getDefault().post(new PayEvent(bundle));
        }else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            result = getString(R.string.pay_failed);
            Bundle bundle = new Bundle();
            // A user cancel is reported as status "2", with no toast.
            bundle.putString("status","2");
            EventBus.getDefault().post(new PayEvent(bundle));
        }
        if (resp.getType() == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.tips);
            builder.setMessage(getString(R.string.pay_result, String.valueOf(resp.errCode)));
        }
        // Runs for every response type and code, so this activity never stays on screen after a
        // result.
        finish();
    }
}
