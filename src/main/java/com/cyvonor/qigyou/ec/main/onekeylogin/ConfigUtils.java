/*
 * Builds the look and behaviour of the one-key login authorization screen. It loads drawables for
 * the logo, the login button and the privacy checkbox, and creates two views in code: a close
 * button and a text link. All of these go into a ShanYanUIConfig.Builder together with fixed
 * offsets and sizes. Tapping either custom view finishes the authorization activity, and the text
 * link also starts LoginDelegate from the delegate passed in. Nothing is cached, so each call
 * builds fresh views and a fresh config object.
 */
package com.cyvonor.qigyou.ec.main.onekeylogin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.util.AbScreenUtils;

public class ConfigUtils {
    /**
     * mContext supplies resources and the dp-to-pixel conversion while the config is built.
     * delegate is only used later, when the user taps the text link, so it must still be able to
     * start fragments at that moment.
     */
    public static ShanYanUIConfig getCJSConfig(final Context mContext, final AtmosDelegate delegate) {

        // 自定义授权按钮
        Drawable mDrawable_nav_back = mContext.getResources().getDrawable(R.mipmap.login_face_2);
        // Used as the login button background through setLogBtnImgPath, and the white button text
        // is drawn on top of it.
        Drawable mDrawable_btn = mContext.getResources().getDrawable(R.drawable.sysdk_login_bg);
        // The two checkbox images are passed to the builder as the unchecked and checked states of
        // the privacy agreement box, which starts unchecked because of setPrivacyState(false).
        Drawable mDrawable_checkbox_false = mContext.getResources().getDrawable(R.mipmap.one_key_un_select);
        Drawable mDrawable_checkbox_true = mContext.getResources().getDrawable(R.mipmap.one_key_select);

        //代码创建控件
        TextView mTextview = new TextView(mContext);
        mTextview.setText("其他方式登录");
        mTextview.setTextColor(mContext.getResources().getColor(R.color.black));
        mTextview.setTextSize(13);
        RelativeLayout.LayoutParams UITextView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The top margin is 420 dp converted to pixels, which puts the link below the login
        // button's offset of 350 given to the builder.
        UITextView.setMargins(0, AbScreenUtils.dp2px(mContext, 420), 0, 0);
        UITextView.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTextview.setLayoutParams(UITextView);

        //代码创建控件
        Button mButton_close = new Button(mContext);
        // The background is looked up by resource name at runtime. If no drawable with that name
        // exists, getIdentifier returns 0 and the button gets no background image.
        mButton_close.setBackgroundResource(mContext.getResources().getIdentifier("close_black", "drawable", mContext.getPackageName()));
        RelativeLayout.LayoutParams UIButton2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The close button is fixed at 20 by 20 dp, sits 15 dp from the top, and together with
        // ALIGN_PARENT_RIGHT sits 20 dp in from the right edge.
        UIButton2.setMargins(0, AbScreenUtils.dp2px(mContext, 15), AbScreenUtils.dp2px(mContext, 20), 0);
        UIButton2.width = AbScreenUtils.dp2px(mContext, 20);
        UIButton2.height = AbScreenUtils.dp2px(mContext, 20);
        UIButton2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mButton_close.setLayoutParams(UIButton2);

        //创建标题下面的文字
        TextView mTextview_title = new TextView(mContext);
        mTextview_title.setText("使用该手机号登录");
        mTextview_title.setTextColor(mContext.getResources().getColor(R.color.black));
        mTextview_title.setTextSize(18);
        RelativeLayout.LayoutParams UITextView_title = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 20 dp left margin is applied alongside CENTER_HORIZONTAL, and the 170 dp top margin
        // places this text above the logo offset used in the builder.
        UITextView_title.setMargins(AbScreenUtils.dp2px(mContext, 20), AbScreenUtils.dp2px(mContext, 170), 0, 0);
        UITextView_title.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTextview_title.setLayoutParams(UITextView_title);

        // Unlike the margins of the custom views, these offsets and sizes are passed as plain
        // numbers without dp2px. The login button width is the screen width from AbScreenUtils
        // minus 40.
        ShanYanUIConfig config = new ShanYanUIConfig.Builder()
                //导航栏
                .setNavColor(Color.parseColor("#ffffff"))                       // 导航栏背景色
                .setNavText("")
                .setNavTextColor(0xff080808)
                .setAuthNavHidden(true)
                .setLogoImgPath(mDrawable_nav_back)
                .setLogoWidth(100)
                .setLogoHeight(100)
                .setLogoOffsetY(180)
                .setLogoHidden(false)

                //自定义手机号码样式
                .setNumberColor(mContext.getResources().getColor(R.color.black))
                .setNumFieldOffsetY(300)
                .setNumFieldWidth(110)
                .setNumberSize(18)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath(mDrawable_btn)
                .setLogBtnOffsetY(350)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(45)
                .setLogBtnWidth(AbScreenUtils.getScreenWidth(mContext, true) - 40)
                .setAppPrivacyOne("用户协议条款", "http://image.shop.example/appHtml/activity/rule.html")

                //隐私条款
                .setAppPrivacyColor(mContext.getResources().getColor(R.color.black), 0xff0085d0)
                .setPrivacyOffsetBottomY(30)
                //选择框未选中图片
                .setUncheckedImgPath(mDrawable_checkbox_false)
                .setCheckedImgPath(mDrawable_checkbox_true) //选择框选中图片
                .setPrivacyState(false)
                .setSloganTextColor(0xff999999)
                .setSloganOffsetBottomY(60)//标语距离底部的偏移量
                .addCustomView(mButton_close, true, false, new ShanYanCustomInterface() {
                    // Close handler: it only dismisses the authorization screen and does not start
                    // any other login flow.
                    @Override
                    public void onClick(Context context, View view) {
                        // Closes the authorization activity through the SDK singleton, and the
                        // user stays on whatever screen lay beneath it.
                        OneKeyLoginManager.getInstance().finishAuthActivity();

                    }
                }) //自定义右上角关闭
                //自定义切换其他登录按钮
                .addCustomView(mTextview, false, false, new ShanYanCustomInterface() {
                    // The authorization activity is finished first, then the regular login page is
                    // started, so the login page does not appear beneath the authorization screen.
                    @Override
                    public void onClick(Context context, View view) {
                        //其他手机登录
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        // Opens LoginDelegate on top of the caller's fragment stack with request
                        // code -1.
                        delegate.getSupportDelegate().startForResult(new LoginDelegate(), -1);
                    }
                })
                .build();

        return config;
    }
}
