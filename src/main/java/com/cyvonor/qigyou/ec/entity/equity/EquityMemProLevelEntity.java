/*
 * Flat holder of eight string properties, each with a getter and a setter. It has no nested type,
 * no base class and no logic, and every value is null until set.
 */
package com.cyvonor.qigyou.ec.entity.equity;

public class EquityMemProLevelEntity {
    private String head;
    private String miao;
    private String shop;
    private String birthday;
    private String point;
    private String coupon;
    private String suit;

    /**
     * Each accessor pair only stores and returns the reference, and the order in which members are
     * declared has no effect.
     */
    public String getSuit() {
        return suit;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    /**
     * egg is declared between methods, which Java allows; it is a field like the others and has
     * its own accessors further down.
     */
    private String egg;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getMiao() {
        return miao;
    }

    public void setMiao(String miao) {
        this.miao = miao;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEgg() {
        return egg;
    }

    public void setEgg(String egg) {
        this.egg = egg;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
