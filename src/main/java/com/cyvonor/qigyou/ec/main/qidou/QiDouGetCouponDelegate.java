/*
 * Shows the user's points balance above two tabs, a coupon list and a card list, held in a
 * ViewPager and linked to a SmartTabLayout. On bind, a logged-in user sees the balance cached
 * under integral_conut; a guest sees a login link instead. After a LoginEvent carrying data, the
 * balance is fetched from personal_center, shown, and written back to that preference. The
 * delegate listens for that event on the main thread from onStart until onDestroy.
 */
package com.cyvonor.qigyou.ec.main.qidou;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：积分兑换优惠券
 */
public class QiDouGetCouponDelegate extends AtmosDelegate {
    @BindView(R2.id.tv_qd_num)
    AppCompatTextView tvQdNum;
    @BindView(R2.id.tl_types)
    SmartTabLayout tlTypes;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    @BindView(R2.id.tv_login)
    AppCompatTextView tvLogin;

    /**
     * Tab titles, in the same order as the fragments added in initViewPage.
     */
    String[] titles = new String[]{"优惠券", "专享卡"};

    @OnClick(R2.id.tv_login)
    void onLogin() {
        getSupportDelegate().start(new LoginDelegate());
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_qd_get_coupon;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        initPersonQdData();
        initViewPage();
    }

    private void initPersonQdData() {
        // Reads only the cached count and sends no request, so the number shown is whatever was
        // last stored.
        if (LoginManager.getLoginStatus()) {
            tvQdNum.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            tvQdNum.setText(String.valueOf(AtmosPreference.getCustomIntPre("integral_conut")));
        } else {
            tvQdNum.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    private void initViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        QiDouGetCouponListDelegate listDelegate = new QiDouGetCouponListDelegate();
        QiDouGetCardListDelegate cardListDelegate = new QiDouGetCardListDelegate();
        fragments.add(listDelegate);
        fragments.add(cardListDelegate);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpContent.setAdapter(adapter);
        // With two pages, a limit of 3 keeps both child lists alive, so switching tabs does not
        // rebuild them or repeat their first refresh.
        vpContent.setOffscreenPageLimit(3);
        tlTypes.setViewPager(vpContent);
    }

    /**
     * Reached only from onLoginEvent. Success here is code "1". Each entry of type 1 carries the
     * balance, which is shown and stored under integral_conut after conversion by
     * StringUtil.IntegerValueOf with default 0. Errors and failures are ignored and leave the
     * shown value unchanged.
     */
    private void initPersonalData() {
        if (LoginManager.getLoginStatus()) {
            HttpHelper.RestClientPost(null, "personal_center", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type entityType = new TypeToken<PersonCenterEntity>() {
                    }.getType();
                    PersonCenterEntity personCenterEntity = new Gson().fromJson(response, entityType);

                    if ("1".equals(personCenterEntity.getCode())) {
                        List<PersonCenterEntity.PersonalCenterData> data = personCenterEntity.getData();
                        for (PersonCenterEntity.PersonalCenterData centerData : data) {
                            if (centerData.getType() == 1) {
                                String value = "";
                                if (centerData.getValue() == 0) {
                                    value = "0";
                                } else {
                                    value = centerData.getValue() + "";
                                }
                                tvQdNum.setVisibility(View.VISIBLE);
                                tvLogin.setVisibility(View.GONE);
                                tvQdNum.setText(value);
                                AtmosPreference.addCustomIntPre("integral_conut", StringUtil.IntegerValueOf(value, 0));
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
        } else {
            tvQdNum.setText("--");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Events without data are ignored.
        if (event != null && event.getData() != null) {
            initPersonalData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册eventBus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // onStart can run many times on one instance. The check avoids a second registration,
            // which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the onStart registration, so the bus holds no reference to
        // this delegate after it is destroyed.
        super.onDestroy();
        //取消eventBus注册
        EventBus.getDefault().unregister(this);
    }
}
