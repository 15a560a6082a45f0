/*
 * Shows the daily sign-in screen. onBindView sets up the horizontal day list, then requests the
 * sign details and, for logged-in users, the points total. The sign_show_details reply is kept in
 * mData and drives the day-count image, the sign button, the advert banner, the day list, the
 * reward strip and the reward summary. The reward button and banner clicks read mData again later.
 * Pressing the sign button posts sign_sign_in, and on code "1" shows a success dialog and reloads
 * both requests. The loading dialog field is created in initData, so onSignNow relies on initData
 * having run first.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.entity.sign.SignDetailsEntity;
import com.cyvonor.qigyou.ec.entity.sign.SignSignInEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignAdapter;
import com.cyvonor.qigyou.ec.main.sign.adapter.SignRewardAdapter;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.ApkUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.SignBackEvent;
import com.cyvonor.qigyou.event.UpRewardRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.HolderCreator;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignDelegate extends AtmosDelegate {
    /**
     * Becomes true only when the banner has more than one image, and is passed to setCanLoop.
     */
    private boolean canLoop = false;
    private SignAdapter mAdapter;
    private SignRewardAdapter mSignRewardAdapter;
    /**
     * The last parsed sign_show_details reply. It stays null until the first reply arrives, which
     * is why onSignReward checks it before use.
     */
    private SignDetailsEntity mData;
    /**
     * Loading dialog that each initData call replaces and onSignNow reuses. Both show it before
     * their request and dismiss it on success, error and failure.
     */
    private Dialog dialog;

    @BindView(R2.id.tv_sign_now)
    AppCompatTextView tvSignNow = null;
    @BindView(R2.id.iv_sign_days)
    AppCompatImageView ivSignDays = null;
    @BindView(R2.id.tv_sign_all_days)
    AppCompatTextView tvSignAllDays = null;
    @BindView(R2.id.rlv_sign_info)
    RecyclerView rlvSignInfo = null;
    @BindView(R2.id.cb_banner)
    ConvenientBanner cbBanner = null;
    @BindView(R2.id.tv_my_points)
    AppCompatTextView tvMyPoints = null;
    @BindView(R2.id.rlv_reward)
    RecyclerView rlvReward = null;
    @BindView(R2.id.tv_sign_reward_text)
    AppCompatTextView tvSignRewardText = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        // Goes through the activity's back handling instead of popping this delegate directly.
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_sign_reward)
    void onSignReward() {
        // Ignores the tap while sign details have not arrived yet or the reply carried no data.
        if (mData == null || mData.getData() == null) {
            return;
        }
        showRewardDialog(mData.getData().getDataSign().getRewardAll());
    }

    @OnClick(R2.id.tv_sign_now)
    void onSignNow() {
        // Shows the loading dialog built by the most recent initData call.
        dialog.show();
        HttpHelper.RestClientPost(
                null,
                "sign_sign_in",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        dialog.dismiss();
                        Type type = new TypeToken<SignSignInEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        SignSignInEntity entity = gson.fromJson(response, type);
                        // Code "1" means the sign-in succeeded. Any other code only shows the
                        // server message as a toast.
                        if (entity.getCode().equals("1")) {
                            showDialog(entity.getMessage());
                            // 刷新
                            initData();
                            initPersonalData();
                        } else {
                            showLongToast(entity.getMessage());
                        }
                        // Whatever the code, the button is then disabled and given the signed
                        // background. Only the reload in initData also changes its text.
                        tvSignNow.setClickable(false);
                        tvSignNow.setBackgroundResource(R.mipmap.signed_btn_bg);
                        // Notifies other subscribers that rewards changed, with an empty bundle as
                        // payload.
                        EventBus.getDefault().post(new UpRewardRefreshEvent(new Bundle()));
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        showLongToast(msg);
                        dialog.dismiss();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The day list scrolls horizontally. Its adapter starts empty and receives data when sign
        // details arrive.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new SignAdapter(getContext());
        rlvSignInfo.setLayoutManager(manager);
        rlvSignInfo.setAdapter(mAdapter);

        // Views are prepared before the two requests whose callbacks write into them.
        initView();
        initData();
        initPersonalData();
    }

    private void initView() {

    }

    private void initPersonalData() {
        // The points request is sent only when the stored login_state is 1. Otherwise the points
        // view shows "--".
        if (AtmosPreference.getCustomIntPre("login_state") == 1) {
            HttpHelper.RestClientPost(
                    null,
                    "personal_center",
                    getContext(),
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            Type type = new TypeToken<PersonCenterEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            PersonCenterEntity entity = gson.fromJson(response, type);
                            if ("1".equals(entity.getCode())) {
                                try {
                                    // Only entries of type 1 are used. Their value becomes the
                                    // points text and is also stored as integral_conut.
                                    for (PersonCenterEntity.PersonalCenterData data : entity.getData()) {
                                        if (data.getType() == 1) {
                                            // Both branches give the decimal string of the value,
                                            // e.g. 250 becomes "250" and 0 becomes "0".
                                            // IntegerValueOf then parses that string back with 0
                                            // as the default.
                                            String str = "0";
                                            if (data.getValue() == 0) {
                                                str = "0";
                                            } else {
                                                str = data.getValue() + "";
                                            }
                                            tvMyPoints.setText(str);
                                            AtmosPreference.addCustomIntPre("integral_conut", StringUtil.IntegerValueOf(str, 0));
                                        }
                                    }
                                } catch (Exception e) {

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
        } else {
            tvMyPoints.setText("--");
        }
    }

    /**
     * Number of signed days in the current reply. initData resets it so that a reload does not add
     * to the previous count.
     */
    private int signDayCount = 0;

    private void initData() {
        // Collected by the success callback, one advert image URL per banner page.
        List<String> images = new ArrayList<>();
        signDayCount = 0;
        // A fresh loading dialog is created on every load and stored in the shared field.
        dialog = DialogUtil.createLoadingDialogUnShow(getContext());
        dialog.show();
        HttpHelper.RestClientPost(
                null,
                "sign_show_details",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        dialog.dismiss();
                        Type type = new TypeToken<SignDetailsEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, type);
                        if (mData.getCode().equals("1")) {
                            // 按钮状态
                            for (SignDetailsEntity.SignDisplayInfo signDisplayInfo : mData.getData().getDataSign().getSignDisplay()) {
                                if (signDisplayInfo.isSigned()) {
                                    signDayCount++;
                                }
                                // The image is updated after every day inside the loop, so after
                                // the loop it matches the total. For example, signed, signed,
                                // unsigned leaves sign_2. Counts above 7 keep sign_7, the last
                                // image set.
                                if (signDayCount == 0) {
                                    ivSignDays.setImageResource(R.mipmap.sign_0);
                                } else if (signDayCount == 1) {
                                    ivSignDays.setImageResource(R.mipmap.sign_1);
                                } else if (signDayCount == 2) {
                                    ivSignDays.setImageResource(R.mipmap.sign_2);
                                } else if (signDayCount == 3) {
                                    ivSignDays.setImageResource(R.mipmap.sign_3);
                                } else if (signDayCount == 4) {
                                    ivSignDays.setImageResource(R.mipmap.sign_4);
                                } else if (signDayCount == 5) {
                                    ivSignDays.setImageResource(R.mipmap.sign_5);
                                } else if (signDayCount == 6) {
                                    ivSignDays.setImageResource(R.mipmap.sign_6);
                                } else if (signDayCount == 7) {
                                    ivSignDays.setImageResource(R.mipmap.sign_7);
                                }
                                // Only today's entry decides the button: already signed disables
                                // it with the signed text, otherwise it is clickable with the
                                // sign-now text.
                                if (signDisplayInfo.isToday()) {
                                    if (signDisplayInfo.isSigned()) {
                                        tvSignNow.setClickable(false);
                                        tvSignNow.setBackgroundResource(R.mipmap.signed_btn_bg);
                                        tvSignNow.setText(getString(R.string.signed));
                                    } else {
                                        tvSignNow.setClickable(true);
                                        tvSignNow.setBackgroundResource(R.mipmap.un_sign_btn);
                                        tvSignNow.setText(getString(R.string.sign_now));
                                    }
                                }
                            }
                            for (SignDetailsEntity.InitialList initialList : mData.getData().getDataAdv().getInitialList()) {
                                images.add(initialList.getImageUrl());
                            }

                            if (images.size() > 1) {
                                canLoop = true;
                            } else {
                                canLoop = false;
                            }

                            // Pages turn every 3000 ms. Looping follows canLoop, so a single image
                            // does not cycle.
                            cbBanner
                                    .setPages(new HolderCreator(), images)
                                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                    .startTurning(3000)
                                    .setCanLoop(canLoop)
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // Each click looks up the tapped entry in mData's
                                            // advert list. Content type 3 opens its HTML page in a
                                            // web view, type 0 opens the integral detail by uuid,
                                            // and type 2 opens the news detail. Other types do
                                            // nothing.
                                            if (mData.getData().getDataAdv().getInitialList().get(position).getContentType() == 3) {
                                                String url = mData.getData().getDataAdv().getInitialList().get(position).getHtmlUrl();
                                                // Adds token, app=android and the device id to the
                                                // page URL, each joined with "&".
                                                url += ("&token=" + AtmosPreference.getCustomStringPre("token") + "&app=android&deviceid=" + ApkUtil.getDeviceId());
                                                getSupportDelegate().start(WebViewDelegate.create(url, "", false));
                                            } else if (mData.getData().getDataAdv().getInitialList().get(position).getContentType() == 0) {
                                                getSupportDelegate().start(IntegralDetailDelegate.create(mData.getData().getDataAdv().getInitialList().get(position).getUuid()));
                                            } else if (mData.getData().getDataAdv().getInitialList().get(position).getContentType() == 2) {
                                                getSupportDelegate().start(NewsDetailDelegate.create(mData.getData().getDataAdv().getInitialList().get(position).getUuid(), "", false));
                                            }
                                        }
                                    });

                            // The day list shows the same entries that were just counted.
                            mAdapter.setData(mData.getData().getDataSign().getSignDisplay());
                            mAdapter.notifyDataSetChanged();
                            initRewardInfo();
                            // The continuous-days figure comes from the server, not from
                            // signDayCount.
                            tvSignAllDays.setText(String.valueOf(mData.getData().getDataSign().getContinuous()));
                        } else if ("-1".equals(mData.getCode())) {
                            showLongToast(mData.getMessage());
                        } else if ("1011".equals(mData.getCode())) {
                            LoginManager.showAgainLoginDialog(getProxyActivity(), SignDelegate.this, new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    _mActivity.onBackPressed();
                                }
                            });
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        showLongToast(msg);
                        dialog.dismiss();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Rebuilds the reward strip on every reload from getRewardAll. The summary text uses entries 1
     * onward and skips entry 0. With four rewards, the format receives the day of entries 1 to 3,
     * then the days and reward of entries 1, 2 and 3: nine arguments in that order. With three
     * rewards it receives six arguments the same way. Any other size leaves the text as it was.
     */
    private void initRewardInfo() {
        mSignRewardAdapter = new SignRewardAdapter(getContext());
        mSignRewardAdapter.setData(mData.getData().getDataSign().getRewardAll());
        List<SignDetailsEntity.Reward> list = mData.getData().getDataSign().getRewardAll();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvReward.setLayoutManager(manager);
        rlvReward.setAdapter(mSignRewardAdapter);

        if (list.size() > 0) {
            if (list.size() == 4) {
                tvSignRewardText.setText(String.format(getString(R.string.sign_reward_info),
                        list.get(1).getDay(),
                        list.get(2).getDay(),
                        list.get(3).getDay(),
                        list.get(1).getDays(),
                        list.get(1).getReward(),
                        list.get(2).getDays(),
                        list.get(2).getReward(),
                        list.get(3).getDays(),
                        list.get(3).getReward()));
            } else if (list.size() == 3) {
                tvSignRewardText.setText(String.format(getString(R.string.sign_reward_info_3),
                        list.get(1).getDay(),
                        list.get(2).getDay(),
                        list.get(1).getDays(),
                        list.get(1).getReward(),
                        list.get(2).getDays(),
                        list.get(2).getReward()));
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so LoginEvents posted while this screen is stopped are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // Events without data are ignored. A login reloads only the sign details, not the points.
        if (loginEvent == null || loginEvent.getData() == null) {
            return;
        }
        initData();
    }

    /**
     * Uses its own local dialog, separate from the loading dialog field. Tapping the content area
     * or cancelling closes it.
     */
    private void showDialog(String msg) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign_success);
        // Width is 80% of the screen, e.g. 1080 px gives 864 px, and height wraps the content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat linearLayoutCompatContent = (LinearLayoutCompat) window.findViewById(R.id.lin_content);
        AppCompatTextView textView = (AppCompatTextView) window.findViewById(R.id.tv_sign_success_info);
        textView.setText(msg);

        linearLayoutCompatContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists all rewards vertically with the default layout manager, unlike the horizontal strip on
     * the screen. The cancel icon closes it.
     */
    private void showRewardDialog(List<SignDetailsEntity.Reward> list) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign_reward);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView ivCancel = (ImageView) window.findViewById(R.id.iv_cancel);
        RecyclerView rvReward = (RecyclerView) window.findViewById(R.id.rv_reward);

        SignRewardAdapter mSignRewardAdapter = new SignRewardAdapter(getContext());
        mSignRewardAdapter.setData(list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvReward.setLayoutManager(manager);
        rvReward.setAdapter(mSignRewardAdapter);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops this delegate, then posts a SignBackEvent. Returning true marks the back press as
        // handled.
        getSupportDelegate().pop();
        EventBus.getDefault().post(new SignBackEvent(new Bundle()));
        return true;
    }
}
