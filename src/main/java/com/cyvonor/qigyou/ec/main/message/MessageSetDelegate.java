/*
 * Settings screen for message notifications. It shows whether system notifications are enabled,
 * stores four on/off switches as boolean preferences under the keys "banner", "sound", "vibration"
 * and "disturb", and offers a confirm dialog that clears notices on the server. onBindView must
 * create mManagerCompat before initStatu, and onResume and openMessage read it too. The switches
 * are filled from the same preference keys that their click handlers write, so a value set here
 * shows again on the next visit. After the server delete succeeds, local notifications and stored
 * messages are cleared and two refresh events tell other screens to reload.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.event.MessageHomeRefreshEvent;
import com.cyvonor.qigyou.event.MessageRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.greenrobot.eventbus.EventBus;

public class MessageSetDelegate extends AtmosDelegate {
    @BindView(R2.id.tv_open_message)
    TextView tvOpenMessage;
    @BindView(R2.id.sc_banner_remind)
    SwitchCompat bannerSwitch;
    @BindView(R2.id.sc_voice_remind)
    SwitchCompat voiceSwitch;
    @BindView(R2.id.sc_vibration_remind)
    SwitchCompat vibrationSwitch;
    @BindView(R2.id.sc_lunch_disturb)
    SwitchCompat disturbSwitch;
    @BindView(R2.id.tv_clear_message)
    TextView tvClearMessage;
    /**
     * Set in onBindView. onResume, openMessage and initStatu call it without a null check, so they
     * rely on onBindView having run first.
     */
    private NotificationManagerCompat mManagerCompat;

    @OnClick(R2.id.lin_message_receive_setting)
    void openMessageSetting() {
        getSupportDelegate().start(new MessageReceiveSettingDelegate());
    }

    @OnClick(R2.id.tv_clear_message)
    void clearMessage() {
        showDeleteMessageTips();
    }

    /**
     * The click has already toggled the switch, so isChecked gives the new state. For example,
     * tapping a switch that was off reads true and stores true under "disturb", which onBindView
     * reads back to restore the switch.
     */
    @OnClick(R2.id.sc_lunch_disturb)
    void disturbSwitch() {
        if (disturbSwitch.isChecked()) {
            AtmosPreference.addCustomBooleanPre("disturb", true);
        } else {
            AtmosPreference.addCustomBooleanPre("disturb", false);
        }
    }

    @OnClick(R2.id.sc_banner_remind)
    void bannerRemind() {
        if (bannerSwitch.isChecked()) {
            AtmosPreference.addCustomBooleanPre("banner", true);
        } else {
            AtmosPreference.addCustomBooleanPre("banner", false);
        }
    }

    @OnClick(R2.id.sc_voice_remind)
    void voiceRemind() {
        if (voiceSwitch.isChecked()) {
            AtmosPreference.addCustomBooleanPre("sound", true);
        } else {
            AtmosPreference.addCustomBooleanPre("sound", false);
        }
    }

    @OnClick(R2.id.sc_vibration_remind)
    void VibrationRemind() {
        if (vibrationSwitch.isChecked()) {
            AtmosPreference.addCustomBooleanPre("vibration", true);
        } else {
            AtmosPreference.addCustomBooleanPre("vibration", false);
        }
    }

    @OnClick(R2.id.iv_back)
    void back() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_message_set;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mManagerCompat = NotificationManagerCompat.from(getContext());
        initStatu();
        // The four branches together check each switch exactly when its own preference reads true.
        // For example, vibration true and sound false checks vibrationSwitch and unchecks
        // voiceSwitch.
        if (AtmosPreference.getCustomTrueBooleanPre("vibration") && AtmosPreference.getCustomTrueBooleanPre("sound")) {
            vibrationSwitch.setChecked(true);
            voiceSwitch.setChecked(true);
        } else if (AtmosPreference.getCustomTrueBooleanPre("vibration")) {
            vibrationSwitch.setChecked(true);
            voiceSwitch.setChecked(false);
        } else if (AtmosPreference.getCustomTrueBooleanPre("sound")) {
            voiceSwitch.setChecked(true);
            vibrationSwitch.setChecked(false);
        } else {
            vibrationSwitch.setChecked(false);
            voiceSwitch.setChecked(false);
        }
        if (AtmosPreference.getCustomTrueBooleanPre("banner")) {
            bannerSwitch.setChecked(true);
        } else {
            bannerSwitch.setChecked(false);
        }
        if (AtmosPreference.getCustomTrueBooleanPre("disturb")) {
            disturbSwitch.setChecked(true);
        } else {
            disturbSwitch.setChecked(false);
        }
    }

    private void showDeleteMessageTips() {
        // The dialog cannot be cancelled, so only the two buttons close it. Its content and width
        // are set on the window after show().
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_message_tips);
        // The width is 80% of the screen width, cast down to int; for example, a 1080 px screen
        // gives 864 px. The height wraps its content.
        window.setLayout((int) (0.8 * DimenUtil.getScreenWidth()), LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        AppCompatTextView sure_bt = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        AppCompatTextView cancel_bt = (AppCompatTextView) window.findViewById(R.id.tv_cancel);
        sure_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The request only starts here, and the dialog closes at once without waiting for
                // the result.
                deleteNotice();
                dialog.dismiss();
            }
        });

        cancel_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts a JSON body with a "noticeId" key. All local cleanup and the toast happen only in the
     * success callback. The error and failure callbacks do nothing, so on either one local
     * messages stay as they were and the user sees no message.
     */
    private void deleteNotice() {
        JSONObject object = new JSONObject();
        object.put("noticeId", "");
        HttpHelper.RestClientPostRaw(object, "/min/min-user/mobile/memberNotice/deleteNotice", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // On success, clears shown push notifications, removes every row from the local
                // message table (not only the current user's), then posts both refresh events so
                // message lists and home badges reload.
                JPushInterface.clearAllNotifications(getContext());
                DatabaseManager.getInstance().getMessageDao().deleteAll();
                EventBus.getDefault().post(new MessageRefreshEvent(new Bundle()));
                EventBus.getDefault().post(new MessageHomeRefreshEvent(new Bundle()));
                BaseDelegate.showLongToast("通知已清除");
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
    public void onResume() {
        // Checks again on each resume so the label is correct when the user returns from the
        // system notification settings.
        super.onResume();
        if (mManagerCompat.areNotificationsEnabled()) {
            tvOpenMessage.setText("已开启");
        } else {
            tvOpenMessage.setText("未开启");
        }
    }

    @OnClick(R2.id.tv_open_message)
    void openMessage() {
        // Both branches open the app's notification settings. They differ only in the status text
        // set before leaving, which onResume updates on return.
        if (mManagerCompat.areNotificationsEnabled()) {
            tvOpenMessage.setText("已开启");
            JPushInterface.goToAppNotificationSettings(getContext());
        } else {
            tvOpenMessage.setText("未开启");
            JPushInterface.goToAppNotificationSettings(getContext());
        }
    }

    /**
     * Runs on every onBindView. When notifications are off, it sends the user straight to the
     * notification settings as well as setting the label.
     */
    private void initStatu() {
        if (mManagerCompat.areNotificationsEnabled()) {
            tvOpenMessage.setText("已开启");
        } else {
            tvOpenMessage.setText("未开启");
            JPushInterface.goToAppNotificationSettings(getContext());
        }
    }
}
