package com.cyvonor.qigyou.ec.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Request signs and stored passwords are the 32-character lower-case hex MD5 of the text.
 */
public class Md5UtilTest {
    @Test
    public void md5_givesKnownLowerCaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
    }
}
