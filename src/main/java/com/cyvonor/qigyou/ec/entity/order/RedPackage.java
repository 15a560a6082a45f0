/*
 * Holds one coupon's terms as ints (status, conditions, type, use type, sum) and Strings (ids,
 * names, channel, start date and deadline). Dates stay text, so nothing here checks whether a
 * coupon is current. The only behavior is compareTo, which orders coupons by couponSum from
 * largest to smallest.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class RedPackage implements Serializable, Comparable<RedPackage> {

    private String channel;
    private int useType;
    private int couponStatus;
    private int couponConditions;
    private int couponType;
    private String storeId;
    /**
     * The sole key used by compareTo; no other field affects ordering.
     */
    private int couponSum;
    private String couponId;
    private String couponName;
    /**
     * Start date and deadline are Strings, so comparing them here compares characters; they have
     * to be parsed to test whether a coupon is valid on a given day.
     */
    private String couponStartDate;
    private String couponDeadline;
    private String brandId;
    private String storeName;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCouponConditions() {
        return couponConditions;
    }

    public void setCouponConditions(int couponConditions) {
        this.couponConditions = couponConditions;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getCouponSum() {
        return couponSum;
    }

    public void setCouponSum(int couponSum) {
        this.couponSum = couponSum;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponStartDate() {
        return couponStartDate;
    }

    public void setCouponStartDate(String couponStartDate) {
        this.couponStartDate = couponStartDate;
    }

    public String getCouponDeadline() {
        return couponDeadline;
    }

    public void setCouponDeadline(String couponDeadline) {
        this.couponDeadline = couponDeadline;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * RedPackageManager.selectRedPackageMaxSum sorts the usable coupons and keeps the first one, so
     * the coupon with the largest couponSum comes first.
     */
    @Override
    public int compareTo(RedPackage o) {
        // The arguments are swapped to get descending order. For a with sum 50 and b with sum 20,
        // a.compareTo(b) is Integer.compare(20, 50) = -1, so a sorts first. Integer.compare cannot
        // overflow the way subtraction can near the int limits. Coupons with equal sums compare as
        // 0 even when other fields differ, so a TreeSet or TreeMap keyed this way keeps only one
        // of them.
        return Integer.compare(o.couponSum, couponSum);
    }
}
