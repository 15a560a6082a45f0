/*
 * Response model for birthday coupons. It wraps a single Data object holding a coupon amount, a
 * pro flag and a list of Coupon records. Unlike the other coupon models here, available is a
 * boolean and ledStatus an int.
 */
package com.cyvonor.qigyou.ec.main.equity.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class EquityMemProBirthdayEntity extends BaseEntity {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}



	public class Coupon {
		/**
		 * Primitive types default to false and 0 when unset, so a missing value cannot be told
		 * apart from a real false or zero.
		 */
		private boolean available;
		private int ledStatus;
		private String cAmount;
		private String uuid;
		
		public boolean isAvailable() {
			return available;
		}
		public void setAvailable(boolean available) {
			this.available = available;
		}
		public int getLedStatus() {
			return ledStatus;
		}
		public void setLedStatus(int ledStatus) {
			this.ledStatus = ledStatus;
		}
		public String getcAmount() {
			return cAmount;
		}
		public void setcAmount(String cAmount) {
			this.cAmount = cAmount;
		}
		public String getUuid() {
			return uuid;
		}
		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

	}

	

	public class Data {
		/**
		 * An int here, while EquityMemProCouponEntity.Data keeps couponAmount as a String.
		 */
		private int couponAmount;
		private boolean pro;
		/**
		 * Null until set; callers should check before iterating.
		 */
		private List<Coupon> couponResultList;

		public int getCouponAmount() {
			return couponAmount;
		}

		public void setCouponAmount(int couponAmount) {
			this.couponAmount = couponAmount;
		}

		public boolean isPro() {
			return pro;
		}

		public void setPro(boolean pro) {
			this.pro = pro;
		}

		public List<Coupon> getCouponResultList() {
			return couponResultList;
		}

		public void setCouponResultList(List<Coupon> couponResultList) {
			this.couponResultList = couponResultList;
		}

	}

}
