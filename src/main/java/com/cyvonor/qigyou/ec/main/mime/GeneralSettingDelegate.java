/*
 * Settings page that shows the total cache size, clears cached files on request and opens
 * message-reminder settings. The size is read once when the view is bound; cleaning clears the
 * text without reading the size again.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.message.MessageSetDelegate;
import com.cyvonor.qigyou.manager.DataCleanManager;
import com.cyvonor.qigyou.util.log.AtmosLogger;

/**
 * describe： 常规设置
 */

public class GeneralSettingDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_cache_size)
    AppCompatTextView tvCacheSize = null;

    @OnClick(R2.id.iv_back)
    void OnBackClick(){
        _mActivity.onBackPressed();
    }


    @OnClick(R2.id.lin_clean_info)
    void CleanInfo(){
        // Passes the download, saved-image, image-cache, video-cache and tmp paths to
        // DataCleanManager.cleanAppData.
        DataCleanManager.cleanAppData(getContext(), FusionCode.SD_PATH + "qgy/download/apk",
                FusionCode.DOWNLOAD_SAVE_IMAGE_PATH,
                FusionCode.SAVE_PATH + "cache/images",
                FusionCode.SAVE_PATH + "cache/video",
                FusionCode.SAVE_PATH + "tmp");
        // The size text is blanked rather than recomputed after cleaning.
        tvCacheSize.setText(null);
        showLongToast(getString(R.string.clean_cache_success));
    }

    @OnClick(R2.id.lin_message_remind)
    void onMessageSetting(){
        getSupportDelegate().start(new MessageSetDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_general_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // Stays null if reading the size throws, and a null value leaves the text view empty.
        String cacheSize = null;
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AtmosLogger.d(cacheSize);
        tvCacheSize.setText(cacheSize);
    }
}
