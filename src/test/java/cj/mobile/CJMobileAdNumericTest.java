package cj.mobile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rule that decides whether a platform's config "value" (jj, ym) is taken as a number.
 */
public class CJMobileAdNumericTest {

    @Test
    public void onlyDigitsCount_andEmptyTextPasses() {
        assertTrue(CJMobileAd.isNumeric("12"));
        assertTrue(CJMobileAd.isNumeric(""));
        assertFalse(CJMobileAd.isNumeric("12a"));
        assertFalse(CJMobileAd.isNumeric("-5"));
    }
}
