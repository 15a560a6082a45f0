/*
 * Serializable holder for one detail response. The body nests an order record, a package record, a
 * list of strings, a time string and a join flag, and the header carries only a status code. Every
 * class has plain getters and setters with no checks. Nested records and lists stay null until
 * set, ints read 0 and the boolean reads false. Almost every value is a string, so any arithmetic
 * or time comparison has to parse it first, and nothing here fixes the format.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;
import java.util.List;

public class GroupOrderDetailEntity implements Serializable {

    private GroupOrderDetailEntity.HeaderBean header;
    private GroupOrderDetailEntity.BodyBean body;

    public GroupOrderDetailEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupOrderDetailEntity.HeaderBean header) {
        this.header = header;
    }

    public GroupOrderDetailEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupOrderDetailEntity.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        /**
         * Null when unset, so code that reads fields through getOrderDetail() has to check it
         * first.
         */
        private GroupOrderDetailEntity.BodyBean.OrderDetailBean orderDetail;
        private GroupOrderDetailEntity.BodyBean.PackageDetailBean packageDetail;
        /**
         * The list is stored as given, neither copied nor checked.
         */
        private List<String> picDetail;
        /**
         * Time kept as text; comparing it with createTime or endTime needs all of them parsed the
         * same way.
         */
        private String sysTime;
        /**
         * Reads false when never set, so an absent value looks the same as an explicit false.
         */
        private boolean isJoin;

        public GroupOrderDetailEntity.BodyBean.OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(GroupOrderDetailEntity.BodyBean.OrderDetailBean orderDetail) {
            this.orderDetail = orderDetail;
        }

        public GroupOrderDetailEntity.BodyBean.PackageDetailBean getPackageDetail() {
            return packageDetail;
        }

        public void setPackageDetail(GroupOrderDetailEntity.BodyBean.PackageDetailBean packageDetail) {
            this.packageDetail = packageDetail;
        }

        public List<String> getPicDetail() {
            return picDetail;
        }

        public void setPicDetail(List<String> picDetail) {
            this.picDetail = picDetail;
        }

        public String getSysTime() {
            return sysTime;
        }

        public void setSysTime(String sysTime) {
            this.sysTime = sysTime;
        }

        /**
         * The getter name is "is" plus the capitalised field name, which gives isIsJoin; code that
         * looks for isJoin() will not find it.
         */
        public boolean isIsJoin() {
            return isJoin;
        }

        public void setIsJoin(boolean isJoin) {
            this.isJoin = isJoin;
        }

        /**
         * Order record of sixteen string fields, each with a plain getter and setter.
         */
        public static class OrderDetailBean implements Serializable {

            /**
             * The status stays a string, so it is compared as text, not as a number.
             */
            private String orderStatus;
            private String storeName;
            private String storeAddress;
            private String packageMainPic;
            private String packageName;
            /**
             * coin and packagePriceStr are both text, so any sum or comparison needs parsing
             * first.
             */
            private String coin;
            private String packagePriceStr;
            /**
             * targetCount and shortCount are strings here, while
             * PackageDetailBean.collageNeedPerson is an int, so relating them needs a conversion.
             */
            private String targetCount;
            private String orderNo;
            private String createTime;
            private String endTime;
            private String shortCount;
            private String phone;
            /**
             * Held as text, so its characters and leading zeros are kept exactly.
             */
            private String barCode;
            /**
             * Expiry time kept as text; this class neither parses it nor checks it against
             * sysTime.
             */
            private String barCodeExpireTime;
            private String collageNo;

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getPackageMainPic() {
                return packageMainPic;
            }

            public void setPackageMainPic(String packageMainPic) {
                this.packageMainPic = packageMainPic;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getPackagePriceStr() {
                return packagePriceStr;
            }

            public void setPackagePriceStr(String packagePriceStr) {
                this.packagePriceStr = packagePriceStr;
            }

            public String getTargetCount() {
                return targetCount;
            }

            public void setTargetCount(String targetCount) {
                this.targetCount = targetCount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getShortCount() {
                return shortCount;
            }

            public void setShortCount(String shortCount) {
                this.shortCount = shortCount;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public String getBarCodeExpireTime() {
                return barCodeExpireTime;
            }

            public void setBarCodeExpireTime(String barCodeExpireTime) {
                this.barCodeExpireTime = barCodeExpireTime;
            }

            public String getCollageNo() {
                return collageNo;
            }

            public void setCollageNo(String collageNo) {
                this.collageNo = collageNo;
            }
        }

        /**
         * Package record: one int count, one string count and a list of tag strings.
         */
        public static class PackageDetailBean implements Serializable {

            /**
             * Primitive int, so it reads 0 when missing. Unlike the counts in OrderDetailBean,
             * this one is numeric.
             */
            private int collageNeedPerson;
            /**
             * A string, unlike collageNeedPerson, so it must be parsed before any arithmetic.
             */
            private String saleCount;
            /**
             * Null until set; the list is stored as given, not copied.
             */
            private List<String> tagList;

            public int getCollageNeedPerson() {
                return collageNeedPerson;
            }

            public void setCollageNeedPerson(int collageNeedPerson) {
                this.collageNeedPerson = collageNeedPerson;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public List<String> getTagList() {
                return tagList;
            }

            public void setTagList(List<String> tagList) {
                this.tagList = tagList;
            }
        }
    }

    /**
     * Header with only a numeric status code, which reads 0 when unset.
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
