/*
 * Help and customer-service page whose rows each open a contact channel or a web page. The QQ row
 * and the phone row start external pages through IntentUtils with the service number from
 * resources. Each question row opens WebViewDelegate on the same help index with a different page
 * query value, or on the rule or feedback page, with a title string and true as arguments.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.util.IntentUtils;

/**
 * describe： 帮助与客服
 */

public class HelpDelegate extends AtmosDelegate {


    @OnClick(R2.id.lin_service_qq)
    void onServiceQQ(){
        // Hands the support delegate to IntentUtils.startToQQPage.
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @OnClick(R2.id.lin_service_phone)
    void onServicePhone(){
        // Dials the number stored in the server_phone string resource.
        IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
    }

    @OnClick(R2.id.lin_more_qa)
    void onMoreQA(){
            // The help rows share one index page and differ only in the page query value, from 1
            // for payment to 6 for more questions.
            getSupportDelegate().start(WebViewDelegate.create("https://static.example/html/help/index.html#/problem?page=6",
                    getString(R.string.more_qa), true));
    }


    @OnClick(R2.id.lin_pay_qa)
    void onPayQa(){
            getSupportDelegate().start(WebViewDelegate.create("https://static.example/html/help/index.html#/problem?page=1",
                    getString(R.string.pay_qa), true));
    }

    @OnClick(R2.id.lin_coupon_qa)
    void onCouponQa(){
            getSupportDelegate().start(WebViewDelegate.create("https://static.example/html/help/index.html#/problem?page=2",
                    getString(R.string.coupon_qa), true));
    }

    @OnClick(R2.id.lin_activity_qa)
    void onActivityQa(){
            getSupportDelegate().start(WebViewDelegate.create("https://static.example/html/help/index.html#/problem?page=3",
                    getString(R.string.activity_qa), true));
    }

    @OnClick(R2.id.lin_point_qa)
    void onPointQa(){
            getSupportDelegate().start(WebViewDelegate.create("https://static.example/html/help/index.html#/problem?page=4",
                    getString(R.string.point_qa), true));
    }

    @OnClick(R2.id.lin_rule)
    void onRule(){
            // Opens the activity rule page rather than the help index.
            getSupportDelegate().start(WebViewDelegate.create("https://static.example/html/activity/rule.html",
                    getString(R.string.rule), true));
    }
    
    @OnClick(R2.id.lin_other_qa)
    void onOtherQa(){
            getSupportDelegate().start(WebViewDelegate.create("https://static.example/html/help/index.html#/problem?page=5",
                    getString(R.string.other_qa), true));
    }
    
    
    @OnClick(R2.id.iv_back)
    void onBack(){
        _mActivity.onBackPressed();
    }


    @OnClick(R2.id.lin_opinion_feedback)
    void opinionFeedback(){
        // The title here is a fixed literal, not a string resource like the other rows.
        getSupportDelegate().start(WebViewDelegate.create("https://forms.example/f/feedback",
                "意见反馈", true));
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_help;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the false call in onDestroy, so the status bar change lasts only while this
        // page exists.
        changeStatusBarTextImgColor(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
    }
}
