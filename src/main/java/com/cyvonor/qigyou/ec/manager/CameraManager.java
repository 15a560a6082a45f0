package com.cyvonor.qigyou.ec.manager;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the scanner's camera driver: there is no camera hardware here. It only keeps
 * whether the driver is open, previewing and lighting, so the scan screens run without a camera;
 * no frame is ever delivered.
 */
public final class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private boolean driverOpen;
    private boolean previewing;
    private boolean flashOn;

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
    }

    public void openFlashLight() {
        if (driverOpen) {
            flashOn = true;
        }
    }

    public void stopFlashLight() {
        flashOn = false;
    }
}
