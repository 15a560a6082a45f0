/*
 * Feeds WeChat's answers into WXEntryActivity the way the WeChat app would, and checks where each
 * one leads. answer builds the intent and starts the activity, code builds a successful sign-in
 * answer, and weChatOnLoginScreen taps the WeChat icon first so a sign-in is under way. The
 * sign-in tests follow the code to the token exchange at api.weixin.qq.com, the auth and user-info
 * calls, and then /login with loginType 4, or to the bind-phone screen when the backend has no
 * phone. The security test shows a binding being refused, and the share test opens a news page
 * first. answer is static so other tests can reuse it.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qgy.wxapi.WXEntryActivity;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.login.BindPhoneDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSecurityDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSettingDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsListDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * WeChat hands its answer to WXEntryActivity. A sign-in code is traded at api.weixin.qq.com
 * for the user's openid, which signs in at the app's backend, or, for an account with no phone,
 * leads to binding one; a share answer reaches the screen that shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J11WeChatEntryTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** WeChat's answer as the WeChat app hands it to the entry activity. */
    static WXEntryActivity answer(AppRun run, BaseResp resp) {
        Bundle answer = new Bundle();
        // The SDK answer writes its own fields into the bundle, and these become the intent's
        // extras for the activity to read back.
        resp.toBundle(answer);
        // The checksum extra is taken from the SDK helper given this same content, version and
        // package, so all four extras are built from matching values.
        String content = "weixin://sendresp?appid=";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(run.activity, WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
        // create() runs onCreate, where the answer is handled; the next line expects the activity
        // to have already finished itself.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertTrue(entry.isFinishing());
        return entry;
    }

    static SendAuth.Resp code(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK together with a code is the success answer the sign-in path expects.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return resp;
    }

    /** "我的" > 登录 > the WeChat icon (the stand-in has no WeChat app: only its toast). */
    private void weChatOnLoginScreen() {
        run.mine();
        run.click(R.id.tv_login);
        run.waitFor(LoginDelegate.class, 3000);
        run.click(R.id.iv_wx);
    }

    @Test
    public void codeSignsIn() throws Exception {
        run = AppRun.start("j11-wx");
        weChatOnLoginScreen();
        answer(run, code("wxcode-1"));
        // 2500 ms lets the WeChat calls and then the backend login run one after another.
        run.idle(2500);
        StandInServer.Request token = run.request("oauth2/access_token");
        // The code is exchanged at WeChat's host, not at the app's backend.
        assertEquals("api.weixin.qq.com", token.host);
        assertEquals("wxcode-1", token.query.get("code"));
        assertEquals("authorization_code", token.query.get("grant_type"));
        assertEquals("oid-9", run.request("sns/auth").query.get("openid"));
        assertEquals("at-9", run.request("sns/userinfo").query.get("access_token"));
        StandInServer.Request login = run.request("/login");
        assertEquals("oid-9", login.form.get("userName"));
        // The openid is sent as the user name, with loginType 4 for a WeChat sign-in.
        assertEquals("4", login.form.get("loginType"));

        run.waitFor(EcBottomDelegate.class, 3000);
        assertEquals(1, AtmosPreference.getCustomIntPre("login_state"));
        assertEquals("tk-9", AtmosPreference.getCustomStringPre("token"));
        assertEquals("oid-9", AtmosPreference.getCustomStringPre("user_wx_uuid"));
        // The phone is saved from the backend's login answer, since none was typed.
        assertEquals("13700137000", AtmosPreference.getCustomStringPre("login_user_phone"));
    }

    /** The backend knows no phone for this WeChat user (3001): the phone is bound, then the user is in. */
    @Test
    public void accountWithoutPhoneBindsOne() throws Exception {
        run = AppRun.start("j11-wxbind");
        weChatOnLoginScreen();
        answer(run, code("wxcode-2"));
        run.idle(2500);
        run.request("/login");
        // The bind screen only appears after the /login answer has been handled, which is why the
        // wait is longer.
        BindPhoneDelegate bind = run.waitFor(BindPhoneDelegate.class, 5000);

        ((EditText) bind.getView().findViewById(R.id.et_phone)).setText("13700137000");
        run.click(R.id.btn_get_code);
        run.idle(1000);
        // Type 5 is the bind kind of phone check, sent along with the code request for the typed
        // phone.
        assertEquals("5", run.request("phone_verification").form.get("type"));
        assertEquals("13700137000", run.request("verification_code_new").form.get("phoneNum"));
        ((EditText) bind.getView().findViewById(R.id.et_code)).setText("123456");
        run.click(R.id.btn_confirm_bind);
        run.idle(1500);
        assertEquals("123456", run.request("/verification").form.get("code"));
        StandInServer.Request bound = run.request("bind_third_account");
        // The bind carries the WeChat openid, accountType 4, and the nickname and picture taken
        // from the user-info answer.
        assertEquals("oid-9", bound.form.get("account"));
        assertEquals("4", bound.form.get("accountType"));
        assertEquals("小微", bound.form.get("nickName"));
        assertEquals("http://img.example/h.png", bound.form.get("headUrl"));

        run.waitFor(EcBottomDelegate.class, 3000);
        assertEquals(1, AtmosPreference.getCustomIntPre("login_state"));
        assertEquals("13700137000", AtmosPreference.getCustomStringPre("login_user_phone"));
    }

    /** Binding WeChat in account security: a WeChat account the backend refuses shows its message; no sign-in. */
    @Test
    public void bindingRefusedWeChatShowsWhy() throws Exception {
        // The app starts signed in, so the account security screen can be reached from settings.
        J12ProfileEditTest.signedIn();
        run = AppRun.start("j11-wxbind");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.lin_account_security);
        run.waitFor(AccountSecurityDelegate.class, 3000);
        run.click(R.id.lin_wecheat);
        answer(run, code("wxcode-3"));
        run.idle(2500);
        // From account security the openid goes to third_account_verification with type 4, not to
        // /login.
        StandInServer.Request check = run.request("third_account_verification");
        assertEquals("oid-9", check.form.get("uuid"));
        assertEquals("4", check.form.get("type"));
        run.idle(500);
        assertEquals("该微信已绑定其他账号", ShadowToast.getTextOfLatestToast());
        assertTrue(run.server.requests().stream().noneMatch(r -> r.path.endsWith("/login")));
        // After the refusal the user stays on account security, and no sign-in was sent.
        assertTrue(run.top() instanceof AccountSecurityDelegate);
    }

    /** A news page shared to WeChat: WeChat's answer comes back to the news page as a toast. */
    @Test
    public void shareAnswerReachesTheNewsPage() throws Exception {
        // The token is stored before AppRun.start, so the app starts with it already set.
        AtmosPreference.addCustomAppProfile("token", "t-1");
        run = AppRun.start("j36");
        run.click(R.id.lin_more_news);
        NewsListDelegate list = run.waitFor(NewsListDelegate.class, 5000);
        run.idle(500);
        RecyclerView rlv = list.getView().findViewById(R.id.rlv_news_list);
        // Measuring and laying out the list by hand creates its view holders, so the holder at
        // position 0 can be found and clicked.
        rlv.measure(0, 0);
        rlv.layout(0, 0, 720, 1280);
        rlv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        run.waitFor(NewsDetailDelegate.class, 5000);
        run.idle(500);

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // A share answer carries no code; its errCode alone decides the toast shown on the news
        // page.
        answer(run, shared);
        run.idle(300);
        assertEquals(run.activity.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        // ERR_USER_CANCEL gives the cancel text, so the two answers produce two different
        // messages.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(run, cancelled);
        run.idle(300);
        assertEquals(run.activity.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
        // Both answers leave the news detail page on top.
        assertTrue(run.top() instanceof NewsDetailDelegate);
    }
}
