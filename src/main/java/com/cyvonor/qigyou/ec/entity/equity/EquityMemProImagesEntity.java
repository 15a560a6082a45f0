/*
 * Groups image addresses for a page: Data holds three image URL strings plus a StartPage, which
 * has its own URL, image URL and title. Unlike several sibling entities it does not extend
 * BaseEntity, so it declares its own code and message fields alongside data. Data and StartPage
 * are non-static inner classes tied to an enclosing EquityMemProImagesEntity.
 */
package com.cyvonor.qigyou.ec.entity.equity;

public class EquityMemProImagesEntity {
    /**
     * code and message are plain strings with no default and no check; both stay null until set.
     */
    private String code;
    private String message;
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

    public class Data {
        /**
         * Null until set, so callers reading StartPage values must check it before dereferencing.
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

    public class StartPage {
        private String startpageUrl;
        /**
         * The field and its accessors keep the spelling statrPageimgUrl, so any mapping by name
         * must use that exact spelling.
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
}
