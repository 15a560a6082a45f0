/*
 * Initializes an ad-mediation layer. init stores the context, key and listener in static fields
 * and fails at once on an emulator unless emulatorAdAllowed is set. Otherwise it logs the version
 * of each probed ad SDK that is on the classpath and asks the server for a platform list, falling
 * back to the copy cached under "init" plus the key. loadCachedConfigTask, posted to
 * SdkConfig.mainHandler, parses whatever JSON sits in initConfigJson, hands each entry to
 * initAdPlatform and reports through initSuccessTask or initFailedTask. Each SDK call is preceded
 * by a Class.forName probe, so an absent SDK is skipped instead of crashing, and the other static
 * methods apply personalization, privacy and device-id settings the same way.
 */
package cj.mobile;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cj.mobile.cache.CacheUtil;
import cj.mobile.flash.FlashAdapter;
import cj.mobile.flash.FlashInitTask;
import cj.mobile.listener.CJInitListener;
import cj.mobile.platform.BaiduAdHolder;
import cj.mobile.platform.BeiZiHelper;
import cj.mobile.platform.BeiZiInitTask;
import cj.mobile.platform.CsjAdHolder;
import cj.mobile.platform.GdtAdHolder;
import cj.mobile.platform.GdtInitTask;
import cj.mobile.platform.JdAdapter;
import cj.mobile.platform.JdInitTask;
import cj.mobile.platform.JjAdHolder;
import cj.mobile.platform.JjInitTask;
import cj.mobile.platform.KsAdHolder;
import cj.mobile.platform.OctopusAdapter;
import cj.mobile.platform.OctopusInitTask;
import cj.mobile.platform.PangleInitTask;
import cj.mobile.platform.QmAdHolder;
import cj.mobile.platform.QmInitTask;
import cj.mobile.platform.SigAdHolder;
import cj.mobile.platform.SigmobInitTask;
import cj.mobile.platform.TkAdHolder;
import cj.mobile.platform.TopOnInitTask;
import cj.mobile.platform.YmAdHolder;
import cj.mobile.platform.YmInitTask;
import cj.mobile.platform.YtAdHolder;
import cj.mobile.platform.YtInitTask;
import cj.mobile.util.AdReporter;
import cj.mobile.util.DensityUtil;
import cj.mobile.util.HttpCallback;
import cj.mobile.util.SdkConfig;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hailiang.advlib.api.AiClkAdManager;
import com.jajepay.views.JjSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.sigmob.windad.WindAds;
import com.wxcjym.views.YmConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJMobileAd {
   /**
    * appContext, appId and initConfigJson are shared between init, the HTTP callback and
    * loadCachedConfigTask, and hold the values of the latest init call, so a second init changes
    * what pending tasks from the first will read.
    */
   public static Context appContext;
   public static String appId;
   /**
    * A null or empty value means no config has been picked up yet; that test decides whether a
    * server response is parsed now or only cached.
    */
   public static String initConfigJson;
   /**
    * Always assigned just before initFailedTask is posted, because the task reads it only when it
    * runs.
    */
   public static String initErrorMessage;
   /**
    * Read by init, so emulatorShowAd has to be called before init to take effect.
    */
   public static boolean emulatorAdAllowed = false;
   public static CJInitListener initListener;
   /**
    * Both result tasks run on the main handler, so listener callbacks arrive on that thread; with
    * no listener the result is dropped.
    */
   public static Runnable initFailedTask = new Runnable() {
      @Override
      public void run() {
         if (CJMobileAd.initListener != null) {
            CJMobileAd.initListener.initFailed(CJMobileAd.initErrorMessage);
         }

      }
   };
   public static Runnable initSuccessTask = new Runnable() {
      @Override
      public void run() {
         if (CJMobileAd.initListener != null) {
            CJMobileAd.initListener.initSuccess();
         }

      }
   };
   /**
    * Reads initConfigJson when it runs, not when it is posted. Only "code" 1 counts as success:
    * the JSON is cached under "init" plus appId, each element of "data" goes to initAdPlatform,
    * then success is posted. For example {"code":1,"data":[{"plat":"csj-1","id":"x"}]} starts one
    * platform, whose code becomes "csj".
    */
   public static Runnable loadCachedConfigTask = new Runnable() {
      @Override
      public void run() {
         Context context = CJMobileAd.appContext;
         String key = CJMobileAd.appId;
         String json = CJMobileAd.initConfigJson;

         try {
            JSONObject config = new JSONObject(json);
            // optInt gives 0 for a missing or non-numeric code, so such a response takes the
            // failure branch and reports its "message" field.
            if (config.optInt("code") == 1) {
               CJMobileAd.initConfigJson = json;
               CacheUtil.put(context, "init" + key, json);
               JSONArray platforms = config.optJSONArray("data");

               // A missing "data" array is null, which the loop treats as zero entries, so success
               // is still posted with no platform started.
               for (int index = 0; platforms != null && index < platforms.length(); ++index) {
                  CJMobileAd.initAdPlatform(context, platforms.optJSONObject(index));
               }

               SdkConfig.mainHandler.post(CJMobileAd.initSuccessTask);
            } else {
               CJMobileAd.initErrorMessage = config.optString("message");
               SdkConfig.mainHandler.post(CJMobileAd.initFailedTask);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            // The raw text that failed to parse is appended to the message passed to initFailed.
            CJMobileAd.initErrorMessage = "数据解析失败：" + json;
            SdkConfig.mainHandler.post(CJMobileAd.initFailedTask);
         }

      }
   };

   /**
    * optString returns "" rather than null for a missing key, so the empty test is what actually
    * skips an entry without an id. Each known code first probes its SDK class; if it is found, the
    * adapter's init task starts (most on a new thread) and the matching SdkConfig flag is set,
    * otherwise the flag is left as it was. Some catches return and others fall through to break,
    * but nothing follows the switch, so both end the call.
    */
   public static void initAdPlatform(Context context, JSONObject platformConfig) {
      String platform = platformConfig.optString("plat");
      String id = platformConfig.optString("id");
      String value = platformConfig.optString("value");
      if (id != null && !id.equals("")) {
         // strip suffix such as "csj-1"
         if (platform.indexOf("-") > 0) {
            platform = platform.substring(0, platform.indexOf("-"));
         }

         // A code with a leading dash such as "-x" keeps it, because indexOf must be above 0, and
         // so lands in default like any unknown code.
         switch (platform) {
         case "as":
            try {
               Class.forName("com.beizi.fusion.BeiZis");
               BeiZiHelper beiZiHelper = new BeiZiHelper();
               (new Thread(new BeiZiInitTask(beiZiHelper, id, context))).start();
               SdkConfig.beiziEnabled = true;
               // The cache key uses SdkConfig.appId, which init has already set before any config
               // is parsed.
               CacheUtil.put(context, "init-beizi-" + SdkConfig.appId, id);
            } catch (Exception e) {
            }
            break;
         case "bd":
            try {
               Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
               (new BaiduAdHolder()).init(context, id);
               SdkConfig.baiduEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         case "gm":
            try {
               Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
               SdkConfig.ttEnabled = true;
               CsjAdHolder csjAdHolder = new CsjAdHolder();
               // pangleAppId is stored before the task starts; "gm" sets both ttEnabled and
               // pangleEnabled, while "csj" below chooses between them.
               SdkConfig.pangleAppId = id;
               (new Thread(new PangleInitTask(csjAdHolder, context, id))).start();
               SdkConfig.pangleEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         case "jd":
            try {
               Class.forName("com.jd.ad.sdk.bl.initsdk.JADYunSdk");
               JdAdapter jdAdapter = new JdAdapter();
               (new Thread(new JdInitTask(jdAdapter, context, id))).start();
               SdkConfig.jdEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         case "jj":
            try {
               Class.forName("com.jajepay.views.JjSdk");
               JjAdHolder jjAdHolder = new JjAdHolder();
               (new Thread(new JjInitTask(jjAdHolder, context, id))).start();
               // isNumeric returns true for "", hence the emptiness test. A digit string too large
               // for an int makes parseInt throw; the catch swallows it and jjEnabled stays unset
               // although the init thread is already running.
               if (value != null && !value.equals("") && isNumeric(value)) {
                  SdkConfig.jjValue = Integer.parseInt(value);
               }

               SdkConfig.jjEnabled = true;
            } catch (Exception e) {
            }
            break;
         case "ks":
            try {
               Class.forName("com.kwad.sdk.api.KsAdSDK");
               (new KsAdHolder()).init(context, id);
               SdkConfig.ksEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         case "qm":
            try {
               Class.forName("com.hailiang.advlib.core.QMConfig");
               QmAdHolder qmAdHolder = new QmAdHolder();
               (new Thread(new QmInitTask(qmAdHolder, context))).start();
               SdkConfig.qmEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         case "tk":
            try {
               Class.forName("com.anythink.core.api.ATSDK");
               TkAdHolder tkAdHolder = new TkAdHolder();
               (new Thread(new TopOnInitTask(tkAdHolder, context, id, value))).start();
               SdkConfig.tkEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         case "ym":
            try {
               Class.forName("com.wxcjym.views.YmConfig");
               YmAdHolder ymAdHolder = new YmAdHolder();
               (new Thread(new YmInitTask(ymAdHolder, context, id))).start();
               if (value != null && !value.equals("") && isNumeric(value)) {
                  SdkConfig.ymValue = Integer.parseInt(value);
               }

               SdkConfig.ymEnabled = true;
            } catch (Exception e) {
            }
            break;
         case "yt":
            try {
               Class.forName("com.alliance.ssp.ad.api.SAAllianceAdSdk");
               YtAdHolder ytAdHolder = new YtAdHolder();
               (new Thread(new YtInitTask(ytAdHolder, id, context))).start();
               SdkConfig.ytEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         case "zy":
            try {
               Class.forName("com.octopus.ad.Octopus");
               OctopusAdapter octopusAdapter = new OctopusAdapter();
               (new Thread(new OctopusInitTask(octopusAdapter, context, id))).start();
               SdkConfig.zyEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         case "csj":
            try {
               Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
               // Value "gm" sets ttEnabled and pangleEnabled; anything else clears ttEnabled and
               // sets csjEnabled. With a "gm" entry followed by a "csj" entry whose value is "",
               // ttEnabled ends false, so the later entry wins.
               if (value != null && value.equals("gm")) {
                  SdkConfig.ttEnabled = true;
                  SdkConfig.pangleEnabled = true;
               } else {
                  SdkConfig.ttEnabled = false;
                  SdkConfig.csjEnabled = true;
               }

               CsjAdHolder csjAdHolder = new CsjAdHolder();
               SdkConfig.pangleAppId = id;
               (new Thread(new PangleInitTask(csjAdHolder, context, id))).start();
            } catch (Exception e) {
               return;
            }
            break;
         case "gdt":
            try {
               Class.forName("com.qq.e.comm.managers.GDTAdSdk");
               GdtAdHolder gdtAdHolder = new GdtAdHolder();
               (new Thread(new GdtInitTask(gdtAdHolder, context, id))).start();
               SdkConfig.gdtEnabled = true;
            } catch (Exception e) {
            }
            break;
         case "sig":
            try {
               Class.forName("com.sigmob.windad.WindAds");
               // The id and the token from value are cached under keys that end with
               // SdkConfig.appId before the task starts, then kept in SdkConfig as well.
               CacheUtil.put(context, "init-sig-" + SdkConfig.appId, id);
               CacheUtil.put(context, "init-sig-token-" + SdkConfig.appId, value);
               SigAdHolder sigAdHolder = new SigAdHolder();
               (new Thread(new SigmobInitTask(sigAdHolder, id, value, context))).start();
               SdkConfig.sigAppId = id;
               SdkConfig.sigToken = value;
            } catch (Exception e) {
               return;
            }
            break;
         case "flash":
            try {
               // Both classes must be present; this task receives id and value but no context.
               Class.forName("com.flashgame.xswsdk.XSWManager");
               Class.forName("com.flashgame.xswsdk.XswConfig");
               FlashAdapter flashAdapter = new FlashAdapter();
               (new Thread(new FlashInitTask(flashAdapter, id, value))).start();
               SdkConfig.flashEnabled = true;
            } catch (Exception e) {
               return;
            }
            break;
         default:
            break;
         }

      }
   }

   /**
    * The steps run in this order: emulator gate, SIM check, version logging, SdkConfig setup, then
    * sourcing the config. If initConfigJson is already non-empty from an earlier call, the cached
    * copy is parsed and no request is made. Otherwise any cached copy is parsed at once, and the
    * server is still asked so that its answer refreshes the cache.
    */
   public static void init(final Context context, final String appKey, CJInitListener listener) {
      appContext = context;
      appId = appKey;
      initListener = listener;
      if (!emulatorAdAllowed && DensityUtil.isEmulator()) {
         initErrorMessage = "模拟器禁止加载广告";
         SdkConfig.mainHandler.post(initFailedTask);
      } else {
         try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // An absent service or any state other than SIM_STATE_READY records hasSim as false.
            if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
               CacheUtil.record("hasSim", "true");
            } else {
               CacheUtil.record("hasSim", "false");
               // simState is zeroed only in this branch; a ready SIM leaves whatever value
               // SdkConfig already had.
               SdkConfig.simState = 0;
            }
         } catch (Exception e) {
         }

         // Each probe block logs "code-" plus the platform with its SDK version; a missing class
         // throws ClassNotFoundException and the block is skipped without a log.
         try {
            Class.forName("com.wxcjym.views.YmConfig");
            new YmAdHolder();
            CacheUtil.log("code-ym", "version-" + YmConfig.getSDKVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.jajepay.views.JjSdk");
            new JjAdHolder();
            CacheUtil.log("code-jj", "version-" + JjSdk.getJjSdkVer());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            CacheUtil.log("code-" + (new CsjAdHolder()).platformCode, "version-" + TTAdSdk.getAdManager().getSDKVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.qq.e.comm.managers.GDTAdSdk");
            new GdtAdHolder();
            CacheUtil.log("code-gdt", "version-" + SDKStatus.getIntegrationSDKVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            new KsAdHolder();
            CacheUtil.log("code-ks", "version-" + KsAdSDK.getSDKVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.sigmob.windad.WindAds");
            new SigAdHolder();
            CacheUtil.log("code-sig", "version-" + WindAds.getVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            new BaiduAdHolder();
            CacheUtil.log("code-bd", "version-" + AdSettings.getSDKVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.hailiang.advlib.core.QMConfig");
            new QmAdHolder();
            CacheUtil.log("code-qm", "version-" + AiClkAdManager.getSdkVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.alliance.ssp.ad.api.SAAllianceAdSdk");
            CacheUtil.log("code-yt", "version-" + (new YtAdHolder()).getVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.jd.ad.sdk.bl.initsdk.JADYunSdk");
            CacheUtil.log("code-jd", "version-" + (new JdAdapter()).getVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.anythink.core.api.ATSDK");
            CacheUtil.log("code-tk", "version-" + (new TkAdHolder()).getVersion());
         } catch (Exception e) {
         }

         try {
            Class.forName("com.octopus.ad.Octopus");
            CacheUtil.log("code-zy", "version-" + (new OctopusAdapter()).getVersion());
         } catch (Exception e) {
         }

         // loadConfig runs first so that a non-empty key then replaces whatever appId SdkConfig
         // holds after loading, while an empty key keeps it.
         SdkConfig.loadConfig();
         if (appKey != null && !appKey.equals("")) {
            SdkConfig.appId = appKey;
         }

         SdkConfig.initialized = true;
         SdkConfig.getDeviceId(context);
         // The placeholder key is matched after trimming, so surrounding spaces still trigger the
         // warning toast.
         if (appKey.trim().equals("TEST_APP_ID")) {
            Toast.makeText(context, "请注意正在使用测试的id进行广告调用，请在发版时换成正式id", Toast.LENGTH_SHORT).show();
         }

         // This early return also skips the screen-size and cache records below and the network
         // request.
         if (initConfigJson != null && !initConfigJson.equals("")) {
            initConfigJson = CacheUtil.get(context, "init" + appKey);
            SdkConfig.mainHandler.post(loadCachedConfigTask);
            return;
         }

         DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
         SdkConfig.screenWidth = displayMetrics.widthPixels;
         SdkConfig.screenHeight = displayMetrics.heightPixels;
         CacheUtil.record("sdk", getSdkVersion());
         CacheUtil.record("init", appKey);
         // The comparison relies on CacheUtil.get returning "" when nothing is cached;
         // initConfigJson is set before the task is posted, which makes the success callback below
         // only cache the response.
         if (!CacheUtil.get(context, "init" + appKey).equals("")) {
            initConfigJson = CacheUtil.get(context, "init" + appKey);
            SdkConfig.mainHandler.post(loadCachedConfigTask);
         }

         Map<String, Object> params = new HashMap<>();
         params.put("appKey", appKey);
         AdReporter.initialize(context);
         AdReporter.request(context, "https://api.sdk.example/app/map", params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
               // With no config picked up yet the response is parsed now; otherwise it is only
               // cached, whatever its code, and takes effect on the next init.
               if (CJMobileAd.initConfigJson == null || CJMobileAd.initConfigJson.equals("")) {
                  CJMobileAd.initConfigJson = response;
                  SdkConfig.mainHandler.post(CJMobileAd.loadCachedConfigTask);
               } else {
                  CacheUtil.put(context, "init" + appKey, response);
               }

            }

            @Override
            public void onFailure(IOException e) {
               // hashCode of the exception varies per instance, so the logged "code" identifies
               // the object and not an error type.
               CacheUtil.log("init-error", "code:" + e.hashCode() + "-msg:" + e.getMessage());
               // When a config is already loaded the failure is only logged and the listener hears
               // nothing more; with neither a config nor a cache, initialization fails with the
               // exception's message.
               if (CJMobileAd.initConfigJson == null || CJMobileAd.initConfigJson.equals("")) {
                  if (!CacheUtil.get(context, "init" + appKey).equals("")) {
                     CJMobileAd.initConfigJson = CacheUtil.get(context, "init" + appKey);
                     SdkConfig.mainHandler.post(CJMobileAd.loadCachedConfigTask);
                  } else {
                     CJMobileAd.initErrorMessage = "初始化失败：code：" + e.hashCode() + "--message:" + e.getMessage();
                     SdkConfig.mainHandler.post(CJMobileAd.initFailedTask);
                  }
               }

            }
         });
      }

   }

   public static String getCJDeviceId(Context context) {
      return SdkConfig.getDeviceId(context);
   }

   public static int getSdkCode() {
      return 20805;
   }

   /**
    * init records this string under "sdk".
    */
   public static String getSdkVersion() {
      return "a.2.8.5";
   }

   public static boolean isEmulator() {
      return DensityUtil.isEmulator();
   }

   /**
    * Walks from the last character toward the first, returning false at the first non-digit and
    * true once the index drops below 0. "123" checks indexes 2, 1 and 0, then returns true; "12a"
    * fails at once on 'a'. An empty string returns true immediately, and a null string throws.
    */
   public static boolean isNumeric(String text) {
      int index = text.length();

      do {
         --index;
         if (index < 0) {
            return true;
         }
      } while(Character.isDigit(text.charAt(index)));

      return false;
   }

   public static void offPersonal(boolean off) {
      try {
         Class.forName("com.qq.e.comm.managers.GDTAdSdk");
         new GdtAdHolder();
         if (off) {
            GlobalSetting.setPersonalizedState(1);
         } else {
            GlobalSetting.setPersonalizedState(0);
         }
      } catch (Exception e) {
      }

      try {
         Class.forName("com.kwad.sdk.api.KsAdSDK");
         new KsAdHolder();
         if (off) {
            KsAdSDK.setPersonalRecommend(false);
         } else {
            KsAdSDK.setPersonalRecommend(true);
         }
      } catch (Exception e) {
      }

      try {
         Class.forName("com.sigmob.windad.WindAds");
         new SigAdHolder();
         if (off) {
            WindAds.sharedAds().setPersonalizedAdvertisingOn(false);
         } else {
            WindAds.sharedAds().setPersonalizedAdvertisingOn(true);
         }
      } catch (Exception e) {
      }

      try {
         Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
         new BaiduAdHolder();
         MobadsPermissionSettings.setLimitPersonalAds(off);
      } catch (Exception e) {
      }

      try {
         Class.forName("com.hailiang.advlib.core.QMConfig");
         new QmAdHolder();
         if (off) {
            AiClkAdManager.getInstance().setPersonalRecommend(false);
         } else {
            AiClkAdManager.getInstance().setPersonalRecommend(true);
         }
      } catch (Exception e) {
      }
   }

   /**
    * The flag goes to SdkConfig first; then true turns app-install and app-list collection off in
    * the two probed SDKs, and false turns it on, the inverse of the argument.
    */
   public static void privacyCompliance(Application application, boolean compliant) {
      SdkConfig.privacyCompliant = compliant;

      try {
         Class.forName("com.qq.e.comm.managers.GDTAdSdk");
         new GdtAdHolder();
         if (compliant) {
            GlobalSetting.setEnableCollectAppInstallStatus(false);
         } else {
            GlobalSetting.setEnableCollectAppInstallStatus(true);
         }
      } catch (Exception e) {
      }
      try {
         Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
         new BaiduAdHolder();
         if (compliant) {
            MobadsPermissionSettings.setPermissionAppList(false);
         } else {
            MobadsPermissionSettings.setPermissionAppList(true);
         }
      } catch (Exception e) {
      }
   }

   public static void setDebug(boolean debug) {
      SdkConfig.debug = debug;
   }

   /**
    * Null or empty input is ignored; setOaid writes the same "random" cache key and device id, so
    * whichever of the two is called last wins.
    */
   public static void setImei(Context context, String imei) {
      if (imei != null && !imei.equals("")) {
         SdkConfig.imei = imei;
         CacheUtil.put(context, "random", imei);
         DensityUtil.saveDeviceId(imei);
      }

   }

   public static void setOaid(Context context, String oaid) {
      if (oaid != null && !oaid.equals("")) {
         SdkConfig.oaid = oaid;
         CacheUtil.put(context, "random", oaid);
         DensityUtil.saveDeviceId(oaid);
      }

   }

   /**
    * false on an emulator clears these flags, adEnabled among them; true only sets the field and
    * does not turn any flag back on.
    */
   public static void emulatorShowAd(boolean allowed) {
      emulatorAdAllowed = allowed;
      if (!allowed && DensityUtil.isEmulator()) {
         SdkConfig.gdtEnabled = false;
         SdkConfig.csjEnabled = false;
         SdkConfig.sigEnabled = false;
         SdkConfig.ksEnabled = false;
         SdkConfig.baiduEnabled = false;
         SdkConfig.ymEnabled = false;
         SdkConfig.adEnabled = false;
      }

   }
}
