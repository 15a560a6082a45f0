/*
 * Serializable holder for a list response. The header carries a status code and a message, and the
 * body is a list of order rows held directly, unlike the other group-buy entities, whose body is a
 * single object. Each row holds eight string fields. All values stay text, and unset fields or an
 * absent body are null.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;
import java.util.List;

public class GroupOrderListEntity implements Serializable {

    private GroupOrderListEntity.HeaderBean header;
    /**
     * Null and empty are different states here: null means no body was set.
     */
    private List<GroupOrderListEntity.BodyBean> body;

    public GroupOrderListEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupOrderListEntity.HeaderBean header) {
        this.header = header;
    }

    public List<GroupOrderListEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<GroupOrderListEntity.BodyBean> body) {
        this.body = body;
    }

    /**
     * One list row. It uses a subset of the field names in GroupOrderDetailEntity's order record,
     * plus priceStr and collageStatus.
     */
    public static class BodyBean implements Serializable {

        private String orderNo;
        private String packageMainPic;
        private String packageName;
        /**
         * targetCount and shortCount are strings, so subtracting or comparing them needs parsing
         * first.
         */
        private String targetCount;
        private String priceStr;
        /**
         * collageStatus and orderStatus are separate text fields, and nothing here keeps them
         * consistent.
         */
        private String collageStatus;
        private String shortCount;
        private String orderStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public String getTargetCount() {
            return targetCount;
        }

        public void setTargetCount(String targetCount) {
            this.targetCount = targetCount;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getCollageStatus() {
            return collageStatus;
        }

        public void setCollageStatus(String collageStatus) {
            this.collageStatus = collageStatus;
        }

        public String getShortCount() {
            return shortCount;
        }

        public void setShortCount(String shortCount) {
            this.shortCount = shortCount;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * An unset code reads as 0, while message stays null.
         */
        private int code;
        private String message;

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
    }
}
