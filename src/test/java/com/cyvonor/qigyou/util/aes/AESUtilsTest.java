package com.cyvonor.qigyou.util.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The new-backend sign is AES of the header string; decrypting it with the same key gives the
 * string back, and the same input always gives the same text.
 */
@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {
    @Test
    public void encryptThenDecrypt_givesTheText() throws Exception {
        String key = "0123456789abcdef";
        String text = "\"portType=APP&token=t1\"";
        String secret = AESUtils.encrypt(key, text);
        assertNotEquals(text, secret);
        assertEquals(secret, AESUtils.encrypt(key, text));
        assertEquals(text, AESUtils.decrypt(key, secret));
    }
}
