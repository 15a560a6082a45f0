/*
 * Mirrors a JSON reply shaped as header and body. The header holds an integer code. The body holds
 * a server time string and a list of collage entries. Each entry keeps its number, main picture,
 * price text, short count, coin and end time, all as strings, so any parsing into numbers or dates
 * falls to the code that reads them. Every class in the tree implements Serializable, so the whole
 * object can be written or put in a Bundle as one value.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;
import java.util.List;

public class GroupingSuitEntity implements Serializable {

    private GroupingSuitEntity.HeaderBean header;
    private GroupingSuitEntity.BodyBean body;

    public GroupingSuitEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupingSuitEntity.HeaderBean header) {
        this.header = header;
    }

    public GroupingSuitEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupingSuitEntity.BodyBean body) {
        this.body = body;
    }

    /**
     * Body of the reply: a list of entries plus one time value that belongs to the whole reply
     * rather than to any single entry.
     */
    public static class BodyBean implements Serializable {

        /**
         * Left null until set, and an empty reply can give an empty list, so readers check both
         * before iterating.
         */
        private List<GroupingSuitEntity.BodyBean.CollageBean> collage;
        /**
         * Server time kept as text next to each entry's endTime, so the two can be compared in the
         * same format without using the device clock.
         */
        private String sysTime;

        public List<GroupingSuitEntity.BodyBean.CollageBean> getCollage() {
            return collage;
        }

        public void setCollage(List<GroupingSuitEntity.BodyBean.CollageBean> collage) {
            this.collage = collage;
        }

        public String getSysTime() {
            return sysTime;
        }

        public void setSysTime(String sysTime) {
            this.sysTime = sysTime;
        }

        /**
         * One entry of the list. Count, coin and price are kept as text, e.g. a price string shown
         * as written rather than a number to format.
         */
        public static class CollageBean implements Serializable {

            private String collageNo;
            private String packageMainPic;
            private String collagePriceStr;
            private String shortCount;
            private String coin;
            private String endTime;

            public String getCollageNo() {
                return collageNo;
            }

            public void setCollageNo(String collageNo) {
                this.collageNo = collageNo;
            }

            public String getPackageMainPic() {
                return packageMainPic;
            }

            public void setPackageMainPic(String packageMainPic) {
                this.packageMainPic = packageMainPic;
            }

            public String getCollagePriceStr() {
                return collagePriceStr;
            }

            public void setCollagePriceStr(String collagePriceStr) {
                this.collagePriceStr = collagePriceStr;
            }

            public String getShortCount() {
                return shortCount;
            }

            public void setShortCount(String shortCount) {
                this.shortCount = shortCount;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }

    /**
     * Header with only the code. Unlike the body fields it is an int, so an unset header reads as
     * 0 rather than null.
     */
    public static class HeaderBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
