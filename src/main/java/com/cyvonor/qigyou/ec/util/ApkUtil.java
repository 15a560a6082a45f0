/*
 * Gathers device details for checks: ANDROID_ID, whether USB debugging is on, emulator markers in
 * build properties, missing Bluetooth or light sensor, and raw CPU info. It also opens the system
 * installer for an APK path. The methods share no state and can be called in any order.
 */
package com.cyvonor.qigyou.ec.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.cyvonor.qigyou.app.Atmos;

import java.io.File;
import java.io.InputStream;

/**
 * 设备信息、设备检测与安装包安装
 */
public class ApkUtil {

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getDeviceId() {
        // Uses the application context from Atmos, so no caller context is needed.
        return Settings.Secure.getString(Atmos.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 是否开启了 USB 调试
     */
    public static boolean isAdopt(Context context) {
        // A missing setting reads as the default 0, giving false.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /**
     * 是否为模拟器（按系统构建信息判断）
     */
    public static boolean isEmulator(Context context) {
        // Any single match returns true; FINGERPRINT is lowercased for the vbox and test-keys
        // checks so their case doesn't matter.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * 没有蓝牙或取不到蓝牙名称
     */
    public static boolean notHasBlueTooth() {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        // No default adapter means the device has no Bluetooth hardware.
        if (ba == null) {
            return true;
        }
        String name = ba.getName();
        // A null or empty adapter name also counts as having no Bluetooth.
        return name == null || name.length() == 0;
    }

    /**
     * 没有光线传感器
     */
    public static boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // True both when the sensor service is unavailable and when it has no light sensor.
        return sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }

    /**
     * /proc/cpuinfo 的内容（小写）
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            // Runs cat as a separate process and reads its standard output in 1024-byte chunks
            // until end of stream.
            Process process = cmd.start();
            StringBuilder sb = new StringBuilder();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                sb.append(new String(buffer, 0, len));
            }
            in.close();
            result = sb.toString().toLowerCase();
        } catch (Exception ex) {
            // Any failure, such as a missing binary or a read error, yields an empty string
            // instead of an exception.
            result = "";
        }
        return result;
    }

    /**
     * 打开系统安装界面
     */
    public static void installApk(Context context, String path) {
        File apkFile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
