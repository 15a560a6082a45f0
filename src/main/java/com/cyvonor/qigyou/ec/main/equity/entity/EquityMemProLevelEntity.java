/*
 * Flat model holding eight String values with plain accessors. It has no base class and no nested
 * types.
 */
package com.cyvonor.qigyou.ec.main.equity.entity;

public class EquityMemProLevelEntity {
    /**
     * Every field is a String with no parsing or default, so unset values read as null.
     */
    private String point;
    private String egg;
    private String birthday;
    private String miao;
    private String shop;
    private String head;
    private String coupon;
    private String suit;
	/**
	 * The accessors are declared in the reverse order of the fields; the order has no effect on
	 * behaviour.
	 */
	public String getSuit() {
		return suit;
	}
	public void setSuit(String suit) {
		this.suit = suit;
	}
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
