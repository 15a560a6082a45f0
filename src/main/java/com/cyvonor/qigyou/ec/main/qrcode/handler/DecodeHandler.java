/*
 * Runs a scan loop on top of CameraManager. It starts the camera preview, asks for a preview frame
 * whose decoded text is posted back to this handler, and hands each decoded string to the screen
 * as a QR_CODE Result. A small state machine gates restarts: a new frame is requested only after a
 * success, and quitting stops the preview and discards any queued result.
 */
package com.cyvonor.qigyou.ec.main.qrcode.handler;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.manager.CameraManager;

/**
 * 扫码界面的消息处理：开启预览，向相机要下一帧的解码结果，解码成功交给界面（两个扫码界面共用）
 */
abstract class DecodeHandler extends Handler {

    /** 解码结果交给界面 */
    interface OnDecoded {
        void onDecoded(Result result);
    }

    private final OnDecoded onDecoded;
    private final Runnable drawViewfinder;
    /**
     * PREVIEW means a frame request is outstanding, SUCCESS means a result arrived and a restart
     * is allowed, and DONE means scanning has been stopped.
     */
    private State state;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    DecodeHandler(OnDecoded onDecoded, Runnable drawViewfinder) {
        this.onDecoded = onDecoded;
        this.drawViewfinder = drawViewfinder;
        // Starting in SUCCESS lets the restart call below pass its guard.
        state = State.SUCCESS;
        // 开始预览并解码
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        // Other message ids are ignored. obj is cast to String, so whatever posts decode_succeeded
        // must put the decoded text there.
        if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            String text = (String) message.obj;
            // The Result carries only the text and the QR_CODE format, with no raw bytes or result
            // points.
            onDecoded.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        }
    }

    /**
     * Once state is DONE, restartPreviewAndDecode does nothing. removeMessages discards a result
     * that is already queued, so no decode callback fires after quitting.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        removeMessages(R.id.decode_succeeded);
    }

    public void restartPreviewAndDecode() {
        // The guard keeps at most one frame request outstanding: repeated calls while in PREVIEW
        // do nothing. After a decode sets SUCCESS, this must be called again to scan another
        // frame.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(this, R.id.decode_succeeded);
            drawViewfinder.run();
        }
    }
}
