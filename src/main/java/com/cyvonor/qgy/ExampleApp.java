/*
 * Sets up process-wide services when the application starts: the files directory path, the Atmos
 * configuration with an OkHttp interceptor that rewrites the User-Agent header, the database
 * manager and the image loader used by XRichText. A lifecycle callback counts started activities,
 * so the isRunInBackground flag is set when the last one stops and cleared when one starts again.
 * The image loader passes each source to Glide. It chooses a fixed-height crop or a
 * TransformationScale target depending on the requested height.
 */
package com.cyvonor.qgy;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.util.TransformationScale;
import com.cyvonor.qigyou.ec.widget.xrichtext.IImageLoader;
import com.cyvonor.qigyou.ec.widget.xrichtext.XRichText;
import com.cyvonor.qigyou.manager.ApkManager;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ExampleApp extends MultiDexApplication {
    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means none is
     * started.
     */
    private int appCount;
    /**
     * Set when the count drops to zero and cleared by the next activity start.
     */
    private boolean isRunInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        //应用文件目录路径
        FusionCode.SD_PATH=getFilesDir().getAbsolutePath()+File.separator;
        // Each with-call chains on the object Atmos.init returns, so any new setting must sit
        // before configure, which ends the chain.
        Atmos.init(this)
              .withApiHost("http://api.example/app/")
              .withJavascriptInterface("android")
              .withWebHost("https://www.baidu.com/")
              .withInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            // Removing before adding leaves a single User-Agent header on each
                            // request through this interceptor. The version name and code are read
                            // on every request and give text such as "versionName:1.2
                            // versionCode:12".
                            Request request = chain.request().newBuilder()
                                     .removeHeader("User-Agent")//移除旧的
                                     .addHeader("User-Agent", "FyzqApp/Android versionName:" + ApkManager.getVersionName(getApplicationContext()) + " versionCode:" + ApkManager.getVersionCode(getApplicationContext()))//添加新的头部
                                     .build();
                            return chain.proceed(request);
                        }
                   })
              .configure();

        //监听前后台切换
        initBackgroundCallBack();

        //初始化数据库
        DatabaseManager.getInstance().init(this);

        XRichText.getInstance().setImageLoader(new IImageLoader() {
            @Override
            public void loadImage(String source, final ImageView imageView, final int imageHeight) {
                Log.e("---","imageHeight: " + imageHeight);
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(source)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {
                                // The delivered bitmap is not drawn here; the view is filled by a
                                // new request for the same source, which Glide can serve from its
                                // cache.
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // A positive height pins the view to full width and that
                                    // height with a 10-pixel bottom margin, and centerCrop fills
                                    // the box. Zero or a negative height hands the view to a
                                    // TransformationScale target instead.
                                    if (imageHeight > 0) {
                                        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                                imageHeight
                                        );
                                        para.bottomMargin = 10;
                                        imageView.setLayoutParams(para);
                                        Glide.with(getApplicationContext()).asBitmap()
                                                .load(source).
                                                centerCrop()
                                                .placeholder(R.mipmap.default_load_pic)
                                                .error(R.mipmap.default_load_pic)
                                                .into(imageView);
                                    } else {
                                        Glide.with(getApplicationContext()).asBitmap()
                                                .load(source)
                                                .placeholder(R.mipmap.default_load_pic)
                                                .error(R.mipmap.default_load_pic)
                                                .into(new TransformationScale(imageView));
                                    }
                                }
                            });
                } else {
                    // Same two cases as the remote branch, without waiting for a first download.
                    if (imageHeight > 0) {
                        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                imageHeight
                        );
                        para.bottomMargin = 10;
                        imageView.setLayoutParams(para);
                        Glide.with(getApplicationContext()).asBitmap()
                                .load(source).
                                centerCrop()
                                .placeholder(R.mipmap.default_load_pic)
                                .error(R.mipmap.default_load_pic)
                                .into(imageView);
                    } else {
                        Glide.with(getApplicationContext()).asBitmap()
                                .load(source)
                                .placeholder(R.mipmap.default_load_pic)
                                .error(R.mipmap.default_load_pic)
                                .into(new TransformationScale(imageView));
                    }
                }
            }
        });
    }

    private void initBackgroundCallBack() {
        // Example: A starts (count 1), B starts (2), A stops (1), B stops (0) and leaveApp marks
        // the app as in the background. The next start raises the count to 1, and back2App clears
        // the flag.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle bundle) { }
            @Override public void onActivityStarted(Activity activity) {
                appCount++;
                if (isRunInBackground)
                    back2App(activity);
            }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) {
                // The pre-decrement compares the new count, so leaveApp runs only on the step from
                // 1 to 0.
                if (--appCount == 0)
                    leaveApp(activity);
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
    private void back2App(Activity activity) {
        this.isRunInBackground = false;
    }
    private void leaveApp(Activity activity) {
        this.isRunInBackground = true;
    }

    private static String getUserAgent() {
        StringBuffer userAgent = new StringBuffer();
        String sysUserAgent = System.getProperty("http.agent");
        for (int i = 0, length = sysUserAgent.length(); i < length; i++) {
            char c = sysUserAgent.charAt(i);
            if (c > 31 && c < 127) {
                userAgent.append(c);
            } else {
                userAgent.append(String.format("\\u%04x", (int) c));
            }
        }
        return userAgent.toString();
    }
}
