/*
 * Shows a rule text as HTML in a WebView, with an optional title. Both factories put the rule
 * under "rule", but only the two-argument one sets "title". onCreate reads both keys, and
 * onBindView fills only the values that are not empty, so the layout's own title stays when no
 * title was passed.
 */
package com.cyvonor.qigyou.ec.main.limitcoin;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.util.string.StringUtil;

/**
 * 套餐规则
 */

public class LimitCoinRuleDelegate extends AtmosDelegate {
    private String mRule =null;
    private String mTitle = null;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle = null;
    @BindView(R2.id.wv_rule)
    WebView wvRule = null;
    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_limit_coin_rule;
    }

    /**
     * The one-argument form leaves "title" unset, so mTitle is null and the layout title is kept.
     */
    public static LimitCoinRuleDelegate create(String rule) {
        Bundle bundle = new Bundle();
        bundle.putString("rule", rule);
        LimitCoinRuleDelegate delegate = new LimitCoinRuleDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * The keys "title" and "rule" must match those read in onCreate.
     */
    public static LimitCoinRuleDelegate create(String title,String rule) {
        Bundle bundle = new Bundle();
        bundle.putString("rule", rule);
        bundle.putString("title", title);
        LimitCoinRuleDelegate delegate = new LimitCoinRuleDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRule = bundle.getString("rule");
            mTitle = bundle.getString("title");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // An empty or absent title leaves whatever text the layout gives tv_title.
        if(StringUtil.isNotEmpty(mTitle)){
            tvTitle.setText(mTitle);
        }
        if(StringUtil.isNotEmpty(mRule)){
            // Wraps the rule in a font tag for a smaller size and loads it as UTF-8 HTML with a
            // null base URL and null history URL. An empty rule leaves the WebView blank.
            wvRule.loadDataWithBaseURL(null, "<font size='2px'>"+mRule +"</font>", "text/html", "UTF-8",null);
        }
    }
}
