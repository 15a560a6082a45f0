/*
 * Hosts the launcher delegate and, once it reports finishing, starts the bottom-tab delegate with
 * values read from the launching link's query string. initShareData fills the share fields from
 * getIntent, and onNewIntent swaps in the new intent so later parses see the new link. onResume
 * reparses the link and posts a grouping jump event once per intent when collageNo is set. Results
 * from other activities become EventBus events chosen by request code, and regaining window focus
 * with clipboard text posts a back-to-app event.
 */
package com.cyvonor.qgy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.cyvonor.qigyou.activities.ProxyActivity;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.util.AndroidBug5497Workaround;
import com.cyvonor.qigyou.ec.launcher.LauncherDelegate;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.event.JumpToGroupingEvent;
import com.cyvonor.qigyou.event.BackAppEvent;
import com.cyvonor.qigyou.event.CardBindEvent;
import com.cyvonor.qigyou.event.CardCoinsEvent;
import com.cyvonor.qigyou.event.CardGetEvent;
import com.cyvonor.qigyou.event.CardQrCodeEvent;
import com.cyvonor.qigyou.event.CardTicketsEvent;
import com.cyvonor.qigyou.event.CorpPicEvent;
import com.cyvonor.qigyou.event.QQLoginEvent;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.ui.launcher.ILauncherListener;
import com.cyvonor.qigyou.ui.launcher.OnLauncherFinishTag;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.yalantis.ucrop.UCrop;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class MainActivity extends ProxyActivity implements ILauncherListener {
    private static final int REQ_CODE_TAKE_PHOTO = 17;
    HashMap<String, String> payResultCode = new HashMap<>();
    /**
     * Null until a link supplies the matching pair; initShareData sets them and onLauncherFinish
     * passes them on.
     */
    private String statusId, goodsId, teamNum, matchNum, userId, collageNo;
    /** Intent whose collageNo has already been posted. */
    private Intent collagePostedIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //运行后去掉窗体标题栏
        setTheme(R.style.AppActivityTheme);  //或者在androidmanifest进行设置
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        Atmos.getConfigurator().withActivity(this);
        StatusBarCompat.translucentStatusBar(this, true); // 透明状态栏

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        initShareData();

        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Splits the query on "&" and then "=", taking the text after the first "=". For example
     * "statusId=3&goodsId=88" gives statusId "3" and goodsId "88". Keys match with contains, so
     * the earlier branch wins for a name containing several keys. A pair with no value after "="
     * gives an empty string.
     */
    private void initShareData() {  //分享
        // Without link data the fields keep their earlier values, except collageNo, which onResume
        // clears.
        if (getIntent().getData() != null) {
            String appid = "";
            String query = getIntent().getData().getQuery();
            Uri  uri = getIntent().getData();
            System.out.println("================="+"=>data:"+uri.toString());
            if (!TextUtils.isEmpty(query)){
                String[] pairs = query.split("&");
                for (String s : pairs) {
                    // For example, oldgoodsId=7 still sets goodsId to 7, because the name only has
                    // to contain the key.
                    if (s.contains("appid")){
                        appid = queryValue(s);
                    } else if (s.contains("statusId")) {
                        statusId = queryValue(s);
                    } else if (s.contains("goodsId")) {
                        goodsId = queryValue(s);
                    } else if (s.contains("teamNum")) {
                        teamNum = queryValue(s);
                    } else if (s.contains("matchNum")) {
                        matchNum = queryValue(s);
                    } else if (s.contains("userId")) {
                        userId = queryValue(s);
                    } else if (s.contains("collageNo")) {
                        collageNo = queryValue(s);
                    }
                }
            }
        }
    }

    /**
     * String.split drops trailing empty parts, so "goodsId=" gives a one-element array. With
     * several "=" only the part between the first and second is returned; for example "userId=a=b"
     * gives "a".
     */
    private static String queryValue(String pair) {
        String[] kv = pair.split("=");
        return kv.length > 1 ? kv[1] : "";
    }

    @Override
    public AtmosDelegate setRootDelegate() {
        return new LauncherDelegate();//启动画面
    }

    /**
     * SIGNED passes all six link fields. IMAGE_CLICK passes only statusId and goodsId, plus the
     * link id and type from the launcher. Any other tag starts nothing.
     */
    @Override
    public void onLauncherFinish(OnLauncherFinishTag tag, String linguid, String linktype) {
        if (tag.equals(OnLauncherFinishTag.SIGNED)) {
            getSupportDelegate().start(EcBottomDelegate.createNew(statusId,goodsId,teamNum,matchNum,userId,collageNo));
        } else if (tag.equals(OnLauncherFinishTag.IMAGE_CLICK)) { //启动图点击链接跳转
            getSupportDelegate().start(EcBottomDelegate.create(statusId,goodsId,linguid, linktype));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing data returns without a toast; a result other than success, fail or cancel shows
        // a toast with an empty message.
        if (requestCode == 10) {//云闪付支付结果
            if (data == null) {
                return;
            }
            Bundle bd = data.getExtras();
            String pay_result = bd.getString("pay_result");
            String message;
            if (pay_result.equalsIgnoreCase("success")) {
                message = "云闪付支付成功";
            } else if (pay_result.equalsIgnoreCase("fail")) {
                message = "云闪付支付失败！";
            } else if (pay_result.equalsIgnoreCase("cancel")) {
                message = "用户取消了云闪付支付";
            } else {
                message = "";
            }
            Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
        }else if(requestCode == UCrop.REQUEST_CROP){
            EventBus.getDefault().post(new CorpPicEvent(requestCode, resultCode, data));

        }else if(requestCode == 1000){
            // Missing data or extras fall back to an empty Bundle in which every flag reads false,
            // so the final branch posts CardBindEvent with that empty bundle.
            Bundle extras = new Bundle();
            if(data!=null && data.getExtras()!=null) {
                extras = data.getExtras();
            }

            // The flags are tested in this order and the first true one wins. card_get with
            // card_select posts CardBindEvent(null); card_get alone posts CardGetEvent with the
            // extras.
            if(extras.getBoolean("card_get")){
                if(extras.getBoolean("card_select")){
                    EventBus.getDefault().post(new CardBindEvent(null));
                }else{
                    EventBus.getDefault().post(new CardGetEvent(extras));
                }
            }else if(extras.getBoolean("qr_code")){
                EventBus.getDefault().post(new CardQrCodeEvent(null));
            }else if (extras.getBoolean("card_coins")) {
                EventBus.getDefault().post(new CardCoinsEvent(extras));
            } else if (extras.getBoolean("card_tickets")) {
                EventBus.getDefault().post(new CardTicketsEvent(extras));
            }else{
                if(extras!=null){
                    EventBus.getDefault().post(new CardBindEvent(extras));
                }else{
                    EventBus.getDefault().post(new CardBindEvent(null));
                }
            }

        }else if( (requestCode == 11101) || (requestCode == 10102)){
            //QQ登录回调
            EventBus.getDefault().post(new QQLoginEvent(requestCode, resultCode, data));
        }else if((requestCode == 10103)||(requestCode == 10104)){
            //QQ分享回调
            EventBus.getDefault().post(new QQShareEvent(requestCode, resultCode, data));
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes the next initShareData in onResume parse the new link. The
        // new intent is also a different object, so a collageNo it carries is posted again.
        setIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Posts only when the can_clip preference is on, the clipboard holds text and the window
        // is gaining focus; any exception from posting is swallowed.
        if (AtmosPreference.getCustomBooleanPre("can_clip") && StringUtil.isNotEmpty(StringUtil.getClipboard(this))) {
            if (hasFocus){
                try{
                    Bundle bd = new Bundle();
                    bd.putString("tag","1"); //出发点为第一处
                    EventBus.getDefault().post(new BackAppEvent(bd));
                }catch (Exception e){

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. collageNo is posted only once for each intent.
        initShareData();  //分享
        //链接带有拼团号时通知跳转拼团
        if (StringUtil.isNotEmpty(collageNo) && getIntent() != collagePostedIntent) {
            Bundle bd = new Bundle();
            bd.putString("collageNo",collageNo);
            EventBus.getDefault().post(new JumpToGroupingEvent(bd));
            // The intent object is stored and compared by reference above. A later resume that
            // reparses the same link, such as returning from another screen, therefore does not
            // post collageNo=9 a second time.
            collagePostedIntent = getIntent();
        }
        // Clearing after the check leaves collageNo empty between resumes; the next resume refills
        // it from the current intent.
        collageNo="";

    }
}
