/*
 * Response model for pro packages. It declares its own message and code instead of extending
 * BaseEntity. Data holds a list of SuitList packages, a list of ProModuels entries and a newcomer
 * flag. SuitList mixes numeric primitives with Strings and adds an isSelect boolean.
 */
package com.cyvonor.qigyou.ec.main.equity.entity;

import java.util.List;

public class EquityMemProSuitEntity {
	
	private String message;
	private String code;
	private Data data;
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}



	/**
	 * Same three module fields as EquityMemProShelfInterestsEntity.Data but without skipUrl; it is
	 * a separate type.
	 */
	public class ProModuels {
		private String moduelName;
		private String moduelImg;
		private String moduelType;
		
		public String getModuelName() {
			return moduelName;
		}
		public void setModuelName(String moduelName) {
			this.moduelName = moduelName;
		}
		public String getModuelImg() {
			return moduelImg;
		}
		public void setModuelImg(String moduelImg) {
			this.moduelImg = moduelImg;
		}
		public String getModuelType() {
			return moduelType;
		}
		public void setModuelType(String moduelType) {
			this.moduelType = moduelType;
		}

	}

	public class SuitList {
		private String uuid;
		private String tcName;
		/**
		 * tcAmount, durTime, firstAmount and sendDay are primitive ints, so each reads 0 when
		 * unset.
		 */
		private int tcAmount;
		private int durTime;
		/**
		 * Primitive, defaulting to false when unset.
		 */
		private boolean continuous;
		private int firstAmount;
		private int sendDay;
		private String tcDesc;
		/**
		 * The field is named isSelect, but its accessors isSelect and setSelect describe a
		 * property named select. Tools that match by field name and tools that match by accessor
		 * therefore see different names.
		 */
		private boolean isSelect;
		
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}
		public String getUuid() {
			return uuid;
		}
		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
		public String getTcName() {
			return tcName;
		}
		public void setTcName(String tcName) {
			this.tcName = tcName;
		}
		public int getTcAmount() {
			return tcAmount;
		}
		public void setTcAmount(int tcAmount) {
			this.tcAmount = tcAmount;
		}
		public int getDurTime() {
			return durTime;
		}
		public void setDurTime(int durTime) {
			this.durTime = durTime;
		}
		public boolean isContinuous() {
			return continuous;
		}
		public void setContinuous(boolean continuous) {
			this.continuous = continuous;
		}
		public int getFirstAmount() {
			return firstAmount;
		}
		public void setFirstAmount(int firstAmount) {
			this.firstAmount = firstAmount;
		}
		public int getSendDay() {
			return sendDay;
		}
		public void setSendDay(int sendDay) {
			this.sendDay = sendDay;
		}
		public String getTcDesc() {
			return tcDesc;
		}
		public void setTcDesc(String tcDesc) {
			this.tcDesc = tcDesc;
		}

	}

	public class Data {
		/**
		 * Null until set; callers must check before iterating the packages.
		 */
		private List<SuitList> tcs;
		private List<ProModuels> proModuels;
		/**
		 * Primitive boolean, so an absent value reads as false.
		 */
		private boolean newcomer;
		
		public boolean isNewcomer() {
			return newcomer;
		}
		public void setNewcomer(boolean newcomer) {
			this.newcomer = newcomer;
		}
		public List<SuitList> getTcs() {
			return tcs;
		}
		public void setTcs(List<SuitList> tcs) {
			this.tcs = tcs;
		}
		public List<ProModuels> getProModuels() {
			return proModuels;
		}
		public void setProModuels(List<ProModuels> proModuels) {
			this.proModuels = proModuels;
		}
		
	}

	
	
}
