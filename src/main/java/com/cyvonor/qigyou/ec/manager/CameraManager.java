package com.cyvonor.qigyou.ec.manager;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the scanner's camera driver: there is no camera hardware here. It only keeps
 * whether the driver is open, previewing and lighting, so the scan screens run without a camera.
 * Instead of frames it hands over a code already decoded: the text set by showCode() reaches the
 * handler that asked for the next preview frame.
 */
public final class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private boolean driverOpen;
    private boolean previewing;
    private boolean flashOn;
    private String code;
    private Handler previewHandler;
    private int previewMessage;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * 打开相机驱动（无硬件：只记下状态）
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        driverOpen = true;
    }

    public void closeDriver() {
        stopPreview();
        stopFlashLight();
        driverOpen = false;
    }

    public void startPreview() {
        if (driverOpen) {
            previewing = true;
        }
    }

    public void stopPreview() {
        previewing = false;
        previewHandler = null;
    }

    public void openFlashLight() {
        if (driverOpen) {
            flashOn = true;
        }
    }

    public void stopFlashLight() {
        flashOn = false;
    }

    /**
     * 下一帧送给 handler（替身：送出 showCode() 给的已解码文本）
     */
    public void requestPreviewFrame(Handler handler, int message) {
        previewHandler = handler;
        previewMessage = message;
        deliverCode();
    }

    /**
     * 替身：把一个已解码的码放到镜头前
     */
    public void showCode(String text) {
        code = text;
        deliverCode();
    }

    private void deliverCode() {
        if (previewing && previewHandler != null && code != null) {
            previewHandler.obtainMessage(previewMessage, code).sendToTarget();
            previewHandler = null;
            code = null;
        }
    }
}
