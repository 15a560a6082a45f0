/*
 * Shows the goods behind a scanned QR code and lets a signed-in user exchange them for points,
 * with an optional panel for turning store tickets into points when the balance falls short.
 * Opening runs a request chain: the goods lookup fills mData, a card lookup (only when the goods
 * carry a cardId) fills mCardEntity, and a store-asset lookup fills mSelectCardDollData. The
 * quantity buttons, the exchange button and the ticket panel read these fields and the locally
 * stored "integral_conut" balance. They compare jf × quantity against that balance to enable or
 * disable the exchange button. A successful ticket exchange refreshes the stored balance and
 * reloads the card data.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.CardDetailEntity;
import com.cyvonor.qigyou.ec.entity.mime.MimeDollEntity;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.entity.qrcode.ScanGoodsCodeEntity;
import com.cyvonor.qigyou.ec.entity.qrcode.ScanGoodsExchangeEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderListDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.event.QrScanRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handlers and the ticket watcher dereference mData, and some of them mCardEntity, without
 * null checks. They depend on the goods response, and for tickets the card response, having
 * arrived before the user acts.
 */
public class QrScanGoodsGetDelegate extends AtmosDelegate {

  /**
   * Set once from the fragment arguments in onCreate and sent as the "qrCode" parameter of the
   * goods lookup in onBindView.
   */
  private String qrCode;

  //商品名称
  @BindView(R2.id.tv_goods_name)
  AppCompatTextView tvGoodsName;
  //店铺名称
  @BindView(R2.id.tv_goods_store_name)
  AppCompatTextView tvGoodsStoreName;
  //支付积分
  @BindView(R2.id.tv_pay_points)
  AppCompatTextView tvPayPoints;
  //立即兑换
  @BindView(R2.id.yd_num)
  AppCompatTextView tvGetNow;
  //减法
  @OnClick(R2.id.jian)
  void onJian() {
    // Quantity has a floor of 1, with 1 passed as the parse default, so an empty label counts as 1
    // and also blocks the decrement.
    if (StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) <= 1) {
      showLongToast("数量不可少于1个哦~");
    } else {
      // The label is decremented first, so both the displayed total and the balance check below
      // use the new quantity.
      tvNum.setText((StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) - 1) + "");
      if (StringUtil.isNotEmpty(mData.getData().getJf())) {
        tvPayPoints.setText(String.format(getString(R.string.qr_store_goods_pay_point), (StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1)) + ""));
      }
      // This branch only re-enables and hides the panel; it never disables. Example: jf "30",
      // quantity going from 3 to 2, balance 80 gives 60 ≤ 80, so the button reads "立即兑换" again. If
      // the new total still exceeds the balance, the button stays in its insufficient state.
      if ((StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1))  <= AtmosPreference.getCustomIntPre("integral_conut")) {
        tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
        tvGetNow.setText("立即兑换");
        tvGetNow.setClickable(true);
        clTicketToPoint.setVisibility(View.GONE);
      }
    }
  }
  //加法
  @OnClick(R2.id.jia)
  void onAdd() {
    // Quantity is capped at 5, so the increment below never produces 6.
    if (StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) >= 5) {
      showLongToast("数量不可大于5个哦~");
    } else {
      // Tests the total for the next quantity before changing the label. Example: jf "30",
      // quantity 2, balance 80 gives 30 × 3 = 90 > 80. The label still moves to 3, and the button
      // then turns gray and unclickable.
      if ((StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * (StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) + 1)) > AtmosPreference.getCustomIntPre("integral_conut")) {
        tvNum.setText((StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) + 1)+ "");
        if (StringUtil.isNotEmpty(mData.getData().getJf())) {
          tvPayPoints.setText(String.format(getString(R.string.qr_store_goods_pay_point), (StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1))+ ""));
        }
        //此处通过已有剩余奇豆与价格个数价格做比较
        tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gray_edit_bg));
        tvGetNow.setText("奇豆不足");
        tvGetNow.setClickable(false);
        // The ticket panel is only shown or hidden when both the card response (code "1") and the
        // store-asset body are present. Otherwise its visibility is left as it was.
        if (mCardEntity != null && mCardEntity.getCode().equals("1")
            && mSelectCardDollData != null && mSelectCardDollData.getBody() != null) {
          if (mSelectCardDollData.getBody().getTicketToIntegralStatus().equals("1")) {
            //彩票兑换奇豆  开
            clTicketToPoint.setVisibility(View.VISIBLE);
          } else {
            //彩票兑换奇豆  关
            clTicketToPoint.setVisibility(View.GONE);
          }
        }
      } else {
        // The new total fits the balance, so only the quantity and total labels change and the
        // button keeps its current state.
        tvNum.setText((StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) + 1) + "");
        if (StringUtil.isNotEmpty(mData.getData().getJf())) {
          tvPayPoints.setText(String.format(getString(R.string.qr_store_goods_pay_point), (StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1))+ ""));
        }
      }
    }
  }
  /**
   * The same id, yd_num, is also bound to tvGetNow, so this handler is the exchange button whose
   * text and clickability the other methods toggle.
   */
  @OnClick(R2.id.yd_num)
  void onGetNow() {
    //判断是否登陆
    if (LoginManager.getLoginStatus()) {
      //兑换商品
      final String pointNum = (StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1)) + "";
      // The total is computed once, before the prompt, and only fills the message. The second
      // listener recomputes it from the labels when pressed.
      DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), String.format(getString(R.string.point_get_goods_tips), pointNum), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
          // This listener only closes the prompt, and the screen stays as it was.
          sweetAlertDialog.dismiss();
          //用户还在当前页面
        }
      }, new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
          sweetAlertDialog.dismiss();
          //判断奇豆是否够再次兑换
          if ((StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1)) > AtmosPreference.getCustomIntPre("integral_conut")) {
            showLongToast("奇豆不足");
          } else {
            // The quantity label text goes through unchanged as exNum, alongside the goods and
            // store ids from mData.
            scanGoodsExchange(mData, tvNum.getText().toString());
          }
        }
      });
    } else {
      //用户登陆
      LoginManager.onOneKeyLogin(getContext(), this);
    }
  }

  //数量
  @BindView(R2.id.num)
  AppCompatTextView tvNum;
  //总Layout
  @BindView(R2.id.cl_top)
  ConstraintLayout clTop;
  //是否展示彩票兑换奇豆布局
  @BindView(R2.id.cl_ticket_to_point)
  ConstraintLayout clTicketToPoint;
  //门店名称
  @BindView(R2.id.tv_card_store_name)
  AppCompatTextView tvCardStoreName;
  //彩票数量
  @BindView(R2.id.tv_ticket_num)
  AppCompatTextView tvTicketNum;
  //奇豆数量
  @BindView(R2.id.tv_point)
  AppCompatTextView tvPoint;
  //温馨提示
  @BindView(R2.id.tv_store_tips)
  AppCompatTextView tvStoreTips;
  //彩票数额
  @BindView(R2.id.et_ticket_num)
  AppCompatEditText etTicketNum;
  //计算奇豆数量
  @BindView(R2.id.tv_point_num)
  AppCompatTextView tvPointNum;
  //彩票转化为奇豆
  @OnClick(R2.id.tv_turn)
  void onTurn() {
    // Input parsing to 0 or less, with 0 as the parse default, goes to the else branch, which
    // shows a toast and clears the field.
    if (StringUtil.IntegerValueOf(etTicketNum.getText().toString(), 0) > 0) {
      //向服务器请求彩票转化为奇豆
      DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), String.format(getString(R.string.ticket_turn_to), etTicketNum.getText().toString(), tvPointNum.getText().toString()), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
          sweetAlertDialog.dismiss();
        }
      }, new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
          sweetAlertDialog.dismiss();
          //提示是否兑换
          //如果点击确定 发起请求操作
          LoaderUtils.showLoading(getContext());
          // The request carries the card id from the goods response and the raw ticket text, not
          // the computed point figure.
          WeakHashMap<String, Object> params = new WeakHashMap<>();
          params.put("cardId", mData.getData().getCardId());
          params.put("cardTicketCount", etTicketNum.getText().toString());
          HttpHelper.RestClientPost(params, "exchange_ticket", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
              //数据获取成功  结束加载数据的弹窗
              LoaderUtils.stopLoading();
              // Clearing the field fires the watcher, which writes "自动计算" into tvPointNum. The
              // next line then overwrites it with an empty string.
              etTicketNum.setText("");
              tvPointNum.setText("");
              Type type = new TypeToken<BaseEntity>() {}.getType();
              final BaseEntity entity = new Gson().fromJson(response, type);
              // Only code "1" counts as success; any other code shows the server message and
              // refreshes nothing.
              if (entity.getCode().equals("1")) {
                //兑换成功
                initPersonalData();
                //更新我的界面
                EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                // The card data is reloaded only when the success dialog is dismissed. The balance
                // refresh in initPersonalData runs independently of that button.
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.turn_success), getString(R.string.sure), new SweetAlertDialog.OnSweetClickListener() {
                  @Override
                  public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    //刷新彩票数据
                    initCardData(mData.getData().getCardId());
                  }
                });
              } else {
                showShortToast(getContext(), entity.getMessage());
              }
            }
          }, new IError() {
            @Override
            public void onError(int code, String msg) {
              //结束加载数据的弹窗
              LoaderUtils.stopLoading();
              // Error and failure both stop the loading dialog first, so the spinner is cleared on
              // every outcome.
              showShortToast(getContext(), msg);
            }
          }, new IFailure() {
            @Override
            public void onFailure() {
              //结束加载数据的弹窗
              LoaderUtils.stopLoading();
              showShortToast(getContext(), getString(R.string.unknow_error));
            }
          });
        }
      });
    } else {
      showShortToast(getContext(), getString(R.string.please_input_sure_ticket));
      etTicketNum.setText("");
    }
  }

  //返回
  @OnClick(R2.id.icon_back_qr_detail)
  void onBack() {
    // Pops this screen, then posts QrScanRefreshEvent so subscribers can refresh. The goods-error
    // dialog in scanGoodsCode does the same.
    getSupportDelegate().pop();
    EventBus.getDefault().post(new QrScanRefreshEvent(new Bundle()));
  }

  //接收回傳過來的二維碼字符串
  public static QrScanGoodsGetDelegate create(String qrCode) {
    // The code travels under the "qr_code" key, the same key onCreate reads back.
    Bundle args = new Bundle();
    args.putString("qr_code", qrCode);
    QrScanGoodsGetDelegate delegate = new QrScanGoodsGetDelegate();
    delegate.setArguments(args);
    return delegate;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments qrCode stays null, and that null is still sent by the lookup in
    // onBindView.
    final Bundle args = getArguments();
    if (args != null) {
      //接收到二维码
      qrCode = args.getString("qr_code");
    }
  }

  @Override
  public Object setLayout() {
    return R.layout.delegate_qr_scan_goods_get;
  }

  /**
   * Starts the goods lookup and attaches the ticket watcher. Neither waits for the other, so the
   * watcher can fire before mCardEntity is set.
   */
  @Override
  public void onBindView(@Nullable Bundle savedInstanceState, View view) {
    //请求扫描商品二维码
    scanGoodsCode(qrCode);
    //彩票输入框
    etTicketNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, including the programmatic clears in onTurn and below.
        String number = etTicketNum.getText().toString();
        if (StringUtil.isNotEmpty(number)) {
          // Entries above the card's ticket count are rejected. Example: 120 typed with 100
          // tickets shows "彩票不足" and clears the field.
          if (Integer.parseInt(number) > mCardEntity.getData().getCardInfo().getCardTicketCount()) {
            showShortToast(getContext(), "彩票不足");
            // Clearing re-enters this watcher with empty text, which takes the else branch and
            // resets tvPointNum to "自动计算".
            etTicketNum.setText("");
          } else {
            // Integer division drops the remainder. Example: 25 tickets at rate 10 shows 2, and 9
            // tickets shows 0.
            tvPointNum.setText(String.valueOf(Integer.parseInt(number) / mCardEntity.getData().getCardInfo().getExchangeRate()));
          }
        } else {
          tvPointNum.setText("自动计算");
        }
      }
    });
  }

  //扫描商品二维码返回实体类
  private ScanGoodsCodeEntity mData;
  //彩票兑入店铺数据
  private CardDetailEntity mCardEntity;
  //彩票兑入店铺详情
  private MimeDollEntity mSelectCardDollData;

  //扫描商品二维码
  private void scanGoodsCode(String qrCode) {
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("qrCode", qrCode);
    // On success the parsed response replaces mData; every later handler reads goods id, store id,
    // jf and cardId from it.
    HttpHelper.RestClientPost(params, "scan_goods_code", getContext(), new ISuccess() {
      @Override
      public void onSuccess(String response) {
        final Type type = new TypeToken<ScanGoodsCodeEntity>() {}.getType();
        Gson gson = new Gson();
        mData = gson.fromJson(response.toString(), type);
        // Code "1" reveals the top layout and fills the labels through setData, which also starts
        // the card lookup when a cardId is present.
        if (mData.getCode().equals("1")) {
          //数据获取成功
          clTop.setVisibility(View.VISIBLE);
          setData();
        } else {
          //出错
          clTop.setVisibility(View.GONE);
          // Any other code hides the content and offers only a back button. That button pops the
          // screen and posts the refresh event like onBack.
          DialogUtil.showPromptDialog(getContext(), "提示", mData.getMessage(), "返回", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
              getSupportDelegate().pop();
              EventBus.getDefault().post(new QrScanRefreshEvent(new Bundle()));
              DialogUtil.closeDialog(sweetAlertDialog);
            }
          });
        }
      }
    }, new IError() {
      // Transport errors and failures are ignored here, so the top layout stays in its
      // layout-defined state with no message.
      @Override
      public void onError(int code, String msg) {
        //出错
      }
    }, new IFailure() {
      @Override
      public void onFailure() {
        //请求失败
      }
    });
  }

  /**
   * The parameter mData shadows the field; callers pass the field itself.
   */
  private void scanGoodsExchange(ScanGoodsCodeEntity mData, String exNum) {
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("goodsId", mData.getData().getGoodsId());
    params.put("storeId", mData.getData().getStoreId());
    params.put("exNum", exNum);
    // Codes "1" and "-2" both open the exchange records, and any other code only shows the server
    // message.
    HttpHelper.RestClientPost(params, "scan_goods_exchange", getContext(), new ISuccess() {
      @Override
      public void onSuccess(String response) {
        //将json字符串 转换为实体类对象
        final Type type = new TypeToken<ScanGoodsExchangeEntity>() {}.getType();
        final Gson gson = new Gson();
        ScanGoodsExchangeEntity entity = gson.fromJson(response.toString(), type);
        if (entity.getCode().equals("1")) {
          //兑换成功
          showLongToast("兑换成功");
          // Exactly one exchange id opens that order's detail. Zero or several open the order list
          // instead.
          if (entity.getData().getExchangeIds().size() == 1) {
            //进入单个商品详情界面
            getSupportDelegate().start(IntegralOrderDetailDelegate.create(entity.getData().getExchangeIds().get(0), true));
          } else {
            //进入商品列表界面
            getSupportDelegate().start(IntegralOrderListDelegate.create(false, true));
          }
        } else if (entity.getCode().equals("-2")) {
          // For code "-2" the server message is shown instead of "兑换成功", and navigation follows
          // the same one-or-many rule.
          showLongToast(entity.getMessage());
          if (entity.getData().getExchangeIds().size() == 1) {
            //进入单个商品详情界面
            getSupportDelegate().start(IntegralOrderDetailDelegate.create(entity.getData().getExchangeIds().get(0), true));
          } else {
            //进入商品列表界面
            getSupportDelegate().start(IntegralOrderListDelegate.create(false, true));
          }
        } else {
          //出错
          showLongToast(entity.getMessage());
        }
      }
    }, new IError() {
      // Errors and failures of the exchange request are ignored, with no toast and no navigation.
      @Override
      public void onError(int code, String msg) {
        //出错
      }
    }, new IFailure() {
      @Override
      public void onFailure() {
        //失败
      }
    });
  }

  //设置数据
  private void setData() {
    //判断是否有彩票
    if (StringUtil.isNotEmpty(mData.getData().getCardId())) {
      //请求彩票详情
      initCardData(mData.getData().getCardId());
    }
    //商品名称
    tvGoodsName.setText(String.format(getString(R.string.qr_store_goods_name), mData.getData().getGoodsName()));
    //商品商家名称
    tvGoodsStoreName.setText(String.format(getString(R.string.qr_store_goods_store_name), mData.getData().getStoreName()));
    //兑换所需奇豆数
    tvPayPoints.setText(String.format(getString(R.string.qr_store_goods_pay_point), mData.getData().getJf()));
  }

  /**
   * Called from setData and again after a ticket exchange. Each success overwrites mCardEntity,
   * refills the card labels and re-evaluates the exchange button against the stored balance.
   */
  private void initCardData(String cardId) {
    // This overload sends the single cardId pair instead of a parameter map.
    HttpHelper.RestClientPost("cardId", cardId, "query_card_one", getContext(), new ISuccess() {
      @Override
      public void onSuccess(String response) {
        //获取彩票数据
        final Type type = new TypeToken<CardDetailEntity>() {}.getType();
        final Gson gson = new Gson();
        // Stored even when the code is not "1". onAdd and getStoreAsset check that code before
        // using the card data.
        mCardEntity = gson.fromJson(response, type);
        // Only on success does the chain continue to the store-asset request keyed by getMdxx().
        if (mCardEntity.getCode().equals("1")) {
          //数据获取成功
          //请求店铺详情
          getStoreAsset(mCardEntity.getData().getCardInfo().getMdxx());
          //店铺名称
          tvCardStoreName.setText(mCardEntity.getData().getCardInfo().getCardStoreName());
          //彩票数量
          tvTicketNum.setText(mCardEntity.getData().getCardInfo().getCardTicketCount() + "彩票");
          //普通奇豆数量
          tvPoint.setText(mData.getData().getCurrency() + "奇豆");
          //绑定提示语
          tvStoreTips.setText(String.format(getString(R.string.ticket_tips), mCardEntity.getData().getCardInfo().getCardStoreName(), String.valueOf(mCardEntity.getData().getCardInfo().getExchangeRate()), "1"));
          // Same comparison as the quantity buttons. When the total exceeds the balance, the panel
          // is left for getStoreAsset to decide.
          if ((StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1)) > AtmosPreference.getCustomIntPre("integral_conut")) {
            //判断奇豆与所需金豆数量
            tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gray_edit_bg));
            tvGetNow.setText("奇豆不足");
            tvGetNow.setClickable(false);
          } else {
            //判断奇豆与所需金豆数量
            tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
            tvGetNow.setClickable(true);
            tvGetNow.setText("立即兑换");
            // The panel is hidden whenever the balance covers the total, so it only appears while
            // points are short.
            clTicketToPoint.setVisibility(View.GONE);
          }
        } else {
          // A non-success code hides the ticket panel, as do the error and failure callbacks
          // below.
          clTicketToPoint.setVisibility(View.GONE);
        }
      }
    }, new IError() {
      @Override
      public void onError(int code, String msg) {
        //数据获取失败  但不弹吐司  不阻拦用户浏览界面
        clTicketToPoint.setVisibility(View.GONE);
      }
    }, new IFailure() {
      @Override
      public void onFailure() {
        //数据获取失败
        clTicketToPoint.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Posts a raw JSON body with "storeUuid" to a fixed path and stores the result in
   * mSelectCardDollData for onAdd to reuse.
   */
  private void getStoreAsset(String storeId) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("storeUuid", storeId);
    HttpHelper.RestClientPostRaw(jsonObject, "/min/min-user/mobile/queryStoreAsset", new ISuccess() {
      @Override
      public void onSuccess(String response) {
        final Type type = new TypeToken<MimeDollEntity>() {}.getType();
        final Gson gson = new Gson();
        mSelectCardDollData = gson.fromJson(response, type);
        // Success here is a numeric header code of 0, unlike the string "1" used by the other
        // responses.
        if (mSelectCardDollData.getHeader().getCode() == 0) {
          //请求成功
          //彩票数据获取成功
          if (mCardEntity.getCode().equals("1")) {
            //判断奇豆个数
            if ((StringUtil.IntegerValueOf(mData.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1)) > AtmosPreference.getCustomIntPre("integral_conut")) {
              // Only a status of "1" shows the panel; any other value hides it. The panel state
              // only changes when the points are short.
              if (mSelectCardDollData.getBody().getTicketToIntegralStatus().equals("1")) {
                //彩票兑换奇豆  开
                clTicketToPoint.setVisibility(View.VISIBLE);
              } else {
                //彩票兑换奇豆  关
                clTicketToPoint.setVisibility(View.GONE);
              }
            }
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
   * Refreshes the stored balance only when the "login_state" preference equals 1; otherwise
   * nothing is requested.
   */
  private void initPersonalData() {
    final int isLoginStatus = AtmosPreference.getCustomIntPre("login_state");
    if (isLoginStatus == 1) {
      //已登录
      HttpHelper.RestClientPost(null, "personal_center", getContext(), new ISuccess() {
        @Override
        public void onSuccess(String response) {
          //获取数据成功
          final Type type = new TypeToken<PersonCenterEntity>() {}.getType();
          final PersonCenterEntity entity = new Gson().fromJson(response, type);
          // "1" is the receiver of equals, so a null code is treated as failure instead of being
          // dereferenced.
          if ("1".equals(entity.getCode())) {
            // Exceptions from iterating the data are swallowed, so the stored balance simply stays
            // unchanged.
            try {
              //获取数据成功
              for (PersonCenterEntity.PersonalCenterData item : entity.getData()) {
                // Only entries of type 1 are written to "integral_conut", the key every balance
                // check in this class reads.
                if (item.getType() == 1) {
                  //奇豆
                  AtmosPreference.addCustomIntPre("integral_conut", StringUtil.IntegerValueOf(item.getValue() == 0 ? "0" : item.getValue() + "", 0));
                }
              }
            } catch (Exception e) {

            }
          }
        }
      }, new IError() {
        @Override
        public void onError(int code, String msg) {
          //请求成功 获取数据失败

        }
      }, new IFailure() {
        @Override
        public void onFailure() {
          //请求失败
        }
      });
    }
  }
}
