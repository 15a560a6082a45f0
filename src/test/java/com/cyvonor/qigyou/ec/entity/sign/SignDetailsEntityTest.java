/*
 * Parses one fixed JSON answer with Gson into SignDetailsEntity and checks that each nested list
 * and field comes out with the sample's values. The values are read both through public fields and
 * through getters, so a getter that returns the wrong field fails.
 */
package com.cyvonor.qigyou.ec.entity.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The sign-in centre reads "sign_show_details" with Gson into SignDetailsEntity and then walks
 * data.dataSign.signDisplay (public isSigned/isToday/couponAmount and their getters), data.infoList
 * and data.dataSign.rewardAll. This checks that a sample answer fills those places.
 */
public class SignDetailsEntityTest {

    /**
     * Two sign days that differ in every flag and amount: the first is signed, not today, coupon 0
     * and no reward. The second is unsigned, today, coupon 5, with an expiry, a limit and a
     * reward. The sample also has one rewardAll entry, one infoList entry and one initialList ad.
     */
    private static final String ANSWER = "{\"code\":\"1\",\"message\":\"ok\",\"data\":{"
            + "\"dataSign\":{\"continuous\":\"2\","
            + "\"signDisplay\":[{\"date\":\"06-01\",\"isSigned\":true,\"isToday\":false,\"couponAmount\":0,\"reward\":false},"
            + "{\"date\":\"06-02\",\"isSigned\":false,\"isToday\":true,\"couponAmount\":5,\"gqsj\":\"2026-06-30\",\"limitAmount\":\"50\",\"reward\":true}],"
            + "\"rewardAll\":[{\"day\":\"7\",\"reward\":\"coupon\",\"couponMoney\":\"5\"}]},"
            + "\"infoList\":[{\"phone\":\"138****0000\",\"integral\":\"20\",\"img\":\"a.png\"}],"
            + "\"dataAdv\":{\"initialList\":[{\"imageUrl\":\"b.png\",\"contentType\":1,\"htmlUrl\":\"h.html\",\"uuid\":\"u1\"}]}}}";

    @Test
    public void signDetailsAnswerFillsTheEntityAsTheSignCentreReadsIt() {
        // For a non-generic class, the TypeToken's type is the same as SignDetailsEntity.class.
        Type type = new TypeToken<SignDetailsEntity>() {
        }.getType();
        SignDetailsEntity mData = new Gson().fromJson(ANSWER, type);

        assertEquals("1", mData.getCode());
        List<SignDetailsEntity.SignDisplayInfo> days = mData.getData().getDataSign().getSignDisplay();
        assertEquals(2, days.size());
        // Checks the public field and then its getter for the same day, so a getter that reads
        // another field would fail here.
        assertTrue(days.get(0).isSigned);
        assertTrue(days.get(0).isSigned());
        assertFalse(days.get(0).isToday);
        assertTrue(days.get(1).isToday());
        // couponAmount arrives as the JSON number 5, not a string, and is compared as a number.
        assertEquals(5, days.get(1).couponAmount);
        assertEquals(5, days.get(1).getCouponAmount());
        assertEquals("2026-06-30", days.get(1).getGqsj());
        assertTrue(days.get(1).isReward());
        assertEquals("coupon", mData.getData().getDataSign().getRewardAll().get(0).getReward());
        assertEquals("20", mData.getData().getInfoList().get(0).getIntegral());
        // contentType is a JSON number here, unlike most of the other values in the sample, which
        // are strings.
        assertEquals(1, mData.getData().getDataAdv().getInitialList().get(0).getContentType());
    }
}
