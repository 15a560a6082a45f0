/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the incoming intent to the SDK,
 * which calls onReq or onResp. Requests from WeChat either open the app's launch screen or toast
 * extension info, and then the activity finishes. Responses become a string resource id that is
 * posted in a WxShareEvent. A mini-program launch also posts a PayEvent built from extMsg. An
 * authorization response starts a chain of requests: token exchange, token check, profile fetch,
 * then either backend login or third-party account verification. The four fields carry the token,
 * openid, nickname and avatar from one callback in that chain to the next.
 */
package com.cyvonor.qgy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qgy.R;
import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.event.WxBindPhoneEvent;
import com.cyvonor.qigyou.event.WxLoginEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.net.RestWxClient;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set from the token-exchange response. It builds the later request URLs and is sent as the
     * backend userName in doLogin, whatever doLogin's parameters are.
     */
    private String mOpenId;
    /**
     * Set together with mOpenId and reused in the token-check and profile URLs.
     */
    private String mAccessToken;
    /**
     * Filled from the profile response and handed to doLogin, which only uses it in the 3001 bind
     * bundle.
     */
    private String mNickName;
    private String mHeadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat SDK's handleIntent decodes the intent and dispatches it to onReq or onResp on
        // this handler.
        LoginManager.getInstance().mWXApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent when this activity
        // instance is reused.
        setIntent(intent);
        LoginManager.getInstance().mWXApi.handleIntent(intent, this);
    }

    /**
     * The message is ignored; this only starts the package's launch intent.
     */
    public void goToGetMessageFromWXReq(WXMediaMessage message) {
        // 打开本应用的启动页
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    /**
     * A toast appears only when the message carries a WXAppExtendObject; any other payload, or
     * null, shows nothing.
     */
    public void goToShowMessageFromWXReq(WXMediaMessage message) {
        if (message != null && message.mediaObject != null && message.mediaObject instanceof WXAppExtendObject) {
            Toast.makeText(this, ((WXAppExtendObject) message.mediaObject).extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // For any request that is not a ShowMessageFromWX.Req, showReq is null.
        ShowMessageFromWX.Req showReq = req instanceof ShowMessageFromWX.Req ? (ShowMessageFromWX.Req) req : null;
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                // Passes null because goToGetMessageFromWXReq never reads its argument.
                goToGetMessageFromWXReq(null);
                finish();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMessageFromWXReq(showReq.message);
                finish();
                break;
            // Mini-program launch requests take the same path as SHOWMESSAGE requests.
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                goToShowMessageFromWXReq(showReq.message);
                finish();
                break;
            default:
                break;
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        Bundle bundle = new Bundle();
        int result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()) {
                    result = R.string.errcode_success;
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    // Maps extMsg to a PayEvent status: "3" gives status "2", "2" gives status
                    // "1". Any other value posts a PayEvent with an empty bundle.
                    WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                    String extraData = launchMiniProResp.extMsg; // 对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
                    AtmosLogger.e("WXEntryActivity",extraData);
                    Bundle bdl = new Bundle();
                    if (extraData.equals("3")){
                        bdl.putString("status","2");
                    }else if (extraData.equals("2")) {
                        bdl.putString("status","1");
                    }
                    EventBus.getDefault().post(new PayEvent(bdl));
                    // 0 is not a resource id, so WxShareEvent subscribers receive 0 for
                    // mini-program responses.
                    result = 0;
                } else {
                    // Every other successful response is treated as SendAuth. login_success is
                    // reported as soon as the code arrives, independent of how the request chain
                    // started below turns out.
                    result = R.string.login_success;
                    String code = ((SendAuth.Resp) baseResp).code;
                    // First step of the chain: the OAuth access_token endpoint exchanges the
                    // one-time code, together with FusionCode's app id and secret, for an access
                    // token and openid.
                    getCodeClient("https://api.weixin.qq.com/sns/oauth2/access_token?" +
                            "appid=" + FusionCode.WX_APP_ID +
                            "&secret=" + FusionCode.WX_APP_SECRECT +
                            "&code=" + code +
                            "&grant_type=authorization_code");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        bundle.putInt("result", result);
        EventBus.getDefault().post(new WxShareEvent(bundle));
        finish();
    }

    private void getCodeClient(String url) {
        RestWxClient.builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        // Stored in fields because getAuthClient and getUserInfoClient build their
                        // URLs from them in later callbacks.
                        mAccessToken = jsonObject.getString("access_token");
                        mOpenId = jsonObject.getString("openid");
                        String url = "https://api.weixin.qq.com/sns/auth?" +
                                "access_token=" + mAccessToken +
                                "&openid=" + mOpenId;
                        getAuthClient(url);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // This first step is the only one that shows the user an error. The error
                        // handlers of the later requests do nothing.
                        Toast.makeText(getApplicationContext(), R.string.errcode_unknown, Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .get();
    }

    /**
     * Second step: it checks the access token and fetches the profile only when the response's
     * errcode is 0.
     */
    private void getAuthClient(String url) {
        RestWxClient.builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        if (jsonObject.getInteger("errcode") == 0) {
                            String url = "https://api.weixin.qq.com/sns/userinfo?" +
                                    "access_token=" + mAccessToken +
                                    "&openid=" + mOpenId;
                            getUserInfoClient(url);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();
    }

    /**
     * Third step: it reads the nickname and avatar, then branches on FusionField.wxUserType. "0"
     * logs in and "1" verifies the third-party account. An empty or any other value ends the chain
     * here.
     */
    private void getUserInfoClient(String url) {
        RestWxClient.builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        mNickName = jsonObject.getString("nickname");
                        mHeadUrl = jsonObject.getString("headimgurl");
                        if (!TextUtils.isEmpty(FusionField.wxUserType)) {
                            if ("0".equals(FusionField.wxUserType)) {
                                //登录
                                doLogin(mNickName, mHeadUrl);
                            } else if ("1".equals(FusionField.wxUserType)) {
                                //获取绑定手机号码
                                doThirdAccount(mOpenId);
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();
    }

    /**
     * 判断登录或绑定手机号码是否绑定
     */
    private void doThirdAccount(String uuid) {
        // Sends uuid = openid and type "4" to third_account_verification.
        final WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("uuid", uuid);
        weakHashMap.put("type", "4");
        HttpHelper.RestClientPost(weakHashMap, "third_account_verification", null, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseEntity baseEntity = gson.fromJson(response, type);
                // Code "1" calls doLogin(mOpenId, ""), so the bind bundle would carry the openid
                // as nickName and an empty headUrl. Code "-1" toasts the server message. Other
                // codes are ignored.
                if ("1".equals(baseEntity.getCode())) {
                    doLogin(mOpenId, "");
                } else if ("-1".equals(baseEntity.getCode())) {
                    Toast.makeText(WXEntryActivity.this, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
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
     * The mNickName parameter shadows the field of the same name. The request itself sends the
     * openid field as userName with loginType "4".
     */
    private void doLogin(final String mNickName,final String headUrl){
        final WeakHashMap<String,Object> weakHashMap = new WeakHashMap<>();
        // A registration id saved in preferences takes precedence. JPushInterface is queried only
        // when none is stored.
        String jpushRegistId = AtmosPreference.getCustomAppProfile("jpushRegistId");
        String registrationId;
        if (TextUtils.isEmpty(jpushRegistId)) {
            registrationId = JPushInterface.getRegistrationID(this);
        } else {
            registrationId = jpushRegistId;
        }
        weakHashMap.put("userName",mOpenId);
        weakHashMap.put("loginType", "4");
        weakHashMap.put("registrationId", registrationId);
        HttpHelper.RestClientPost(weakHashMap, "login", null, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<UserInfoEntity>() {
                }.getType();
                Gson gson = new Gson();
                UserInfoEntity uuEntity = gson.fromJson(response, type);
                // On code "1", the openid is saved as user_wx_uuid and the returned user data is
                // stored through UserInfoManager.
                if ("1".equals(uuEntity.getCode())) {
                    AtmosPreference.addCustomStringPre("user_wx_uuid", mOpenId);
                    UserInfoManager.saveUserInfo(uuEntity.getData());
                    // WxLoginEvent is posted only when phoneNum is non-empty. A digits-only value
                    // that passes isMobileNO is saved as login_user_phone, and anything else as
                    // login_user_name.
                    if (!TextUtils.isEmpty(uuEntity.getData().getPhoneNum())) {
                        if (TextUtils.isDigitsOnly(uuEntity.getData().getPhoneNum()) && StringUtil.isMobileNO(uuEntity.getData().getPhoneNum())) {
                            AtmosPreference.addCustomStringPre("login_user_phone", uuEntity.getData().getPhoneNum());
                        } else {
                            AtmosPreference.addCustomStringPre("login_user_name", uuEntity.getData().getPhoneNum());
                        }
                        EventBus.getDefault().post(new WxLoginEvent(new Bundle()));
                    }
                } else if ("1004".equals(uuEntity.getCode())) {
                    Toast.makeText(WXEntryActivity.this, uuEntity.getMessage(), Toast.LENGTH_SHORT).show();
                } else if ("1005".equals(uuEntity.getCode())) {
                    Toast.makeText(WXEntryActivity.this, uuEntity.getMessage(), Toast.LENGTH_SHORT).show();
                } else if ("1006".equals(uuEntity.getCode())) {
                    Toast.makeText(WXEntryActivity.this, uuEntity.getMessage(), Toast.LENGTH_SHORT).show();
                } else if ("3001".equals(uuEntity.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("openId", mOpenId);
                    bundle.putString("accountType", "4");
                    bundle.putString("nickName", mNickName);
                    bundle.putString("headUrl", headUrl);
                    EventBus.getDefault().post(new WxBindPhoneEvent(bundle));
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
}
