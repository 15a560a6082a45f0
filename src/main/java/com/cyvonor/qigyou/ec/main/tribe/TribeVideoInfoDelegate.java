/*
 * Shows a tribe description, passed in as HTML text, in a single text view.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;

/**
 * 部落信息页面
 */
public class TribeVideoInfoDelegate extends AtmosDelegate {
    private String mDesc;
    @BindView(R2.id.tv_info)
    AppCompatTextView tvTribeInfo;

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_video_info;
    }

    /**
     * Stores desc in the arguments under "topic_desc", so the text survives recreation; onCreate
     * reads it back into mDesc.
     */
    public static TribeVideoInfoDelegate create(String desc) {
        Bundle bundle = new Bundle();
        bundle.putString("topic_desc", desc);
        TribeVideoInfoDelegate delegate = new TribeVideoInfoDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // If no arguments were set, mDesc stays null.
            mDesc=bundle.getString("topic_desc");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Html.fromHtml turns the tags in mDesc into styled text before it is shown.
        tvTribeInfo.setText(Html.fromHtml(mDesc));
    }
}
