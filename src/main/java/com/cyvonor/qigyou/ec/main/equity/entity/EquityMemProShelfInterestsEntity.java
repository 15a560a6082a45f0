/*
 * Response model holding a list of module entries on top of BaseEntity. Each entry carries a name,
 * image, type and skip URL as Strings.
 */
package com.cyvonor.qigyou.ec.main.equity.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class EquityMemProShelfInterestsEntity extends BaseEntity {
	
	/**
	 * Null until set; an empty response is not normalised to an empty list.
	 */
	private List<Data> data;

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}



	public class Data {
		private String skipUrl;
		/**
		 * The moduel prefix is used consistently in fields and accessors, so property names
		 * derived from getModuelType and the other accessors must keep that spelling.
		 */
		private String moduelType;
		private String moduelImg;
		private String moduelName;
		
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
		public String getSkipUrl() {
			return skipUrl;
		}
		public void setSkipUrl(String skipUrl) {
			this.skipUrl = skipUrl;
		}

	}

}
