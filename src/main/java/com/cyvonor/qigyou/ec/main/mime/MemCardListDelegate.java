/*
 * Shows the member's cards and the stores that offer cards for the selected city, loaded by
 * posting "query_card_list" when the view binds, after a claim and after a LoginEvent. The parsed
 * response is kept in mData and fills a vertical cycling pager of owned cards and a horizontal
 * pager of stores. Adapter click listeners turn taps into further actions: setting a default card,
 * opening the bind or QR screen, or claiming a store's card. The listeners look up the tapped item
 * by position in mData, so they always act on the list from the last successful query. The
 * EventBus subscription lasts only from onStart to onStop, so LoginEvent reloads arrive only while
 * the screen is started.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.CardListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.mime.adapter.HorizontalPagerAdapter;
import com.cyvonor.qigyou.ec.main.mime.adapter.VerticalPagerAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.CardSelectEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemCardListDelegate extends AtmosDelegate {

    /**
     * Filled in by the ButterKnife binding from the layout; null until onBindView runs.
     */
    @BindView(R2.id.vp_card_list)
    VerticalInfiniteCycleViewPager vpCardList = null;
    @BindView(R2.id.vp_can_get_card)
    HorizontalInfiniteCycleViewPager vpCanGetCard = null;
    @BindView(R2.id.tv_have_card_count)
    AppCompatTextView tvHaveCardCount = null;
    @BindView(R2.id.lin_card_list)
    LinearLayoutCompat linCardList = null;
    @BindView(R2.id.lin_can_get_card_list)
    LinearLayoutCompat linCanGetCardList = null;
    private VerticalPagerAdapter mCardListAdapter;
    /**
     * Last parsed query response; the card and store click handlers index into its lists, so a
     * reload changes what a given position refers to.
     */
    private CardListEntity mData;
    private HorizontalPagerAdapter mGetCardListAdapter;
    /**
     * Created in initView; initData, the claim click and every request callback show or dismiss
     * this one instance.
     */
    private Dialog mLoadingDialog;

    @OnClick(R2.id.iv_back)
    void onBack(){
        _mActivity.onBackPressed();
    }

    /**
     * HomeEvent carries position 0; popTo with false pops back to EcBottomDelegate but keeps that
     * delegate itself on the stack.
     */
    @OnClick(R2.id.iv_home)
    void onHome(){
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mem_card_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initView must run first because initData shows the loading dialog that initView creates.
        initView();
        initData();
    }

    private void initView() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());

        // A limit of 1 keeps one page on each side of the current one attached.
        vpCardList.setOffscreenPageLimit(1);
        vpCanGetCard.setOffscreenPageLimit(1);
    }

    private void initData() {
        // The dialog is dismissed in the success, error and failure callbacks.
        mLoadingDialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPost(params, "query_card_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Dismissed before parsing, so every response path leaves the dialog closed.
                mLoadingDialog.dismiss();
                Type type = new TypeToken<CardListEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // Only code "1" fills the pagers; "-1" shows the server message, "1011" asks the
                // user to log in again, and any other code changes nothing on screen.
                if (mData.getCode().equals("1")) {
                    if (mData.getData().getCardList() != null && mData.getData().getCardList().size() > 0) {
                        // The card count is substituted into the mem_card_num format, e.g. three
                        // cards put "3" into the text.
                        tvHaveCardCount.setText(String.format(getString(R.string.mem_card_num), String.valueOf(mData.getData().getCardList().size())));
                        linCardList.setVisibility(View.VISIBLE);
                        // A new adapter is built on each load, so all three listeners below are
                        // attached to it again.
                        mCardListAdapter = new VerticalPagerAdapter(getContext(), mData.getData().getCardList());
                        vpCardList.setAdapter(mCardListAdapter);
                        vpCardList.notifyDataSetChanged();
                        mCardListAdapter.setonSelectClickListener(new VerticalPagerAdapter.OnSelectClickListener() {
                            @Override
                            public void onSelectClick(View view, int id) {
                                // id is the tapped position in the card list; that card's id is
                                // sent with isDefault "1".
                                WeakHashMap<String, Object> params = new WeakHashMap<>();
                                params.put("cardId", mData.getData().getCardList().get(id).getCardId());
                                params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
                                params.put("isDefault", "1");
                                HttpHelper.RestClientPost(params, "set_default_card", getContext(), new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        Type type = new TypeToken<BaseEntity>() {
                                        }.getType();
                                        Gson gson = new Gson();
                                        BaseEntity result = gson.fromJson(response, type);
                                        // A null result or a code other than "1" leaves the screen
                                        // open, with a toast only when a result was parsed.
                                        if (result == null || !"1".equals(result.getCode())) {
                                            if (result != null) {
                                                BaseDelegate.showLongToast(result.getMessage());
                                            }
                                            return;
                                        }
                                        // On success, subscribers are told with an empty-bundle
                                        // CardSelectEvent before this screen closes.
                                        Bundle bundle = new Bundle();
                                        EventBus.getDefault().post(new CardSelectEvent(bundle));
                                        _mActivity.onBackPressed();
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
                        });
                        mCardListAdapter.setonBindClickListener(new VerticalPagerAdapter.OnBindClickListener() {
                            @Override
                            public void onBindClick(View view, int id) {
                                // Passes the tapped card's id, store name, type and number, plus
                                // true, to the bind screen.
                                getSupportDelegate().start(MemCardBindDelegate.create(mData.getData().getCardList().get(id).getCardId(),
                                        mData.getData().getCardList().get(id).getCardStoreName(), mData.getData().getCardList().get(id).getCardType(),
                                        mData.getData().getCardList().get(id).getCardNum(), true));
                            }
                        });
                        mCardListAdapter.setonCodeClickListener(new VerticalPagerAdapter.OnCodeClickListener() {
                            @Override
                            public void onCodeClick(View view, int id) {
                                // The QR screen opens the same way whichever card was tapped.
                                getSupportDelegate().start(new MemQrCodeDelegate());
                            }
                        });
                    } else {
                        // GONE removes the card section from the layout, while an empty store list
                        // below uses INVISIBLE, which keeps its space.
                        linCardList.setVisibility(View.GONE);
                    }

                    if (mData.getData().getStoreList() != null && mData.getData().getStoreList().size() > 0) {
                        linCanGetCardList.setVisibility(View.VISIBLE);
                        mGetCardListAdapter = new HorizontalPagerAdapter(getContext(), mData.getData().getStoreList());
                        vpCanGetCard.setAdapter(mGetCardListAdapter);
                        vpCanGetCard.notifyDataSetChanged();
                        mGetCardListAdapter.setonGetClickListener(new HorizontalPagerAdapter.OnGetClickListener() {
                            @Override
                            public void onGetClick(View view, int id) {
                                // Shown here; on success, initData shows it again and its own
                                // callbacks dismiss it.
                                mLoadingDialog.show();
                                WeakHashMap<String, Object> params = new WeakHashMap<>();
                                // The store's uuid is sent as storeId.
                                params.put("storeId", mData.getData().getStoreList().get(id).getUuid());
                                HttpHelper.RestClientPost(params, "get_member_card", getContext(), new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        Type type = new TypeToken<BaseEntity>() {
                                        }.getType();
                                        Gson gson = new Gson();
                                        BaseEntity result = gson.fromJson(response, type);
                                        // This reply is judged by status "10000", not by code;
                                        // both branches call initData so the lists match the
                                        // server, and only success posts CardSelectEvent.
                                        if (result.getStatus().equals("10000")) {
                                            Bundle bundle = new Bundle();
                                            EventBus.getDefault().post(new CardSelectEvent(bundle));
                                            initData();
                                        } else {
                                            initData();
                                            // initData has just shown the dialog again, so this
                                            // dismisses it while the reload is still running, then
                                            // the message is toasted.
                                            mLoadingDialog.dismiss();
                                            BaseDelegate.showLongToast(result.getMsg());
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
                                });
                            }
                        });
                    } else {
                        linCanGetCardList.setVisibility(View.INVISIBLE);
                    }
                } else if ("-1".equals(mData.getCode())) {
                    BaseDelegate.showLongToast(mData.getMessage());
                } else if ("1011".equals(mData.getCode())) {
                    // On code "1011" the re-login dialog is shown, and its callback backs out of
                    // this screen.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), MemCardListDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                            _mActivity.onBackPressed();
                        }
                    });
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
        });
    }

    /**
     * Runs on the main thread and reloads only when the event carries data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null && event.getData() != null) {
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the pair brackets the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
