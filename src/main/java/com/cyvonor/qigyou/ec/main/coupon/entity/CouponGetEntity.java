/*
 * Response model for a list of coupons. It wraps a list of CouponGet records on top of BaseEntity.
 * Every record field except serverTime is held as a String, with no parsing or validation, so
 * callers convert amounts, times and flags themselves.
 */
package com.cyvonor.qigyou.ec.main.coupon.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class CouponGetEntity extends BaseEntity {

	/**
	 * Stays null until setData is called; an absent list is not replaced with an empty one.
	 */
	private List<CouponGet> data;
	
	

	public List<CouponGet> getData() {
		return data;
	}

	public void setData(List<CouponGet> data) {
		this.data = data;
	}



	/**
	 * This is a non-static inner class, so code that calls new on it needs an enclosing
	 * CouponGetEntity instance (outer.new CouponGet()). It shares its field names with
	 * EquityMemProCouponEntity.Data.CouponGet but is a separate type, and the two cannot be
	 * assigned to each other.
	 */
	public class CouponGet {
		/**
		 * Boxed Long, so it can be null when unset. Unboxing it into a long without a check would
		 * throw.
		 */
		private Long serverTime;
		private String cjr;
		/**
		 * Stored per record as a String, alongside the coupon's own data.
		 */
		private String pageSize;
		private String storeName;
		private String uuid;
		/**
		 * Start and end times and expires are raw Strings. Nothing here parses or compares them.
		 */
		private String endTime;
		private String sfsy;
		private String px;
		private String brandName;
		private String storeId;
		private String useType;
		/**
		 * The accessors for cAmount, cType, cLimit and cName are named getcAmount, setcAmount and
		 * so on. Renaming them to getCAmount would change the bean property name that
		 * accessor-based tools derive.
		 */
		private String cAmount;
		private String cType;
		private String brandId;
		private String xgr;
		private String xgsj;
		private String expires;
		private String cjsj;
		private String cLimit;
		private String rate;
		private String cName;
		/**
		 * available and ledStatus are Strings here. In EquityMemProBirthdayEntity.Coupon they are
		 * boolean and int, so values cannot be copied across without conversion.
		 */
		private String available;
		private String startTime;
		private String ledStatus;
		private String channel;
		private String inventory;
		private String receiveNum;

		/**
		 * Explicit no-argument constructor; it sets no fields, so every property starts null.
		 */
		public CouponGet() {
			super();
		}

		public Long getServerTime() {
			return serverTime;
		}

		public void setServerTime(Long serverTime) {
			this.serverTime = serverTime;
		}

		public String getCjr() {
			return cjr;
		}

		public void setCjr(String cjr) {
			this.cjr = cjr;
		}

		public String getPageSize() {
			return pageSize;
		}

		public void setPageSize(String pageSize) {
			this.pageSize = pageSize;
		}

		public String getStoreName() {
			return storeName;
		}

		public void setStoreName(String storeName) {
			this.storeName = storeName;
		}

		public String getUuid() {
			return uuid;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		public String getEndTime() {
			return endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public String getSfsy() {
			return sfsy;
		}

		public void setSfsy(String sfsy) {
			this.sfsy = sfsy;
		}

		public String getPx() {
			return px;
		}

		public void setPx(String px) {
			this.px = px;
		}

		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public String getStoreId() {
			return storeId;
		}

		public void setStoreId(String storeId) {
			this.storeId = storeId;
		}

		public String getUseType() {
			return useType;
		}

		public void setUseType(String useType) {
			this.useType = useType;
		}

		public String getcAmount() {
			return cAmount;
		}

		public void setcAmount(String cAmount) {
			this.cAmount = cAmount;
		}

		public String getcType() {
			return cType;
		}

		public void setcType(String cType) {
			this.cType = cType;
		}

		public String getBrandId() {
			return brandId;
		}

		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}

		public String getXgr() {
			return xgr;
		}

		public void setXgr(String xgr) {
			this.xgr = xgr;
		}

		public String getXgsj() {
			return xgsj;
		}

		public void setXgsj(String xgsj) {
			this.xgsj = xgsj;
		}

		public String getExpires() {
			return expires;
		}

		public void setExpires(String expires) {
			this.expires = expires;
		}

		public String getCjsj() {
			return cjsj;
		}

		public void setCjsj(String cjsj) {
			this.cjsj = cjsj;
		}

		public String getcLimit() {
			return cLimit;
		}

		public void setcLimit(String cLimit) {
			this.cLimit = cLimit;
		}

		public String getRate() {
			return rate;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		public String getcName() {
			return cName;
		}

		public void setcName(String cName) {
			this.cName = cName;
		}

		public String getAvailable() {
			return available;
		}

		public void setAvailable(String available) {
			this.available = available;
		}

		public String getStartTime() {
			return startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public String getLedStatus() {
			return ledStatus;
		}

		public void setLedStatus(String ledStatus) {
			this.ledStatus = ledStatus;
		}

		public String getChannel() {
			return channel;
		}

		public void setChannel(String channel) {
			this.channel = channel;
		}

		public String getInventory() {
			return inventory;
		}

		public void setInventory(String inventory) {
			this.inventory = inventory;
		}

		public String getReceiveNum() {
			return receiveNum;
		}

		/**
		 * Plain setter; no field has any cross-field rule, so setters may be called in any order.
		 */
		public void setReceiveNum(String receiveNum) {
			this.receiveNum = receiveNum;
		}

	}

}
