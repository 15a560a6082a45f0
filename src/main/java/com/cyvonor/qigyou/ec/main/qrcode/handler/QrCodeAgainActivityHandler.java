/*
 * Connects DecodeHandler to QrCodeH5AgainDelegate, sending decoded results to its handleDecode
 * with a null second argument and viewfinder redraws to its drawViewfinder.
 */
package com.cyvonor.qigyou.ec.main.qrcode.handler;

import com.google.zxing.BarcodeFormat;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeH5AgainDelegate;

import java.util.Vector;

/**
 * 再次扫码（H5）界面的消息处理，解码成功交给 QrCodeH5AgainDelegate
 */
public final class QrCodeAgainActivityHandler extends DecodeHandler {

    public QrCodeAgainActivityHandler(QrCodeH5AgainDelegate delegate, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(result -> delegate.handleDecode(result, null), delegate::drawViewfinder);
    }
}
