/*
 * Holds a group-buy order response in two parts: a header with a result code, a message and
 * loosely typed session fields, and a body describing one group. The body bundles the group's
 * timing, participant counts and prices in CollageInfoBean, the user's state flags, the package
 * detail as a GroupSuitEntity, a list of picture strings and a system time string. Every member is
 * a plain field behind a getter and setter with no checks or derived values, so callers must
 * handle null for any object or list that was never set.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.util.List;

public class GroupingOrderSubmitEntity {

    @SuppressWarnings("all")
    private HeaderBean header;

    @SuppressWarnings("all")
    private BodyBean body;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Result part of the response: code and message describe the outcome, and the remaining fields
     * are typed as Object, so callers must cast them to whatever type was actually stored.
     */
    public static class HeaderBean {

        private int code;
        private String message;
        /**
         * token, memberUuid, portType and sign accept any value, and nothing here checks their
         * type or content.
         */
        private Object token;
        private Object memberUuid;
        private Object portType;
        private Object sign;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getMemberUuid() {
            return memberUuid;
        }

        public void setMemberUuid(Object memberUuid) {
            this.memberUuid = memberUuid;
        }

        public Object getPortType() {
            return portType;
        }

        public void setPortType(Object portType) {
            this.portType = portType;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }
    }

    /**
     * Payload part of the response. Its boolean flags default to false when never set, while the
     * object, list and string fields default to null.
     */
    public static class BodyBean {

        @SuppressWarnings("all")
        private CollageInfoBean collageInfo;
        /**
         * isOnline, isJoin and isOverLimit are independent flags, and nothing in this class
         * enforces any relation between them.
         */
        private boolean isOnline;
        private boolean isJoin;
        private boolean isOverLimit;

        @SuppressWarnings("all")
        private GroupSuitEntity packageDetail;
        @SuppressWarnings("all")
        private List<String> picDetail;
        /**
         * The system time is kept as an unparsed string, so comparing it with the group's begin
         * and end times requires parsing both sides.
         */
        @SuppressWarnings("all")
        private String sysTime;

        /**
         * The isIsJoin and setIsJoin accessors read and write the isJoin field.
         */
        public boolean isIsJoin() {
            return isJoin;
        }

        public void setIsJoin(boolean join) {
            isJoin = join;
        }

        public GroupSuitEntity getPackageDetail() {
            return packageDetail;
        }

        public void setPackageDetail(GroupSuitEntity packageDetail) {
            this.packageDetail = packageDetail;
        }

        public String getSysTime() {
            return sysTime;
        }

        public void setSysTime(String sysTime) {
            this.sysTime = sysTime;
        }

        public CollageInfoBean getCollageInfo() {
            return collageInfo;
        }

        public void setCollageInfo(CollageInfoBean collageInfo) {
            this.collageInfo = collageInfo;
        }

        public boolean isIsOnline() {
            return isOnline;
        }

        public void setIsOnline(boolean isOnline) {
            this.isOnline = isOnline;
        }

        public boolean isIsOverLimit() {
            return isOverLimit;
        }

        public void setIsOverLimit(boolean isOverLimit) {
            this.isOverLimit = isOverLimit;
        }

        public List<String> getPicDetail() {
            return picDetail;
        }

        public void setPicDetail(List<String> picDetail) {
            this.picDetail = picDetail;
        }



        /**
         * Describes one group: its identifier, its time window as strings, its participant counts,
         * its package code, its status string, its main picture and its prices.
         */
        public static class CollageInfoBean {
            private String collageNo;
            private String beginTime;
            private String endTime;
            /**
             * targetCount, partCount and shortCount are stored separately, and this class never
             * checks that they add up.
             */
            private int targetCount;
            private int partCount;
            private int shortCount;
            private String packageCode;
            private String collageStatus;
            private String packageMainPic;
            /**
             * coin is a String here, so callers that need a number must parse it.
             */
            private String coin;
            /**
             * collagePrice and collagePriceStr are both stored as given, and nothing keeps the two
             * in step.
             */
            private String collagePrice;
            private String collagePriceStr;

            public String getCollageNo() {
                return collageNo;
            }

            public void setCollageNo(String collageNo) {
                this.collageNo = collageNo;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getTargetCount() {
                return targetCount;
            }

            public void setTargetCount(int targetCount) {
                this.targetCount = targetCount;
            }

            public int getPartCount() {
                return partCount;
            }

            public void setPartCount(int partCount) {
                this.partCount = partCount;
            }

            public int getShortCount() {
                return shortCount;
            }

            public void setShortCount(int shortCount) {
                this.shortCount = shortCount;
            }

            public String getPackageCode() {
                return packageCode;
            }

            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }

            public String getCollageStatus() {
                return collageStatus;
            }

            public void setCollageStatus(String collageStatus) {
                this.collageStatus = collageStatus;
            }

            public String getPackageMainPic() {
                return packageMainPic;
            }

            public void setPackageMainPic(String packageMainPic) {
                this.packageMainPic = packageMainPic;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getCollagePrice() {
                return collagePrice;
            }

            public void setCollagePrice(String collagePrice) {
                this.collagePrice = collagePrice;
            }

            public String getCollagePriceStr() {
                return collagePriceStr;
            }

            public void setCollagePriceStr(String collagePriceStr) {
                this.collagePriceStr = collagePriceStr;
            }
        }

    }
}
