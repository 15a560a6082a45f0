/*
 * Connects DecodeHandler to QrCodeDelegate: decoded results go to handleDecode with a null second
 * argument, and viewfinder redraws go to drawViewfinder.
 */
package com.cyvonor.qigyou.ec.main.qrcode.handler;

import com.google.zxing.BarcodeFormat;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeDelegate;

import java.util.Vector;

/**
 * 扫码界面的消息处理，解码成功交给 QrCodeDelegate
 */
public final class QrCodeActivityHandler extends DecodeHandler {

    public QrCodeActivityHandler(QrCodeDelegate delegate, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(result -> delegate.handleDecode(result, null), delegate::drawViewfinder);
    }
}
