package com.cyvonor.qigyou.ec.main.qrcode.handler;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeH5AgainDelegate;
import com.cyvonor.qigyou.ec.manager.CameraManager;

import java.util.Vector;

/**
 * 再次扫码（H5）界面的消息处理：开启预览，向相机要下一帧的解码结果，解码成功交给 QrCodeH5AgainDelegate
 */
public final class QrCodeAgainActivityHandler extends Handler {

    private final QrCodeH5AgainDelegate delegate;
    private State state;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public QrCodeAgainActivityHandler(QrCodeH5AgainDelegate delegate, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.delegate = delegate;
        state = State.SUCCESS;
        // 开始预览并解码
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            String text = (String) message.obj;
            delegate.handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        removeMessages(R.id.decode_succeeded);
    }

    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(this, R.id.decode_succeeded);
            delegate.drawViewfinder();
        }
    }
}
