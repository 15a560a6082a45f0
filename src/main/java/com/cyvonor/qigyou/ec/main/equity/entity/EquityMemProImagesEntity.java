/*
 * Response model for image settings. Unlike most sibling models it does not extend BaseEntity and
 * declares its own message and code. Data holds a nested StartPage and three image URL Strings.
 */
package com.cyvonor.qigyou.ec.main.equity.entity;

public class EquityMemProImagesEntity {
	
	private String message;
	/**
	 * Kept as a String, so any comparison against a status value is a string comparison.
	 */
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





	public class StartPage {
		private String startpageUrl;
		/**
		 * Its getter and setter are spelled to match this field exactly, so renaming one means
		 * renaming all three together.
		 */
		private String statrPageimgUrl;
		private String startpageTitle;
		
		public String getStartpageUrl() {
			return startpageUrl;
		}
		public void setStartpageUrl(String startpageUrl) {
			this.startpageUrl = startpageUrl;
		}
		public String getStatrPageimgUrl() {
			return statrPageimgUrl;
		}
		public void setStatrPageimgUrl(String statrPageimgUrl) {
			this.statrPageimgUrl = statrPageimgUrl;
		}
		public String getStartpageTitle() {
			return startpageTitle;
		}
		public void setStartpageTitle(String startpageTitle) {
			this.startpageTitle = startpageTitle;
		}

	}

	public class Data {
		/**
		 * Null when not set, so callers must check it before reading the start page's URLs or
		 * title.
		 */
		private StartPage startPage;
		private String giftTopimgUrl;
		private String equityBotimgUrl;
		private String pubTopimgUrl;

		public StartPage getStartPage() {
			return startPage;
		}

		public void setStartPage(StartPage startPage) {
			this.startPage = startPage;
		}

		public String getGiftTopimgUrl() {
			return giftTopimgUrl;
		}

		public void setGiftTopimgUrl(String giftTopimgUrl) {
			this.giftTopimgUrl = giftTopimgUrl;
		}

		public String getEquityBotimgUrl() {
			return equityBotimgUrl;
		}

		public void setEquityBotimgUrl(String equityBotimgUrl) {
			this.equityBotimgUrl = equityBotimgUrl;
		}

		public String getPubTopimgUrl() {
			return pubTopimgUrl;
		}

		public void setPubTopimgUrl(String pubTopimgUrl) {
			this.pubTopimgUrl = pubTopimgUrl;
		}
		
	}
	
}
