/*
 * Encodes text into a square black-and-white QR code Bitmap. QRCodeWriter builds a BitMatrix at
 * the requested size, which is copied cell by cell into an int pixel array and then into an
 * ARGB_8888 bitmap. The method returns null for null or empty text and when encoding throws
 * WriterException.
 */
package com.cyvonor.qigyou.util.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZXingUtil {
    /**
     * Side length in pixels requested from QRCodeWriter for both width and height.
     */
    private static final int QR_SIZE = 500;

    /**
     * 生成二维码图片，内容为空或编码失败时返回 null
     */
    public static Bitmap generateQRCode(String content) {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets text outside ASCII be encoded. Level H is the highest error correction and
        // makes the symbol denser, and a margin of 1 keeps a narrower quiet zone than the
        // library's default.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set bits become black. The row-major layout matches setPixels with stride
                    // width: with width 500, cell (x=3, y=2) goes to index 2*500+3 = 1003.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
