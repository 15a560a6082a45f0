/*
 * Converts a card's lottery tickets into points and shows the card's ticket state. The card id
 * travels from create through the fragment arguments to onCreate. onBindView must call initView
 * first, because initCardData shows the loading dialog that initView builds. A successful
 * query_card_one load fills the labels and the expiring-ticket panels, then calls getStoreAsset,
 * which shows or hides the exchange section and may offer to convert every ticket at once. Both
 * exchange paths, the manual onTurn and the offer in showFinishDialog, post exchange_ticket and
 * then reload through initCardData, while mData gates detail navigation and input checks.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.CardDetailEntity;
import com.cyvonor.qigyou.ec.entity.mime.MimeDollEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:彩票兑积分主界面
 */
public class MemTicketToPointDelegate extends AtmosDelegate {

    /**
     * Stores the card id under "card_id", the same key that onCreate reads back, so the two
     * strings must stay equal.
     */
    public static MemTicketToPointDelegate create(String cardId) {
        Bundle args = new Bundle();
        args.putString("card_id", cardId);
        MemTicketToPointDelegate fragment = new MemTicketToPointDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ButterKnife fills these fields from the R2 ids; the null initialisers are replaced once the
     * views are bound.
     */
    @BindView(R2.id.cl_content)
    ConstraintLayout clContent;
    /**
     * The long and short ticket-count labels always receive the same text in initCardData: either
     * the card's ticket count or "--".
     */
    @BindView(R2.id.tv_long_all_ticket_num)
    AppCompatTextView tvLongAllTicketNum = null;
    @BindView(R2.id.tv_short_all_ticket_num)
    AppCompatTextView tvShortAllTicketNum = null;
    @BindView(R2.id.et_ticket_num)
    AppCompatEditText etTicketNum = null;
    @BindView(R2.id.tv_point_num)
    AppCompatTextView tvPointNum = null;
    @BindView(R2.id.tv_tips)
    AppCompatTextView tvTips = null;
    /**
     * Like the counts, the long and short store-name labels are both set from the same card store
     * name.
     */
    @BindView(R2.id.tv_long_store_name)
    AppCompatTextView tvLongStoreName = null;
    /**
     * initCardData makes this panel visible when the card has exactly one expiring-ticket entry,
     * and hides it when there are two or more.
     */
    @BindView(R2.id.cl_long_gone_content)
    ConstraintLayout clLongGoneContent;
    @BindView(R2.id.tv_long_gone_ticket_num)
    AppCompatTextView tvLongGoneTicketNum;
    @BindView(R2.id.tv_long_gone_ticket_time)
    AppCompatTextView tvLongGoneTicketTime;
    @BindView(R2.id.tv_short_store_name)
    AppCompatTextView tvShortStoreName;
    /**
     * This panel is the counterpart of clLongGoneContent and is made visible only when ticketArr
     * has more than one entry.
     */
    @BindView(R2.id.cl_short_gone_content)
    ConstraintLayout clShortGoneContent;
    @BindView(R2.id.tv_short_gone_ticket_num_long)
    AppCompatTextView tvShortGoneTicketNumLong;
    @BindView(R2.id.tv_short_gone_ticket_time_long)
    AppCompatTextView tvShortGoneTicketTimeLong;
    @BindView(R2.id.tv_short_gone_ticket_num_short)
    AppCompatTextView tvShortGoneTicketNumShort;
    @BindView(R2.id.tv_short_gone_ticket_time_short)
    AppCompatTextView tvShortGoneTicketTimeShort;
    @BindView(R2.id.lin_ticket_content)
    LinearLayoutCompat linTicketContent;
    /**
     * Sent as cardId to query_card_one and exchange_ticket and handed on to the detail screen; it
     * stays null if the fragment had no arguments.
     */
    private String mCardId;
    /**
     * Last parsed query_card_one response; null until the first success, and replaced on every
     * reload even when its code is not "1".
     */
    private CardDetailEntity mData = null;
    /**
     * Created in initView and shown around each request; every response path of initCardData and
     * of both exchanges dismisses it.
     */
    private Dialog mLoadingDialog = null;
    /**
     * Parsed queryStoreAsset response; its header code and ticketToIntegralStatus decide whether
     * the exchange section is shown.
     */
    private MimeDollEntity mSelectCardDollData = null;

    @OnClick(R2.id.tv_turn_qa)
    void onTurnQa() {
        showHowUseDialog();
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.rl_ticket_detail)
    void onTicketDetail() {
        // The detail screen needs the card number and store name from a successful load, so before
        // the first load or after a non-"1" code the tap does nothing.
        if (mData == null || !"1".equals(mData.getCode())) {
            return;
        }
        // Passes the card number as a string, the store name and the card id.
        getSupportDelegate().start(MemTicketToPointDetailDelegate.create(String.valueOf(mData.getData().getCardInfo().getCardNum()),
                mData.getData().getCardInfo().getCardStoreName(),
                mCardId));
    }

    @OnClick(R2.id.tv_turn)
    void onTurn() {
        // Only input that StringUtil.IntegerValueOf reads as a number above zero reaches the
        // confirmation; an empty field or "0" falls to the else branch.
        if (StringUtil.IntegerValueOf(etTicketNum.getText().toString(), 0) > 0) {
            // The prompt text joins the typed count, turn_to, the points already shown in
            // tvPointNum and point; the first listener only closes the prompt, and the second one
            // sends the exchange.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                    etTicketNum.getText().toString()
                            + getString(R.string.turn_to)
                            + tvPointNum.getText().toString()
                            + getString(R.string.point),
                    getString(R.string.sure),
                    getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // The loading dialog covers the request and is dismissed on success,
                            // error and failure alike.
                            mLoadingDialog.show();
                            WeakHashMap<String, Object> param = new WeakHashMap<>();
                            param.put("cardId", mCardId);
                            // The count is sent as the raw field text, the same digits the text
                            // watcher has already checked against the card's ticket count.
                            param.put("cardTicketCount", etTicketNum.getText().toString());
                            HttpHelper.RestClientPost(param, "exchange_ticket",
                                    getContext(),
                                    new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            mLoadingDialog.dismiss();
                                            // The input and the points label are cleared before
                                            // the response is parsed, so they end up empty
                                            // whatever the server answers.
                                            etTicketNum.setText("");
                                            tvPointNum.setText("");
                                            Type type = new TypeToken<BaseEntity>() {
                                            }.getType();
                                            BaseEntity baseEntity = new Gson().fromJson(response, type);
                                            // Code "1" is the only value treated as a successful
                                            // exchange.
                                            if (baseEntity.getCode().equals("1")) {
                                                // Posts a MimeRefreshEvent with an empty Bundle so
                                                // that EventBus subscribers elsewhere can refresh
                                                // after the balance change.
                                                EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                                                // Both buttons reload the card so the counts reflect
                                                // the exchange; one listener passes isCheck false,
                                                // and the other passes true, which also opens the
                                                // detail screen once the reload succeeds.
                                                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                                                        getString(R.string.turn_success),
                                                        getString(R.string.go_to_check),
                                                        getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                sweetAlertDialog.dismiss();

                                                                initCardData(false);
                                                            }
                                                        }, new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                sweetAlertDialog.dismiss();

                                                                initCardData(true);
                                                            }
                                                        });
                                            } else {
                                                // A non-"1" code shows the server's message and
                                                // leaves the card data as it was.
                                                showShortToast(getContext(), baseEntity.getMessage());
                                            }
                                        }
                                    }, new IError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            // Error passes on the callback's message, while
                                            // failure shows the generic unknow_error string.
                                            mLoadingDialog.dismiss();
                                            showShortToast(getContext(), msg);
                                        }
                                    }, new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            mLoadingDialog.dismiss();
                                            showShortToast(getContext(), getString(R.string.unknow_error));
                                        }
                                    });
                        }
                    });
        } else {
            // Rejected input shows a prompt and empties the field, which sets the points label
            // back to its placeholder through the text watcher.
            showShortToast(getContext(), getString(R.string.please_input_sure_ticket));
            etTicketNum.setText("");
        }
    }

    @OnClick({R2.id.tv_long_turn_rule, R2.id.tv_short_turn_rule})
    void onRule() {
        // With isNed false the rule dialog only has a close button, so reading the rule from here
        // never sets the "ticket_gone_is_read" flag.
        showGroupRuleDialog(FusionField.mValidityRule, false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mem_ticket_to_point;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mCardId stays null and is still sent in every request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCardId = bundle.getString("card_id");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Order matters: initView creates mLoadingDialog, and initCardData calls show on it
        // straight away.
        initView();
        initCardData(false);
    }

    /**
     * Posts cardId to query_card_one and renders the result. On a non-"1" code it shows "--" and
     * stops. isCheck true additionally opens the detail screen after a successful reload.
     */
    private void initCardData(boolean isCheck) {
        mLoadingDialog.show();
        HttpHelper.RestClientPost("cardId", mCardId, "query_card_one",
                getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        // The loading dialog is dismissed before parsing, so it closes even when
                        // the response code is not "1".
                        mLoadingDialog.dismiss();
                        Type type = new TypeToken<CardDetailEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(data, type);
                        if (mData.getCode().equals("1")) {
                            tvLongStoreName.setText(mData.getData().getCardInfo().getCardStoreName());
                            tvShortStoreName.setText(mData.getData().getCardInfo().getCardStoreName());
                            tvLongAllTicketNum.setText(String.valueOf(mData.getData().getCardInfo().getCardTicketCount()));
                            tvShortAllTicketNum.setText(String.valueOf(mData.getData().getCardInfo().getCardTicketCount()));
                            // Fills ticket_tips with the store name, the exchange rate and "1";
                            // for a rate of 10 that gives the store name, 10 and 1, matching the
                            // watcher's division of tickets by rate per point.
                            tvTips.setText(String.format(getString(R.string.ticket_tips),
                                    mData.getData().getCardInfo().getCardStoreName(),
                                    String.valueOf(mData.getData().getCardInfo().getExchangeRate()),
                                    "1"));
                        } else {
                            tvLongAllTicketNum.setText("--");
                            tvShortAllTicketNum.setText("--");
                            // The return skips navigation, the expiring panels, the store-asset
                            // query and the rule dialog.
                            return;
                        }

                        // isCheck is true only when the exchange success prompt asks to check the
                        // result.
                        if (isCheck) {
                            getSupportDelegate().start(MemTicketToPointDetailDelegate.create(String.valueOf(mData.getData().getCardInfo().getCardNum()),
                                    mData.getData().getCardInfo().getCardStoreName(),
                                    mCardId));
                        }
                        // A null or empty ticketArr leaves both expiring panels in whatever
                        // visibility they already had.
                        if (mData.getData().getCardInfo().getTicketArr() != null &&
                                mData.getData().getCardInfo().getTicketArr().size() > 0) {
                            // With two or more entries, element 1 goes into the "Long" fields with
                            // ticket_short_gone_time and element 0 into the "Short" fields with
                            // point_short_gone_time; with three entries, element 2 is not shown.
                            if (mData.getData().getCardInfo().getTicketArr().size() > 1) {
                                clLongGoneContent.setVisibility(View.GONE);
                                clShortGoneContent.setVisibility(View.VISIBLE);
                                tvShortGoneTicketNumLong.setText(mData.getData().getCardInfo().getTicketArr().get(1).getTicketNum());
                                tvShortGoneTicketTimeLong.setText(String.format(getString(R.string.ticket_short_gone_time),
                                        mData.getData().getCardInfo().getTicketArr().get(1).getValidDate())
                                );

                                tvShortGoneTicketNumShort.setText(mData.getData().getCardInfo().getTicketArr().get(0).getTicketNum());
                                tvShortGoneTicketTimeShort.setText(String.format(getString(R.string.point_short_gone_time),
                                        mData.getData().getCardInfo().getTicketArr().get(0).getValidDate())
                                );
                            } else {
                                // With exactly one entry, only the long panel is shown, filled
                                // from element 0 with ticket_long_gone_time.
                                clLongGoneContent.setVisibility(View.VISIBLE);
                                clShortGoneContent.setVisibility(View.GONE);
                                tvLongGoneTicketNum.setText(mData.getData().getCardInfo().getTicketArr().get(0).getTicketNum());
                                tvLongGoneTicketTime.setText(String.format(getString(R.string.ticket_long_gone_time),
                                        mData.getData().getCardInfo().getTicketArr().get(0).getValidDate())
                                );
                            }
                        }

                        // The card's getMdxx value is passed on as the storeUuid of the asset
                        // query.
                        getStoreAsset(mData.getData().getCardInfo().getMdxx());

                        // The validity rule pops up on every successful load until the user taps the next
                        // button, which is the only place the flag is set.
                        if (!AtmosPreference.getCustomBooleanPre("ticket_gone_is_read")) {
                            // isNed true keeps the next button visible, and tapping it is what
                            // stops this dialog from reappearing.
                            showGroupRuleDialog(FusionField.mValidityRule, true);
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Error and failure only close the loading dialog; labels keep their
                        // previous text and no message is shown.
                        mLoadingDialog.dismiss();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    private void initView() {

        // Built without showing, so that each request can show and dismiss the same instance.
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());

        etTicketNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field again instead of using the Editable, which gives the same
                // current text.
                String str = etTicketNum.getText().toString();
                if (StringUtil.isNotEmpty(str)) {
                    // Setting the text to empty inside afterTextChanged fires this watcher again.
                    // The empty string then takes the else branch and shows the placeholder. Input
                    // is rejected until a card load has succeeded.
                    if (mData == null || !"1".equals(mData.getCode())
                            || new BigInteger(str).compareTo(BigInteger.valueOf(mData.getData().getCardInfo().getCardTicketCount())) > 0) {
                        // Example: with a card count of 50, typing 60 gives 60 > 50, so the prompt
                        // appears and the field is emptied. BigInteger also handles digit strings
                        // too long for an int.
                        showShortToast(getContext(), "彩票不足");
                        etTicketNum.setText("");
                    } else {
                        // By this point the value is at most the card's int ticket count, so
                        // Integer.parseInt can hold it; integer division truncates, so 25 tickets
                        // at rate 10 show 2 points.
                        tvPointNum.setText(String.valueOf(Integer.parseInt(str) /
                                mData.getData().getCardInfo().getExchangeRate()));
                    }
                } else {
                    // An empty field shows the "自动计算" placeholder instead of a number of points.
                    tvPointNum.setText("自动计算");
                }
            }
        });
    }

    /**
     * Posts a JSON body holding storeUuid to queryStoreAsset. A header code of 0 with status "1"
     * shows the exchange section, and any other status hides it. A non-zero header code leaves
     * visibility unchanged, and error and failure are ignored.
     */
    private void getStoreAsset(String storeUuid) {
        JSONObject params = new JSONObject();
        params.put("storeUuid", storeUuid);
        HttpHelper.RestClientPostRaw(params, "/min/min-user/mobile/queryStoreAsset",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<MimeDollEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        // Kept in mSelectCardDollData, replacing the result of the previous load.
                        mSelectCardDollData = gson.fromJson(response, type);
                        if (mSelectCardDollData.getHeader().getCode() == 0) {
                            if (mSelectCardDollData.getBody().getTicketToIntegralStatus().equals("1")) {
                                linTicketContent.setVisibility(View.VISIBLE);
                                // Uses the mData of the load that started this query; the
                                // conversion offer appears on each such load while the card has
                                // tickets and its status is 1.
                                if (mData.getData().getCardInfo().getCardTicketCount() > 0 &&
                                        mData.getData().getCardInfo().getCardStatus() == 1) {
                                    showFinishDialog(mData.getData().getCardInfo().getExchangeRate(),
                                            mData.getData().getCardInfo().getCardTicketCount());
                                }
                            } else {
                                linTicketContent.setVisibility(View.GONE);
                            }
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
     * 怎么用
     */
    private void showHowUseDialog() {
        // The dialog is shown before its window gets content and size, so the layout and width are
        // applied to a live window.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_code_how_use);
        // The width is 80% of the screen width truncated to an int; for example, 1080 pixels gives
        // 864.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvInfo = (AppCompatTextView) window.findViewById(R.id.tv_info);
        ImageView ivCancel = (ImageView) window.findViewById(R.id.iv_cancel);

        tvInfo.setText(getString(R.string.turn_qa_info));

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon is the only view given a listener; the dialog is also cancelable.
                dialog.dismiss();
            }
        });
    }

    /**
     * 彩票有效期规则
     */
    private void showGroupRuleDialog(String html, boolean isNed) {
        // Not cancelable, so back and outside taps do not close it; only linSure or the next
        // button dismiss it.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_qd_gone_rule);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        WebView wvRuleInfo = (WebView) window.findViewById(R.id.wv_rule_info);
        // A software layer plus a transparent colour lets the dialog background show behind the
        // page.
        wvRuleInfo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wvRuleInfo.setBackgroundColor(Color.TRANSPARENT);
        // Wraps the rule HTML in a small font tag and loads it with no base URL.
        wvRuleInfo.loadDataWithBaseURL(null, "<font size='2px'>" + html + "</font>", "text/html", "UTF-8", null);
        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        AppCompatTextView tvTitle = window.findViewById(R.id.tv_title);
        LinearLayoutCompat linSure = window.findViewById(R.id.lin_sure);
        AppCompatTextView tvSureNext = window.findViewById(R.id.tv_next);

        // In close-only mode the sure label reads "关闭" and the next button is hidden.
        if (!isNed) {
            tvSure.setText("关闭");
            tvSureNext.setVisibility(View.GONE);
        }
        tvTitle.setText("彩票有效期");
        // linSure closes the dialog without writing the read flag, so in isNed mode the rule will
        // show again on the next load.
        linSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvSureNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing true here is what makes initCardData skip the rule dialog on later
                // loads.
                AtmosPreference.addCustomBooleanPre("ticket_gone_is_read", true);
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示提示窗
     */
    private void showFinishDialog(int rate, int pNum) {
        // Offers to convert all pNum tickets at the given rate in one step; getStoreAsset calls it
        // only when the count is above zero and the card status is 1.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_qd_to_jifen);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView ivCloseDialog = (ImageView) window.findViewById(R.id.iv_close_dialog);
        TextView tvCpshuliang = (TextView) window.findViewById(R.id.tv_cp);
        TextView tvJifen = (TextView) window.findViewById(R.id.tv_qd);
        TextView tvLineContent = (TextView) window.findViewById(R.id.tv_line1);
        TextView tvGetQdNum = (TextView) window.findViewById(R.id.tv_get_qd);
        TextView tvGetNow = (TextView) window.findViewById(R.id.tv_get_now);
        tvCpshuliang.setText(pNum + "");
        // Integer division: 25 tickets at rate 10 give 2 points, and the remainder is not shown.
        int mJfNum = pNum / rate;
        tvJifen.setText(mJfNum + "");
        tvLineContent.setText(String.format(getString(R.string.jifen_to_qd_line1), pNum + ""));
        // The same point count is shown again with the "奇豆" suffix.
        tvGetQdNum.setText(mJfNum + "奇豆");
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends exchange_ticket for the full pNum and handles the response exactly as
                // onTurn does, including the refresh event and the reload prompt.
                mLoadingDialog.show();
                WeakHashMap<String, Object> param = new WeakHashMap<>();
                param.put("cardId", mCardId);
                // The count is sent as a string, matching the form that onTurn sends.
                param.put("cardTicketCount", pNum + "");
                HttpHelper.RestClientPost(param, "exchange_ticket",
                        getContext(),
                        new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                mLoadingDialog.dismiss();
                                // Clears the manual input and points label even though this path
                                // did not use them, keeping both exchange paths consistent.
                                etTicketNum.setText("");
                                tvPointNum.setText("");
                                Type type = new TypeToken<BaseEntity>() {
                                }.getType();
                                BaseEntity baseEntity = new Gson().fromJson(response, type);
                                if (baseEntity.getCode().equals("1")) {
                                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                                            getString(R.string.turn_success),
                                            getString(R.string.go_to_check),
                                            getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();

                                                    initCardData(false);
                                                }
                                            }, new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();

                                                    initCardData(true);
                                                }
                                            });
                                } else {
                                    showShortToast(getContext(), baseEntity.getMessage());
                                }
                            }
                        }, new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                mLoadingDialog.dismiss();
                                showShortToast(getContext(), msg);
                            }
                        }, new IFailure() {
                            @Override
                            public void onFailure() {
                                mLoadingDialog.dismiss();
                                showShortToast(getContext(), getString(R.string.unknow_error));
                            }
                        });
                // The offer closes as soon as the request is sent, without waiting for the
                // response; the loading dialog then covers the request.
                dialog.dismiss();
            }
        });
    }
}
