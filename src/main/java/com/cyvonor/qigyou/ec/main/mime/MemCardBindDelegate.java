/*
 * Shows a membership card for one store and, if it is not yet bound, lets the user bind it by
 * name, card number, phone and an SMS code. create packs the card data into arguments, onCreate
 * reads them back, and onBindView uses the bound flag to show either the entry form or the bound
 * card number. The send-code button is locked, the verification_code_new request is posted, and
 * the shared 60-second CountDownTimer either counts down or is finished at once to unlock it.
 * Binding validates the inputs in order, then posts add_card behind a loading dialog and pops this
 * delegate on success.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.CardDetailEntity;
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

/*
 * @Description 会员卡绑定页面
 *
 */
public class MemCardBindDelegate extends AtmosDelegate {
    @BindView(1860)
    AppCompatTextView tvCardStore = null;

    @BindView(1240)
    LinearLayoutCompat linBindView = null;
    @BindView(888)
    AppCompatEditText etMemName = null;
    @BindView(887)
    AppCompatEditText etMemCard = null;
    @BindView(889)
    AppCompatEditText etMemPhone = null;
    @BindView(890)
    AppCompatEditText etVerification = null;
    /**
     * Send-code button; its clickable state is the lock that onGetSms sets and that onFinish or
     * the refusal branch in getVerificationCode releases.
     */
    @BindView(1983)
    AppCompatTextView tvGetSms = null;

    /**
     * Shown in place of linBindView when the card is already bound; onBindView keeps exactly one
     * of the two visible.
     */
    @BindView(1241)
    LinearLayoutCompat linBindedView = null;
    @BindView(R2.id.tv_true_card_num)
    AppCompatTextView tvTrueCardNum = null;

    @BindView(734)
    AppCompatButton btnCheckBind = null;

    /**
     * Created for each add_card request and dismissed on each of the success, error and failure
     * callbacks.
     */
    private Dialog mLoadingDialog;


    /**
     * Sent as cardId in the add_card request.
     */
    private String mCardId;
    private String mCardStore;
    /**
     * Only the value 1 selects the bound layout; Bundle.getInt yields 0 when the key is missing,
     * which selects the entry form.
     */
    private int mIsBinded;
    private String mCardNum;
    /**
     * Decides the status-bar text colour restored in onDestroy.
     */
    private Boolean isFromCardList;

    @OnClick(952)
    void onBack() {
        // The countdown is cancelled after leaving, so no further ticks update tvGetSms once the
        // user has backed out.
        _mActivity.onBackPressed();
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * The button is disabled before the request goes out. It is enabled again by the timer's
     * onFinish, or at once when getVerificationCode is refused or fails, which prevents duplicate
     * SMS requests.
     */
    @OnClick(1983)
    void onGetSms() {
        String phone = etMemPhone.getText().toString();

        // The empty check comes first so that an empty field gets its own message rather than the
        // invalid-number one.
        if (StringUtil.isEmpty(phone)) {
            showLongToast(getString(R.string.please_input_phone));
            return;
        }

        if (!StringUtil.isMobileNO(phone)) {
            showLongToast(getString(R.string.please_ok_phone));
            return;
        }
        // Locked before the request is sent so a second tap cannot start another request while
        // this one is pending.
        tvGetSms.setClickable(false);
        tvGetSms.setBackgroundResource(R.drawable.round_corner_cant_get_code_bg);
        tvGetSms.setTextColor(getResources().getColor(R.color.line_color));
        //获取验证码
        getVerificationCode();
    }

    @OnClick(734)
    void onBind() {
        validatPhone();
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_bind_card;
    }


    /**
     * Keys written here must match the ones onCreate reads; passing data through arguments lets
     * the framework restore it when the fragment is recreated.
     */
    public static MemCardBindDelegate create(String cardId, String cardStore, int isBinded, String cardNum, boolean isFromCardList) {
        Bundle bundle = new Bundle();
        bundle.putString("card_id", cardId);
        bundle.putString("card_store", cardStore);
        bundle.putInt("card_is_binded", isBinded);
        bundle.putString("card_num", cardNum);
        bundle.putBoolean("is_from_card_list", isFromCardList);
        final MemCardBindDelegate delegate = new MemCardBindDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the card fields stay null and mIsBinded stays 0, so the entry form is
        // shown.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCardId = bundle.getString("card_id");
            mCardStore = bundle.getString("card_store");
            mIsBinded = bundle.getInt("card_is_binded");
            mCardNum = bundle.getString("card_num");
            isFromCardList = bundle.getBoolean("is_from_card_list");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Sets the status-bar mode for this page; onDestroy chooses the mode to restore when
        // leaving.
        changeStatusBarTextImgColor(true);
        tvCardStore.setText(mCardStore);
        if (mIsBinded == 1) {
            linBindView.setVisibility(View.GONE);
            linBindedView.setVisibility(View.VISIBLE);
            tvTrueCardNum.setText(mCardNum);
            btnCheckBind.setText(getString(R.string.mem_binded_card));
            // Bound cards get a grey, unclickable button, so onBind cannot be reached from this
            // state.
            btnCheckBind.setClickable(false);
            btnCheckBind.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_to_gray_bg));
        } else {
            linBindView.setVisibility(View.VISIBLE);
            linBindedView.setVisibility(View.GONE);
            btnCheckBind.setText(getString(R.string.mem_card_check_and_bind));
            btnCheckBind.setClickable(true);
            btnCheckBind.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
        }
    }


    /**
     * Checks the fields in a fixed order and shows the toast for the first that fails, e.g. a
     * filled name with an empty card number stops at the card check; sendCard runs only when all
     * four pass.
     */
    private void validatPhone() {
        if (TextUtils.isEmpty(etMemName.getText().toString())) {
            showLongToast(getString(R.string.mem_card_please_input_name));
        } else if (TextUtils.isEmpty(etMemCard.getText().toString())) {
            showLongToast(getString(R.string.mem_card_please_input_card));
        } else if (TextUtils.isEmpty(etMemPhone.getText()) || !StringUtil.isMobileNO(etMemPhone.getText().toString())) {
            showLongToast(getString(R.string.mem_card_please_input_phone));
        } else if (TextUtils.isEmpty(etVerification.getText().toString())) {
            showLongToast(getString(R.string.mem_card_please_input_verification));
        } else {
            sendCard();
        }
    }

    private void sendCard() {
        // Assigned before the request so every callback below can dismiss it.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        @SuppressLint("UseSparseArrays")
        WeakHashMap<String, Object> mParams = new WeakHashMap<>();
        // Fixed request type for binding; the remaining values are read from the inputs and from
        // mCardId at the moment of sending.
        mParams.put("type", "1");
        mParams.put("cardUserName", etMemName.getText().toString());
        mParams.put("cardNum", etMemCard.getText().toString());
        mParams.put("idCardNum", "");
        mParams.put("phoneNum", etMemPhone.getText().toString());
        mParams.put("code", etVerification.getText().toString());
        mParams.put("cardId", mCardId);

        HttpHelper.RestClientPost(mParams, "add_card",
                getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Dismissed before parsing, so the dialog closes even when the server
                        // reports a failure.
                        mLoadingDialog.dismiss();
                        final Type type = new TypeToken<CardDetailEntity>() {
                        }.getType();
                        final CardDetailEntity entity = new Gson().fromJson(response, type);
                        // Code "1" means the bind succeeded: the user is told, this delegate is
                        // popped and the countdown is stopped; any other code shows the server's
                        // message and leaves the form open.
                        if (entity.getCode().equals("1")) {
                            BaseDelegate.showLongToast(getString(R.string.bind_success));
                            getSupportDelegate().pop();
                            if (timer != null) {
                                timer.cancel();
                            }
                        } else {
                            BaseDelegate.showShortToast(getContext(), entity.getMessage());
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mLoadingDialog.dismiss();

                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                    }
                }
        );
    }

    //获取验证码
    private void getVerificationCode() {
        // Type "4" marks this as a code request in the same endpoint family that add_card's code
        // is checked against.
        WeakHashMap<String, Object> mParams = new WeakHashMap<>();
        mParams.put("phoneNum", etMemPhone.getText().toString());
        mParams.put("type", "4");
        HttpHelper.RestClientPost(mParams,
                "verification_code_new",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Returns when the delegate is no longer attached, since getString and the
                        // view calls below need a context; the button then stays locked.
                        if (getContext() == null) {
                            return;
                        }
                        final Type type = new TypeToken<DataEntity>() {
                        }.getType();
                        final DataEntity entity = new Gson().fromJson(response, type);
                        // On "1" the code was sent, so focus moves to the code field and the
                        // countdown is started; the four listed codes unlock the button at once
                        // and show the server's message.
                        if ("1".equals(entity.getCode())) {
                            BaseDelegate.showLongToast(getString(R.string.get_code_success));
                            etVerification.requestFocus();
                            timer.start();
                        } else if ("1003".equals(entity.getCode())
                                || "1004".equals(entity.getCode())
                                || "1007".equals(entity.getCode())
                                || "1008".equals(entity.getCode())) {
                            BaseDelegate.showLongToast(entity.getMessage());
                            tvGetSms.setEnabled(true);
                            tvGetSms.setClickable(true);
                            tvGetSms.setText(getString(R.string.re_get_code));
                            tvGetSms.setTextColor(getResources().getColor(R.color.yzm_font_color));
                            tvGetSms.setBackgroundResource(R.drawable.round_corner_get_code_bg);
                        } else {
                            // Any other response code calls onFinish directly, which unlocks the
                            // button without a countdown.
                            timer.onFinish();
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Error and failure unlock the button the same way, so the user can retry
                        // at once.
                        timer.onFinish();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        timer.onFinish();
                    }
                }
        );

    }

    /**
     * One 60 000 ms countdown ticking every 1000 ms is shared by all requests; start and cancel
     * act on this single instance.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division truncates, e.g. 42 500 ms left shows as 42s.
                tvGetSms.setText(getString(R.string.code_re_get) + " " + millisUntilFinished / 1000 + "s");
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            // A timer can finish after the delegate has detached, and without a context the
            // resources below cannot be read.
            if (getContext() == null) {
                return;
            }
            // Both enabled and clickable are restored, matching what the refusal branch in
            // getVerificationCode does.
            tvGetSms.setEnabled(true);
            tvGetSms.setClickable(true);
            tvGetSms.setText(getString(R.string.re_get_code));
            tvGetSms.setTextColor(getResources().getColor(R.color.yzm_font_color));
            tvGetSms.setBackgroundResource(R.drawable.round_corner_get_code_bg);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick or finish runs against views of a destroyed delegate.
        if (timer != null) {
            timer.cancel();
        }
        // true restores one status-bar mode when returning to the card list; any other caller gets
        // the other mode.
        if (isFromCardList) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
