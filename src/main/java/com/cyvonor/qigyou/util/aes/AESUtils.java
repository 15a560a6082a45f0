/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, using the UTF-8 bytes
 * of the key string as the key. encrypt Base64-encodes the cipher bytes without line breaks, and
 * decrypt reverses both steps, so it reads back what encrypt produced with the same key.
 */
package com.cyvonor.qigyou.util.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（AES/ECB/PKCS5Padding，结果 Base64）
 */
public class AESUtils {
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 用 16 字节密钥加密，返回 Base64 字符串
     */
    public static String encrypt(String key, String content) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 bytes must number 16, 24 or 32, or init throws. A character outside
        // ASCII takes more than one byte.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        // Padding rounds the output up to whole 16-byte blocks. For example, 5 bytes of text
        // become 16 bytes, and 16 bytes become 32.
        byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /**
     * 解密 encrypt 的结果
     */
    public static String decrypt(String key, String content) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(result, StandardCharsets.UTF_8);
    }
}
