/*
 * Holds a list of ticket order summaries: each TicketOrderListData carries a store name, validity
 * and use times as strings, status and pay type, a package ticket image and name, an amount as
 * float, a coin count, an order number and an order id. No method derives or checks any value;
 * each accessor reads or writes one field.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class TicketsOrderListEntity extends BaseEntity {

    /**
     * The list itself is the data field, unlike the detail entity where data is a single object;
     * null until set.
     */
    private List<TicketOrderListData> data;

    public List<TicketOrderListData> getData() {
        return data;
    }

    public void setData(List<TicketOrderListData> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each row keeps a reference to the outer list entity.
     */
    public class TicketOrderListData{

        private String storeName;
        private String orderValidTime;
        private String orderStatus;
        private String packageTicketImg;
        private String packageTicketName;
        /**
         * Float amount next to the int orderCoin; float cannot store most decimal fractions
         * exactly, so sums over many rows may drift.
         */
        private float orderAomunt;
        private String orderPayType;
        private String orderNo;
        private String orderId;
        /**
         * useTime is a string like orderValidTime; nothing here compares the two.
         */
        private String useTime;
        private int orderCoin;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }



        public int getOrderCoin() {
            return orderCoin;
        }

        public void setOrderCoin(int orderCoin) {
            this.orderCoin = orderCoin;
        }


        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }


        public String getOrderValidTime() {
            return orderValidTime;
        }

        public void setOrderValidTime(String orderValidTime) {
            this.orderValidTime = orderValidTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPackageTicketImg() {
            return packageTicketImg;
        }

        public void setPackageTicketImg(String packageTicketImg) {
            this.packageTicketImg = packageTicketImg;
        }

        public String getPackageTicketName() {
            return packageTicketName;
        }

        public void setPackageTicketName(String packageTicketName) {
            this.packageTicketName = packageTicketName;
        }

        public float getOrderAomunt() {
            return orderAomunt;
        }

        public void setOrderAomunt(float orderAomunt) {
            this.orderAomunt = orderAomunt;
        }

        public String getOrderPayType() {
            return orderPayType;
        }

        public void setOrderPayType(String orderPayType) {
            this.orderPayType = orderPayType;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }

}
