/*
 * Logs a user in with a phone number and an SMS code, with a picture challenge in front of the
 * code request. Tapping the send-code view checks the phone, then getPicCode fetches a challenge
 * and shows it in ImageSelectCodeDialog. Confirming the dialog calls getVerificationCode, which
 * asks the server to text a code and starts a 60-second countdown on success. onLogin posts the
 * phone, the code and a push registration ID; on success it stores the user, posts LoginEvent and
 * leaves the login screens. PicRefreshEvent from EventBus triggers a fresh challenge.
 */
package com.cyvonor.qigyou.ec.main.login;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.register.entity.PicEntity;
import com.cyvonor.qigyou.ec.main.register.entity.XyEntity;
import com.cyvonor.qigyou.ec.main.register.event.PicRefreshEvent;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.widget.codeselection.ImageSelectCodeDialog;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 手机号 + 短信验证码登录
 */

public class VerificationLoginDelegate extends AtmosDelegate {

  /**
   * Created anew on each login attempt and closed in each of the three response callbacks:
   * success, error and failure.
   */
  private Dialog mLoadingDialog;
  /**
   * Holds the latest challenge. getVerificationCode reads its graphicsUuid, so a challenge must be
   * fetched before a code is requested.
   */
  private PicEntity mPicEntity;
  /**
   * Built on the first successful challenge and then reused; initView loads each later challenge
   * into it.
   */
  private ImageSelectCodeDialog mPicDialog;

  @BindView(R2.id.et_phone_num)
  AppCompatEditText etPhoneNum = null;
  @BindView(R2.id.et_verification)
  AppCompatEditText etVerification = null;
  @BindView(R2.id.tv_get_verification)
  AppCompatTextView tvGetVerification = null;


  //返回键
  @OnClick(R2.id.iv_back)
  void onBack() {
    // The countdown is cancelled on leaving so that its ticks stop writing to the send-code view.
    _mActivity.onBackPressed();
    if (timer != null) {
      timer.cancel();
    }
  }

  //收不到验证码，打开客服帮助页
  @OnClick(R2.id.tv_cant_get_code)
  void onCantGetCode(){
    getSupportDelegate().start(new MessageQaDelegate());
  }

  //自定义相对的图形验证码弹窗
  @OnClick(R2.id.tv_get_verification)
  void onGetVerificationCode(){
    // Only the phone is checked here, because the code request goes through the picture challenge
    // first.
    final String strPhone = etPhoneNum.getText().toString().trim();
    if (StringUtil.isEmpty(strPhone)) {
      showLongToast(getString(R.string.please_input_phone));
      return;
    }
    if(!StringUtil.isMobileNO(strPhone)){
      showLongToast(getString(R.string.please_ok_phone));
      return;
    }
    getPicCode();
  }

  //登陆
  @OnClick(R2.id.btn_login)
  void onLogin(){
    hideSoftKeyboard();
    final String strPhone = etPhoneNum.getText().toString().trim();
    final String strVerification= etVerification.getText().toString().trim();
    if (StringUtil.isEmpty(strPhone)) {
      showLongToast(getString(R.string.please_input_phone));
      return;
    }
    if(!StringUtil.isMobileNO(strPhone)){
      showLongToast(getString(R.string.please_ok_phone));
      return;
    }
    if (StringUtil.isEmpty(strVerification)){
      showLongToast(getString(R.string.please_input_verification));
      return;
    }
    // Opened only after all three checks pass, so a rejected form never leaves a dialog open.
    mLoadingDialog = DialogUtil.createLoadingDialog(getContext());

    // A registration ID kept in preferences is used first; the JPush SDK is asked only when none
    // is stored.
    String jpushRegistId = AtmosPreference.getCustomStringPre("jpushRegistId");
    if(TextUtils.isEmpty(jpushRegistId)) {
      jpushRegistId = JPushInterface.getRegistrationID(getContext());
    }


    final WeakHashMap<String,Object> params=new WeakHashMap<>();
    //手机号、极光推送、验证码
    params.put("phone",strPhone);
    params.put("registrationId",jpushRegistId);
    params.put("code",strVerification);
    HttpHelper.RestClientPost(params,
      "mobile_code_login",
      getContext(),
      new ISuccess() {
        @Override
        public void onSuccess(String response) {
          DialogUtil.closeDialog(mLoadingDialog);

          Type type = new TypeToken<UserInfoEntity>() {
          }.getType();
          Gson gson = new Gson();
          UserInfoEntity userInfoEntity = gson.fromJson(response, type);

          // Only code "1" counts as a login. "3001" shows nothing, and every other code shows the
          // server's message.
          if("1".equals(userInfoEntity.getCode())){
            AtmosPreference.addCustomStringPre("login_user_phone", etPhoneNum.getText().toString().trim());
            UserInfoManager.saveUserInfo(userInfoEntity.getData());

            if(timer!=null){
              timer.cancel();
            }

            // The LoginEvent carries an empty Bundle, so subscribers learn only that a login
            // happened.
            final Bundle bundle = new Bundle();
            EventBus.getDefault().post(new LoginEvent(bundle));

            // With the true flag, LoginDelegate itself is popped along with every screen above it,
            // this one included.
            getSupportDelegate().popTo(LoginDelegate.class,true);
          }else if ("1004".equals(userInfoEntity.getCode())) {
            showLongToast(userInfoEntity.getMessage());
          } else if ("1005".equals(userInfoEntity.getCode())) {
            showLongToast(userInfoEntity.getMessage());
          }else if ("1006".equals(userInfoEntity.getCode())) {
            showLongToast(userInfoEntity.getMessage());
          }else if ("3001".equals(userInfoEntity.getCode())) {
            //3001 不提示
          } else {
            showLongToast(userInfoEntity.getMessage());
          }

        }
      },
      new IError() {
        @Override
        public void onError(int code, String msg) {
          DialogUtil.closeDialog(mLoadingDialog);
        }
      },
      new IFailure() {
        @Override
        public void onFailure() {
          DialogUtil.closeDialog(mLoadingDialog);
        }
      });
  }

  /**
   * Counts down 60 seconds in 1-second ticks while the send-code view stays non-clickable. Each
   * tick shows whole seconds by integer division, so 45300 ms remaining shows as "45s". onFinish
   * restores the clickable state, text, color and background that a successful request changed.
   */
  private CountDownTimer timer = new CountDownTimer(60*1000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {
      tvGetVerification.setText(getString(R.string.code_re_get)+" " + millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
      tvGetVerification.setEnabled(true);
      tvGetVerification.setClickable(true);
      tvGetVerification.setText(getString(R.string.re_get_code));
      tvGetVerification.setTextColor(getResources().getColor(R.color.yzm_font_color));
      tvGetVerification.setBackgroundResource(R.drawable.round_corner_get_code_bg);
    }
  };

  private String rangeList;
  private void getPicCode() {
    final JSONObject jsonObjectS = new JSONObject();
    // An empty JSON body is posted. The error and failure callbacks do nothing, so a failed fetch
    // leaves the screen as it was.
    HttpHelper.RestClientPostRaw(jsonObjectS, "/min-common/mobile/graphics/min-external/getGraphics", new ISuccess() {
      @Override
      public void onSuccess(String response) {

        Type mType = new TypeToken<PicEntity>() {
        }.getType();
        Gson mGson = new Gson();
        mPicEntity = mGson.fromJson(response, mType);

        // A header code other than 0 leaves any existing dialog unchanged.
        if (mPicEntity.getHeader().getCode() == 0) {

          if (mPicDialog != null) {
            mPicDialog.initView(mPicEntity.getBody());

            // Reopening a hidden dialog also calls setEventBus; a dialog already on screen only
            // receives the new challenge.
            if (!mPicDialog.isShowing()) {
              mPicDialog.show();
              mPicDialog.setEventBus();
            }
          } else {
            mPicDialog = new ImageSelectCodeDialog(getContext(), mPicEntity.getBody());
          }

          // The listener is replaced on every successful fetch, so a confirm always pairs with the
          // challenge stored in mPicEntity at that moment.
          mPicDialog.setImageCodeDialogListener(new ImageSelectCodeDialog.ImageCodeDialogListener() {
            @Override
            public void onConfirm(List<XyEntity> mList) {
              // The selected entries are sent in the rangeList parameter as a JSON array string,
              // not as a list.
              rangeList = JSON.toJSONString(mList);
              getVerificationCode();
            }
          });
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

  private void getVerificationCode(){
    final WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("phoneNum", etPhoneNum.getText().toString());
    params.put("type", "8");
    // graphicsUuid and rangeList tie this request to the challenge the user just answered.
    params.put("graphicsUuid", mPicEntity.getBody().getGraphicsUuid());
    params.put("rangeList", rangeList);
    HttpHelper.RestClientPost(params, "verification_code_new",getContext(),
      new ISuccess() {
        @Override
        public void onSuccess(String response) {

          Type mType = new TypeToken<DataEntity>(){}.getType();
          Gson mGson = new Gson();
          DataEntity mBaseEntity = mGson.fromJson(response,mType);

          // The dialog closes on any parsed reply, before the code is examined.
          if(mPicDialog != null && mPicDialog.isShowing()){
            mPicDialog.disMissDialog();
          }

          // On success the view is made non-clickable rather than disabled, and focus moves to the
          // code field so the user can type at once.
          if("1".equals(mBaseEntity.getCode())){

            tvGetVerification.setClickable(false);
            tvGetVerification.setBackgroundResource(R.drawable.round_corner_cant_get_code_bg);
            tvGetVerification.setTextColor(getResources().getColor(R.color.line_color));
            etVerification.setFocusable(true);
            etVerification.setFocusableInTouchMode(true);
            etVerification.requestFocus();
            showLongToast(getString(R.string.get_code_success));
            timer.start();
          }else if("1003".equals(mBaseEntity.getCode())||"1004".equals(mBaseEntity.getCode())||"1007".equals(mBaseEntity.getCode())||"1008".equals(mBaseEntity.getCode())){
            showLongToast(mBaseEntity.getMessage());
            tvGetVerification.setEnabled(true);
            tvGetVerification.setClickable(true);
            tvGetVerification.setText(getString(R.string.re_get_code));
            tvGetVerification.setTextColor(getResources().getColor(R.color.yzm_font_color));
            tvGetVerification.setBackgroundResource(R.drawable.round_corner_get_code_bg);
          }else {
            // Any other code restores the view and fetches a new challenge, which loads into the
            // existing dialog and shows it again for another try.
            showLongToast(mBaseEntity.getMessage());
            tvGetVerification.setEnabled(true);
            tvGetVerification.setClickable(true);
            tvGetVerification.setText(getString(R.string.re_get_code));
            tvGetVerification.setTextColor(getResources().getColor(R.color.yzm_font_color));
            tvGetVerification.setBackgroundResource(R.drawable.round_corner_get_code_bg);

            getPicCode();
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

  @Override
  public Object setLayout() {
    return R.layout.delegate_verification_login;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMoneyCheckRefreshEvent(PicRefreshEvent picRefreshEvent){
    // An event without data is ignored; an event with data requests a fresh challenge.
    if(picRefreshEvent!=null&&picRefreshEvent.getData()!=null){
      getPicCode();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The isRegistered check stops repeated onStart calls from registering this subscriber twice,
    // which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Because unregistering happens only in onDestroy, refresh events still arrive while the
    // screen is stopped but not destroyed.
    EventBus.getDefault().unregister(this);
    // Cancelling here stops ticks once the views are gone.
    if (timer != null) {
      timer.cancel();
    }
  }

}
