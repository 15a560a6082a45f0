/*
 * Picks the coupons usable for an order amount and store, sorts them, and stores the first one's
 * id and type in static fields that the two getters read. A coupon passes when its channel is not
 * "1", its status is 0, and its condition is at most the amount. Coupons whose use type is not 1
 * must also have a sum at most the amount. A coupon carrying a store id must match the merchant or
 * be "-1". The fields keep their old values when a call selects nothing.
 */
package com.cyvonor.qigyou.ec.manager;

import com.cyvonor.qigyou.ec.entity.order.RedPackage;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RedPackageManager {

    /**
     * Set only when selectRedPackageMaxSum finds a coupon. Empty input or no match leaves the
     * previous value, which is null before any match.
     */
    private static String mMaxRedPackageId;
    private static String mCouponType;

    public static String getMaxRedPackageId() {
        return mMaxRedPackageId;
    }

    public static String getCouponType() {
        return mCouponType;
    }

    public static List<RedPackage> selectRedPackageMaxSum(List<RedPackage> redPackageList, float money, String merchantStoreId) {
        // An empty input returns a new empty list at once without touching the static fields; a
        // null list throws.
        if (redPackageList.isEmpty()) {
            return new ArrayList<>();
        }
        final List<RedPackage> selectedRedPackageList = new ArrayList<>();
        int index = -1;
        for (RedPackage redPackage : redPackageList) {
            // A coupon with a null channel throws here.
            if (!redPackage.getChannel().equals("1")) {
                if (redPackage.getUseType() == 1) {

                    // 当前余额大于等于优惠券 CouponConditions 值
                    if (redPackage.getCouponStatus() == 0 && redPackage.getCouponConditions() <= money) {
                        // Both coupon-type branches apply the same store rule. When
                        // StringUtil.isNotEmpty rejects the store id, any store is accepted;
                        // otherwise the id must equal merchantStoreId or be "-1".
                        if (redPackage.getCouponType() == 1) {
                            // 优惠券 storeId 为空或长度为 0 时不限商家
                            if (StringUtil.isNotEmpty(redPackage.getStoreId()) && redPackage.getStoreId().length() > 0) {
                                // merchantStoreId must be non-null once a candidate carries a
                                // store id.
                                if (merchantStoreId.equals(redPackage.getStoreId()) || redPackage.getStoreId().equals("-1") ) {
                                    selectedRedPackageList.add(redPackage);
                                }
                            } else { // storeId 为空
                                selectedRedPackageList.add(redPackage);
                            }
                        } else { // 指定商家的优惠券必须与当前商家Id一致，storeId 为 -1 时不限商家
                            if (StringUtil.isNotEmpty(redPackage.getStoreId())) {
                                if (merchantStoreId.equals(redPackage.getStoreId()) || redPackage.getStoreId().equals("-1")) {
                                    selectedRedPackageList.add(redPackage);
                                }
                            }
                            else { // storeId 为空
                                selectedRedPackageList.add(redPackage);
                            }
                        }

                    }
                } else {

                    // 当前余额大于等于优惠券 CouponConditions 值
                    if (redPackage.getCouponStatus() == 0 && redPackage.getCouponConditions() <= money) {

                        // 当前余额大于等于优惠券 CouponSum 值
                        if (redPackage.getCouponType() == 1) {
                            // For use types other than 1, the coupon's sum must also fit the
                            // amount. With money 50, a coupon with condition 30 and sum 60 is
                            // dropped here, though under use type 1 it would pass.
                            if (redPackage.getCouponSum() <= money) {

                                if (StringUtil.isNotEmpty(redPackage.getStoreId()) && redPackage.getStoreId().length() > 0) {
                                    if (merchantStoreId.equals(redPackage.getStoreId()) || redPackage.getStoreId().equals("-1")) {
                                        selectedRedPackageList.add(redPackage);
                                    }
                                } else { // storeId 为空
                                    selectedRedPackageList.add(redPackage);
                                }

                            }
                        } else { // 指定商家的优惠券必须与当前商家Id一致，storeId 为 -1 时不限商家
                            if (redPackage.getCouponSum() <= money) {
                                if (StringUtil.isNotEmpty(redPackage.getStoreId())) {
                                    if (merchantStoreId.equals(redPackage.getStoreId()) || redPackage.getStoreId().equals("-1")) {
                                        selectedRedPackageList.add(redPackage);
                                    }
                                }
                                else { // storeId 为空
                                    selectedRedPackageList.add(redPackage);
                                }
                            }
                        }
                    }
                }
            }
        }

        // 排序后取第一项作为选中的优惠券
        Collections.sort(selectedRedPackageList);
        // Order comes from RedPackage's own compareTo. The head of the sorted list becomes the
        // remembered coupon, and its type is stored as text, so type 1 becomes "1".
        if (selectedRedPackageList.size() > 0) {
            index = 0;
            final RedPackage redPackage = selectedRedPackageList.get(index);
            mMaxRedPackageId = redPackage.getCouponId();
            mCouponType = redPackage.getCouponType() + "";
        }

        // Returns every accepted coupon in sorted order, not just the chosen one.
        return selectedRedPackageList;
    }

}
