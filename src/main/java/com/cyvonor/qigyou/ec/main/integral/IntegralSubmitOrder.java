/*
 * Builds the screen that confirms spending integral points on one or more goods, then submits the
 * exchange through one of three server requests. create stores the goods list and mode flags in
 * the fragment arguments, and onCreate reads them back. onBindView then fills the goods list, the
 * point total, the prompt text and the address row from those values. The address row is loaded
 * from the server and loaded again whenever an AddressSelectedEvent arrives over EventBus, which
 * keeps mSelectAddressId current. Tapping buy shows a prompt, and its confirm button picks the
 * cart, custom or single-goods request from fromShopCar and then fromCoustomer.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.address.AddressesListEntity;
import com.cyvonor.qigyou.ec.entity.customgift.CustomExchangeGoodsEntity;
import com.cyvonor.qigyou.ec.entity.integral.ExchangeGoodsCartResponseEntity;
import com.cyvonor.qigyou.ec.entity.integral.IntegralExchangeGoodsEntity;
import com.cyvonor.qigyou.ec.entity.integral.IntegralSureOrderEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.address.AddressListDelegate;
import com.cyvonor.qigyou.ec.main.integral.adapter.IntegralGoodsAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.AddressSelectedEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralSubmitOrder extends AtmosDelegate {

    /**
     * Goods read from the "goods_list" argument. The custom and single-goods paths read only index
     * 0, so they expect at least one entry.
     */
    private List<IntegralSureOrderEntity> mGoodsList;
    private IntegralGoodsAdapter mAdapter;
    /**
     * Addresses from the last successful query_address_list response; each reload replaces the
     * list.
     */
    private List<AddressesListEntity.DataBean.AddressListBean> mAddressData;
    /**
     * Address id sent with orders. While it is empty, the address load adopts the first default
     * address. Once an event sets it, the load shows the address with that id instead.
     */
    private String mSelectAddressId = "";
    /**
     * Set to true in initMustAddress when any entry needs an address; nothing sets it back to
     * false.
     */
    private boolean mustAddress = false;
    /**
     * Body text of the buy prompt, built by initStoreGoods from the point total.
     */
    private String dialogString = "";
    /**
     * Sum of points over all goods, built up in place by initTotalPrice. A value of zero makes the
     * confirm button return before any request, in every mode.
     */
    private int totalPrice = 0;
    /**
     * Sum of every entry's getExCartNum, shown in tvExchangeNum.
     */
    private int mCurrentExchangeNum;
    /**
     * Selects the cart request. The confirm handler tests it before fromCoustomer, so when both
     * are true the cart path runs.
     */
    private boolean fromShopCar = false;
    private boolean fromCoustomer = false;
    /**
     * Image url and amount for the custom path, passed unchanged to custom_exchange_goods.
     */
    private String mCoustomerUrl = "";
    private String mCoustomerAmount = "";

    /**
     * Loading dialog for the current request. Each submit method creates a new one, and the
     * success, error and failure callbacks of that request each dismiss it.
     */
    private Dialog mLoadingDialog;
    @BindView(R2.id.tv_address_name)
    AppCompatTextView tvAddressName = null;
    @BindView(R2.id.tv_address_phone)
    AppCompatTextView tvAddressPhone = null;
    @BindView(R2.id.tv_address_detail)
    AppCompatTextView tvAddressDetail = null;
    @BindView(R2.id.tv_default)
    AppCompatTextView tvDefault = null;
    @BindView(R2.id.rlv_goods_list)
    RecyclerView rlvGoodsList = null;
    @BindView(R2.id.et_remark)
    AppCompatEditText etRemark = null;
    @BindView(R2.id.tv_total_integral)
    AppCompatTextView tvTotalIntegral = null;
    @BindView(R2.id.lin_select_address)
    LinearLayoutCompat linSelectAddress = null;
    @BindView(R2.id.lin_has_no_address)
    LinearLayoutCompat linHasNoAddress = null;
    @BindView(R2.id.lin_has_address)
    LinearLayoutCompat linHasAddress = null;
    @BindView(R2.id.iv_address_icon)
    AppCompatImageView ivAddressIcon = null;
    @BindView(R2.id.tv_exchange_num)
    AppCompatTextView tvExchangeNum = null;
    @BindView(R2.id.tv_jd_goods_tips_remarks)
    AppCompatTextView tvJdGoodsTipsRemarks = null;

    @OnClick(R2.id.lin_select_address)
    void onSelectAddress() {
        // The chosen address comes back as an AddressSelectedEvent, which onMessageEvent handles.
        getSupportDelegate().start(AddressListDelegate.create(true, true));
    }

    @OnClick(R2.id.order_tobuy)
    void onBuy() {
        // Nothing is sent until the confirm button of this prompt is pressed; the cancel button
        // only closes it.
        DialogUtil.showPromptDialog(getContext(),
                getString(R.string.integra_buy_tips),
                dialogString,
                getString(R.string.sure),
                getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        // A zero total ends here silently, before any mode is checked.
                        if (totalPrice == 0) {
                            return;
                        }
                        if (fromShopCar) {
                            // Each cart uuid is followed by a bar, so uuids a and b give "a|b|".
                            StringBuffer cartIdBuffer = new StringBuffer();
                            for (IntegralSureOrderEntity entity : mGoodsList) {
                                cartIdBuffer.append(entity.getUuid());
                                cartIdBuffer.append("|");
                            }
                            // With an address required, a missing selection only shows a toast.
                            // Without one, the address and remark are both sent as empty strings.
                            if (mustAddress) {
                                //如果要地址
                                if (StringUtil.isNotEmpty(mSelectAddressId)) {
                                    // The total is not put in the request. onExchangeGoodsCart
                                    // uses it only to lower the locally stored point count after
                                    // success.
                                    onExchangeGoodsCart(cartIdBuffer.toString(), mSelectAddressId, etRemark.getText().toString(), String.valueOf(totalPrice));
                                } else {
                                    BaseDelegate.showLongToast(getString(R.string.please_select_address));
                                }
                            } else {
                                //不要地址的
                                onExchangeGoodsCart(cartIdBuffer.toString(), "", "", String.valueOf(totalPrice));
                            }
                        } else if (fromCoustomer) {
                            // The custom path needs a selected address and a non-empty remark
                            // whatever mustAddress says. The goods name and points come from the
                            // first entry.
                            if (StringUtil.isNotEmpty(mSelectAddressId)) {
                                if (StringUtil.isNotEmpty(etRemark.getText().toString())) {
                                    onExchangeCustomGoods(mCoustomerUrl,
                                            mGoodsList.get(0).getGoodsName(),
                                            mCoustomerAmount,
                                            String.valueOf(mGoodsList.get(0).getIntegral()),
                                            mSelectAddressId,
                                            etRemark.getText().toString(),
                                            sweetAlertDialog);
                                } else {
                                    BaseDelegate.showLongToast(getString(R.string.please_input_remark));
                                }
                            } else {
                                BaseDelegate.showLongToast(getString(R.string.please_select_address));
                            }
                        } else {
                            //单个直接购买
                            if (mustAddress) {
                                //要地址
                                if (StringUtil.isNotEmpty(mSelectAddressId)) {
                                    // A single purchase sends the first entry's standard uuids and
                                    // exchange count. Without a required address, the remark and
                                    // address id go out empty.
                                    onExchangeGoods(etRemark.getText().toString(), mSelectAddressId, mGoodsList.get(0).getStandarUuidList(), String.valueOf(mGoodsList.get(0).getExCartNum()), sweetAlertDialog);
                                } else {
                                    BaseDelegate.showLongToast(getString(R.string.please_select_address));
                                }
                            } else {
                                //不要地址
                                onExchangeGoods("", "", mGoodsList.get(0).getStandarUuidList(), String.valueOf(mGoodsList.get(0).getExCartNum()), sweetAlertDialog);
                            }
                        }
                    }
                });
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_submit_integral_order;
    }

    /**
     * The cast needs goodsList to be an ArrayList, or a ClassCastException is thrown. No custom
     * keys are written, so onCreate reads fromCoustomer as false and both custom strings as null.
     */
    public static IntegralSubmitOrder create(List<IntegralSureOrderEntity> goodsList, boolean fromShopCar) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("goods_list", (ArrayList<? extends Parcelable>) goodsList);
        bundle.putBoolean("from_shop_car", fromShopCar);
        IntegralSubmitOrder fragment = new IntegralSubmitOrder();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes the same keys as the two-argument form, plus the custom flag, image url and amount.
     */
    public static IntegralSubmitOrder create(List<IntegralSureOrderEntity> goodsList, boolean fromShopCar, boolean fromCoustomer, String customerImgUrl, String customerAmount) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("goods_list", (ArrayList<? extends Parcelable>) goodsList);
        bundle.putBoolean("from_shop_car", fromShopCar);
        bundle.putBoolean("from_coustomer", fromCoustomer);
        bundle.putString("coustomer_url", customerImgUrl);
        bundle.putString("coustomer_amount", customerAmount);
        IntegralSubmitOrder fragment = new IntegralSubmitOrder();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Keys must match those written in create.
            mGoodsList = arguments.getParcelableArrayList("goods_list");
            fromShopCar = arguments.getBoolean("from_shop_car");
            // Bundle.getString returns null for an absent key, so the empty-string defaults are
            // replaced by null on the cart and single paths.
            mCoustomerUrl = arguments.getString("coustomer_url");
            fromCoustomer = arguments.getBoolean("from_coustomer");
            mCoustomerAmount = arguments.getString("coustomer_amount");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // initData runs first because it needs the goods list and fills the views that the
        // custom-mode setup below sits beside.
        initData();
        // Custom orders change the remark hint and show the extra tip, because the remark is
        // required on that path.
        if (fromCoustomer) {
            etRemark.setHint(getString(R.string.jd_remark));
            tvJdGoodsTipsRemarks.setVisibility(View.VISIBLE);
        } else {
            tvJdGoodsTipsRemarks.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The address request is asynchronous, so its views are filled after this method returns.
        // The other three steps finish before it returns, and initMustAddress depends only on
        // mGoodsList.
        initAddressList();
        initRecycle();
        initTotalPrice();
        initMustAddress();
    }

    /**
     * Adds the fixed in-store pickup note to the prompt when any entry is a store item. For a
     * total of 300, the text is the integra_now_using string filled with "300", followed by the
     * note if one applies.
     */
    private void initStoreGoods(int totalIntegral) {
        boolean isHasStoreGoods = false;
        for (IntegralSureOrderEntity entity : mGoodsList) {
            if (entity.isStoreGood()) {
                isHasStoreGoods = true;
                break;
            }
        }
        if (isHasStoreGoods) {
            dialogString = String.format(getString(R.string.integra_now_using), String.valueOf(totalIntegral)) +
                    "，门店自提商品需自行联系店员提取";
        } else {
            dialogString = String.format(getString(R.string.integra_now_using), String.valueOf(totalIntegral));
        }
    }

    /**
     * When no entry needs an address, the whole address row is hidden and the address checks on
     * confirm are skipped for the cart and single paths.
     */
    private void initMustAddress() {
        for (IntegralSureOrderEntity entity : mGoodsList) {
            if (entity.isMustAddress()) {
                mustAddress = true;
                break;
            }
        }
        if (mustAddress) {
            linSelectAddress.setVisibility(View.VISIBLE);
        } else {
            linSelectAddress.setVisibility(View.GONE);
        }
    }

    //计算总积分
    private void initTotalPrice() {
        for (IntegralSureOrderEntity entity : mGoodsList) {
            // An entry with a non-empty discount display is priced at its discount points,
            // otherwise at its normal points, with 0 passed as the fallback to
            // StringUtil.IntegerValueOf. For example, discount 80 × 2 plus normal 50 × 1 gives
            // 210.
            if(StringUtil.isNotEmpty((entity.getDiscountDisplay())) ){
                // Adds onto the field, so the total grows again if this method runs a second time
                // on the same instance.
                totalPrice = totalPrice + (StringUtil.IntegerValueOf(entity.getDiscountIntegral(), 0) * entity.getExCartNum());
            }else{
                totalPrice = totalPrice + (StringUtil.IntegerValueOf(entity.getIntegral(), 0) * entity.getExCartNum());
            }
            mCurrentExchangeNum = mCurrentExchangeNum + entity.getExCartNum();
        }
        tvExchangeNum.setText(String.valueOf(mCurrentExchangeNum));
        tvTotalIntegral.setText(String.valueOf(totalPrice));
        // The prompt text is built from the finished total, so this call must stay after the loop.
        initStoreGoods(totalPrice);
    }

    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new IntegralGoodsAdapter(getContext());
        // The adapter gets the same list instance that the confirm handler reads.
        mAdapter.setData(mGoodsList);
        mAdapter.notifyDataSetChanged();
        rlvGoodsList.setLayoutManager(layoutManager);
        rlvGoodsList.setAdapter(mAdapter);
    }

    private void initAddressList() {
        // Posts with no params; only a response code of "1" changes the views, and the error and
        // failure callbacks do nothing.
        HttpHelper.RestClientPost(null,
                "query_address_list",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<AddressesListEntity>() {
                        }.getType();
                        AddressesListEntity addressesListEntity = new Gson().fromJson(response, type);
                        if (addressesListEntity.getCode().equals("1")) {
                            mAddressData = addressesListEntity.getData().getAddressList();

                            //有地址时显示地址，否则显示添加地址
                            if (mAddressData.size() > 0) {
                                linHasAddress.setVisibility(View.VISIBLE);
                                linHasNoAddress.setVisibility(View.GONE);
                                ivAddressIcon.setImageResource(R.mipmap.address_icon);
                            } else {
                                linHasAddress.setVisibility(View.GONE);
                                linHasNoAddress.setVisibility(View.VISIBLE);
                                ivAddressIcon.setImageResource(R.mipmap.icon_add_address);
                            }
                            // When an id is already selected, only the address with a matching id
                            // is shown, and the previous text stays if none matches. Otherwise the
                            // first address flagged default "1" becomes the selection. With no
                            // default, the id stays empty and address-requiring orders stop at the
                            // toast.
                            for (AddressesListEntity.DataBean.AddressListBean addressListBean : mAddressData) {
                                if (StringUtil.isNotEmpty(mSelectAddressId)) {
                                    if (addressListBean.getAddressId().equals(mSelectAddressId)) {
                                        tvAddressName.setText(addressListBean.getAddressName());
                                        tvAddressPhone.setText(addressListBean.getAddressPhoneNum());
                                        tvAddressDetail.setText(addressListBean.getAddressCity() + addressListBean.getAddressDetail());
                                        // A default flag of "1" shows the default badge; any other
                                        // value hides it.
                                        if (addressListBean.getAddressDefault().equals("1")) {
                                            tvDefault.setVisibility(View.VISIBLE);
                                        } else {
                                            tvDefault.setVisibility(View.GONE);
                                        }
                                        break;
                                    }
                                } else {
                                    if (addressListBean.getAddressDefault().equals("1")) {
                                        mSelectAddressId = addressListBean.getAddressId();
                                        tvAddressName.setText(addressListBean.getAddressName());
                                        tvAddressPhone.setText(addressListBean.getAddressPhoneNum());
                                        tvAddressDetail.setText(addressListBean.getAddressCity() + addressListBean.getAddressDetail());
                                        tvDefault.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                });
    }

    //单个直接购买
    private void onExchangeGoods(String userRemark, String adderssId, String standard, String exNuber, SweetAlertDialog sweetAlertDialog) {
        // The goods id comes from the first entry and the token from stored preferences. The
        // points charged are left to the server, since no total is sent.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("goodsId", mGoodsList.get(0).goodsId);
        params.put("token", AtmosPreference.getCustomStringPre("token"));
        params.put("addressId", adderssId);
        params.put("standard", standard);
        params.put("userRemark", userRemark);
        params.put("exNum", exNuber);
        HttpHelper.RestClientPost(params,
                "integral_exchange_goods",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mLoadingDialog.dismiss();
                        Type type = new TypeToken<IntegralExchangeGoodsEntity>() {
                        }.getType();
                        IntegralExchangeGoodsEntity exchangeGoodsBean = new Gson().fromJson(response, type);
                        if (exchangeGoodsBean.getCode().equals("1")) {
                            // Posts a refresh event with an empty bundle so subscribers can reload
                            // after points are spent.
                            EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                            String exchangeId = exchangeGoodsBean.getData().getExchangeId();
                            Bundle bundle = new Bundle();
                            // Opens the order detail only when a token is stored and the server
                            // returned an exchange id. Otherwise the screen stays open with no
                            // message.
                            if (StringUtil.isNotEmpty(AtmosPreference.getCustomStringPre("token")) && exchangeId != null) {
                                getSupportDelegate().start(IntegralOrderDetailDelegate.create(exchangeId, true));
                            }
                        } else {
                            // A non-"1" code shows the server message, and the user can confirm
                            // again.
                            BaseDelegate.showLongToast(exchangeGoodsBean.getMessage());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Shows the error message before closing the loading dialog.
                        BaseDelegate.showLongToast(msg);
                        mLoadingDialog.dismiss();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                    }
                });

    }

    //自定义直接购买
    private void onExchangeCustomGoods(String customGoodsUrl, String customGoodsName,
                                       String amount, String integral, String adderssId, String userRemark, SweetAlertDialog sweetAlertDialog) {
        // The count is always "1" here, and unlike the single path no goodsId or token is put in
        // the params.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("customGoodsUrl", customGoodsUrl);
        params.put("customGoodsName", customGoodsName);
        params.put("amount", amount);
        params.put("integral", integral);
        params.put("addressId", adderssId);
        params.put("userRemark", userRemark);
        params.put("exNum", "1");

        HttpHelper.RestClientPost(params,
                "custom_exchange_goods",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mLoadingDialog.dismiss();
                        Type type = new TypeToken<CustomExchangeGoodsEntity>() {
                        }.getType();
                        CustomExchangeGoodsEntity customExchangeGoods = new Gson().fromJson(response, type);
                        if (customExchangeGoods.getCode().equals("1")) {
                            // Same success handling as the single path: a refresh event, then
                            // order detail when a token and exchange id exist.
                            EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                            String exchangeId = customExchangeGoods.getData().getExchangeId();
                            Bundle bundle = new Bundle();
                            if (StringUtil.isNotEmpty(AtmosPreference.getCustomStringPre("token")) && exchangeId != null) {
                                getSupportDelegate().start(IntegralOrderDetailDelegate.create(exchangeId, true));
                            }
                        } else {
                            BaseDelegate.showLongToast(customExchangeGoods.getMessage());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        BaseDelegate.showLongToast(msg);
                        mLoadingDialog.dismiss();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    //购物车购物
    private void onExchangeGoodsCart(String uuids, String addressId, String userRemark, String totalIntegral) {
        // Sends only the joined uuids, the address and the remark; the server resolves goods and
        // points from the cart uuids.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uuids", uuids);
        params.put("addressId", addressId);
        params.put("userRemark", userRemark);

        HttpHelper.RestClientPost(params, "exchange_goods_cart", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<ExchangeGoodsCartResponseEntity>() {
                }.getType();
                ExchangeGoodsCartResponseEntity entity = new Gson().fromJson(response, type);
                // Code "1" shows the server message and then lowers the stored point count. For
                // example, a stored 500 and a total of "210" store 290.
                if (entity.getCode().equals("1")) {
                    BaseDelegate.showLongToast(entity.getMessage());
                    //扣减本地存的积分
                    AtmosPreference.addCustomIntPre("integral_conut", AtmosPreference.getCustomIntPre("integral_conut") - Integer.valueOf(totalIntegral));
                    // Opens the exchange order list after a successful cart exchange.
                    getSupportDelegate().start(IntegralOrderListDelegate.create(true, true));
                } else if (entity.getCode().equals("102")) {
                    // Code "102" shows the first fault description from the response data instead
                    // of the message.
                    BaseDelegate.showLongToast(entity.getData().get(0).getFaultDesc());
                } else {
                    BaseDelegate.showLongToast(entity.getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Only closes the loading dialog; this request shows no toast on error.
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectedEvent event) {
        // Stores the new id and reloads, so initAddressList shows the address with that id instead
        // of the default.
        if (event != null && event.getData() != null) {
            mSelectAddressId = event.getData().getString("addressId");
            initAddressList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and EventBus throws if the same subscriber registers twice,
        // so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onStart until destruction, so an address chosen on the
        // address list still reaches this screen.
        EventBus.getDefault().unregister(this);
    }


}
