/*
 * Shows the status of a pending account deletion and lets the user withdraw it. When the view is
 * bound, it posts an empty JSON body to the query endpoint, fills the start and end time views
 * from the returned record, and stores in mCanCancel whether withdrawal is allowed. The cancel
 * click reads that flag, so a tap before the query succeeds does nothing. A successful cancel and
 * the back button both post a MimeEditRefreshEvent and pop back to AccountSecurityDelegate.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.mime.DelMemberRecordEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.event.MimeEditRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号注销状态页面
 *
 */

public class AccountCloseStatusDelegate extends AtmosDelegate {

    @BindView(R.id.tv_start_time)
    AppCompatTextView tvStartTime;
    @BindView(R.id.tv_end_time)
    AppCompatTextView tvEndTime;
    @BindView(R.id.tv_cancel_close)
    AppCompatTextView tvCancelClose;
    /**
     * Stays false until a query response with header code 0 sets it from the record's canCancel
     * value; onCancel sends nothing while it is false.
     */
    private boolean mCanCancel;

    @Override
    public Object setLayout() {
        return R.layout.delegate_account_close_status;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The deletion record is requested again each time the view is bound, so the times and the
        // cancel permission reflect the server's current state.
        initDelMemInfo();
    }

    @OnClick(R.id.tv_cancel_close)
    void onCancel() {
        // A false flag covers both a record that forbids withdrawal and a query that has not
        // returned yet or did not succeed.
        if (mCanCancel) {
            //请求取消注销
            HttpHelper.RestClientPostRaw(new JSONObject(), "/min/min-user/mobile/cancelDelMember",
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            Type type = new TypeToken<BaseOrderEntity>() {
                            }.getType();
                            final BaseOrderEntity user = new Gson().fromJson(response, type);
                            // Only header code 0 counts as success; any other code gives no toast
                            // and leaves the user on this page.
                            if (user.getHeader().getCode() == 0) {
                                BaseDelegate.showLongToast("取消注销成功");
                                // Posting the refresh event before popping notifies subscribers
                                // with an empty Bundle, the same way the back button does.
                                EventBus.getDefault().post(new MimeEditRefreshEvent(new Bundle()));
                                // Passing false pops only the pages above AccountSecurityDelegate
                                // and keeps that page itself on the stack.
                                getSupportDelegate().popTo(AccountSecurityDelegate.class,false);//回到账号安全页面
                            }
                        }
                    }, new IError() {
                        @Override
                        public void onError(final int code, final String msg) {

                        }
                    }, new IFailure() {
                        @Override
                        public void onFailure() {

                        }
                    });
        }
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        // The refresh event is sent even when nothing was cancelled, so leaving this page always
        // notifies subscribers.
        EventBus.getDefault().post(new MimeEditRefreshEvent(new Bundle()));
        getSupportDelegate().popTo(AccountSecurityDelegate.class,false);//回到账号安全页面
    }

    /**
     * 接口请求，初始化数据
     */
    private void initDelMemInfo() {
        //请求账号注销信息
        HttpHelper.RestClientPostRaw(new JSONObject(), "/min/min-user/mobile/queryDelMemberRecord",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<DelMemberRecordEntity>() {
                        }.getType();
                        final DelMemberRecordEntity user = new Gson().fromJson(response, type);
                        // A non-zero header code leaves the views empty and mCanCancel unchanged.
                        if (user.getHeader().getCode() == 0) {
                            //canCancel 为 true 时才可取消注销
                            mCanCancel = user.getBody().getMemberLogOffs().isCanCancel();
                            // The create and end times are shown exactly as the server returns
                            // them, with no local formatting.
                            tvStartTime.setText(user.getBody().getMemberLogOffs().getCreateTime());
                            tvEndTime.setText(user.getBody().getMemberLogOffs().getEndTime());
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(final int code, final String msg) {
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                });
    }
}
