/*
 * Holds one restricted-coin order in detail: a header with an int code and a flat body of store
 * contact data, coin balance, usage window, restricted device names and payment data. Body and
 * header are separate Serializable holders reached by getBody() and getHeader(), each null until
 * set. The body has no nested types beyond a list of device name Strings.
 */
package com.cyvonor.qigyou.ec.entity.limitcoin;

import java.io.Serializable;
import java.util.List;

public class LimitOrderDetailEntity implements Serializable {

    private LimitOrderDetailEntity.BodyBean body;
    private LimitOrderDetailEntity.HeaderBean header;

    public LimitOrderDetailEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(LimitOrderDetailEntity.BodyBean body) {
        this.body = body;
    }

    public LimitOrderDetailEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(LimitOrderDetailEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        private String storePhone;
        /**
         * remainCoin here is a String, matching the field of the same name on the list entity's
         * entries.
         */
        private String remainCoin;
        private String storeName;
        private String storeAddress;
        /**
         * usableMachine and dateType are ints that default to 0 when unset, while every other
         * scalar in the body is a String.
         */
        private int usableMachine;
        /**
         * Device names only, as Strings, kept by reference; null and empty are distinct states.
         */
        private List<String> restrictDeviceNameList;
        private int dateType;
        /**
         * useHour, the period begin and end times, and dateDes are independent Strings. The class
         * does not derive dateDes from the others or check that the period begins before it ends.
         */
        private String useHour;
        private String usePeriodBeginTime;
        private String usePeriodEndTime;
        private String dateDes;
        private String orderNo;
        /**
         * payPrice is a String, so arithmetic needs parsing. new BigDecimal("12.50") keeps scale
         * 2, whereas Double.parseDouble gives 12.5.
         */
        private String payPrice;
        private String payTime;

        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public String getRemainCoin() {
            return remainCoin;
        }

        public void setRemainCoin(String remainCoin) {
            this.remainCoin = remainCoin;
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

        public int getUsableMachine() {
            return usableMachine;
        }

        public void setUsableMachine(int usableMachine) {
            this.usableMachine = usableMachine;
        }

        public List<String> getRestrictDeviceNameList() {
            return restrictDeviceNameList;
        }

        public void setRestrictDeviceNameList(List<String> restrictDeviceNameList) {
            this.restrictDeviceNameList = restrictDeviceNameList;
        }

        public int getDateType() {
            return dateType;
        }

        public void setDateType(int dateType) {
            this.dateType = dateType;
        }

        public String getUseHour() {
            return useHour;
        }

        public void setUseHour(String useHour) {
            this.useHour = useHour;
        }

        public String getUsePeriodBeginTime() {
            return usePeriodBeginTime;
        }

        public void setUsePeriodBeginTime(String usePeriodBeginTime) {
            this.usePeriodBeginTime = usePeriodBeginTime;
        }

        public String getUsePeriodEndTime() {
            return usePeriodEndTime;
        }

        public void setUsePeriodEndTime(String usePeriodEndTime) {
            this.usePeriodEndTime = usePeriodEndTime;
        }

        public String getDateDes() {
            return dateDes;
        }

        public void setDateDes(String dateDes) {
            this.dateDes = dateDes;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }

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
