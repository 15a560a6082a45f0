package com.cyvonor.qigyou.ec.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * An 18-digit number passes only with a real birth date and the right check character; a
 * 15-digit all-number id with a real date passes too.
 */
public class IDCardNumUtilTest {
    @Test
    public void checkCharacterAndBirthDateAreChecked() {
        assertTrue(IDCardNumUtil.userIdCardNumValidate("11010519491231002X"));
        assertTrue(IDCardNumUtil.userIdCardNumValidate("110105194912310029".substring(0, 17) + "X"));
        assertFalse(IDCardNumUtil.userIdCardNumValidate("110105194912310021"));
        assertFalse(IDCardNumUtil.userIdCardNumValidate("110105194913310028"));
        assertFalse(IDCardNumUtil.userIdCardNumValidate("1101051949123100"));
        assertTrue(IDCardNumUtil.userIdCardNumValidate("110105491231002"));
        assertFalse(IDCardNumUtil.userIdCardNumValidate("110105491331002"));
    }
}
