/*
 * Response model for pro-member coupons. The entity wraps one Data object, and Data holds a level,
 * a coupon amount, a pro flag and a list of its own CouponGet records. Those records repeat the
 * fields of CouponGetEntity.CouponGet and add a level. Every field except serverTime and level is
 * a String.
 */
package com.cyvonor.qigyou.ec.main.equity.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class EquityMemProCouponEntity extends BaseEntity {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data {
		/**
		 * Primitive int, so 0 both when it is set to 0 and when it was never set.
		 */
		private int level;
		/**
		 * A String here, unlike the int couponAmount in EquityMemProBirthdayEntity.Data, so
		 * arithmetic needs a parse first.
		 */
		private String couponAmount;
		private boolean pro;
		/**
		 * Null until set; no empty list is substituted.
		 */
		private List<CouponGet> couponResultList;

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public List<CouponGet> getCouponResultList() {
			return couponResultList;
		}

		public void setCouponResultList(List<CouponGet> couponResultList) {
			this.couponResultList = couponResultList;
		}

		public String getCouponAmount() {
			return couponAmount;
		}

		public void setCouponAmount(String couponAmount) {
			this.couponAmount = couponAmount;
		}

		public boolean isPro() {
			return pro;
		}

		public void setPro(boolean pro) {
			this.pro = pro;
		}

		/**
		 * Nested two levels as non-static classes. Calling new on it directly needs a Data
		 * instance, which itself needs an enclosing EquityMemProCouponEntity. It is a distinct
		 * type from CouponGetEntity.CouponGet even though most fields match.
		 */
		public class CouponGet {
			/**
			 * Boxed Long that can be null; unboxing without a check throws.
			 */
			private Long serverTime;
			private String cjr;
			private String pageSize;
			private String storeName;
			private String uuid;
			private String endTime;
			private String sfsy;
			private String px;
			private String brandName;
			private String storeId;
			private String useType;
			/**
			 * These accessors follow the same getcAmount, getcType, getcLimit and getcName naming
			 * as CouponGetEntity, so property names stay consistent between the two record types.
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
			 * available and ledStatus are Strings, as in CouponGetEntity, not the boolean and int
			 * of the birthday model.
			 */
			private String available;
			private String startTime;
			private String ledStatus;
			private String channel;
			private String inventory;
			private String receiveNum;
			/**
			 * The only field not shared with CouponGetEntity.CouponGet; it is a primitive
			 * defaulting to 0.
			 */
			private int level;

			/**
			 * No-argument constructor that leaves every reference field null and level at 0.
			 */
			public CouponGet() {
				super();
			}

			/**
			 * Returns the record's own level, which is separate from the level field on the
			 * enclosing Data.
			 */
			public int getLevel() {
				return level;
			}

			public void setLevel(int level) {
				this.level = level;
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
			 * Plain setter with no validation; an empty or non-numeric count is stored as given.
			 */
			public void setReceiveNum(String receiveNum) {
				this.receiveNum = receiveNum;
			}

		}

	}

}
