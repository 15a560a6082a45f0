/*
 * Holds a code string and a DataBean describing one ticket: a store phone, name and address, a
 * ticket id, name, price, introduction and detail URL, two int values and a list of
 * TicketsProjectEntity items. The list element type is declared in this package, and each item
 * carries its own price, name and introduction strings. Getters return stored references, so edits
 * to a returned list change this bean.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import java.io.Serializable;
import java.util.List;

public class TicketsInfoEntity implements Serializable {

    private TicketsInfoEntity.DataBean data;
    private String code;

    public TicketsInfoEntity.DataBean getData() {
        return data;
    }

    public void setData(TicketsInfoEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {

        private String storePhone;
        private String packageTicketId;
        private String ticketName;
        /**
         * ticketPrice is a String while ticketRealPrice is an int, so the two cannot be compared
         * without parsing, e.g. Integer.parseInt("30") before checking against 30.
         */
        private String ticketPrice;
        /**
         * An int, so an unset value reads 0 and cannot be told apart from a real zero.
         */
        private int ticketRealPrice;
        /**
         * Also an int defaulting to 0; any calculation that divides by it must handle that zero
         * first, or integer division throws ArithmeticException.
         */
        private int ticketIntegralRatio;
        private String storeName;
        private String storeAddress;
        private String ticketIntroduction;
        private String ticketDetailUrl;
        /**
         * Elements are TicketsProjectEntity rather than a nested class, so they can be used apart
         * from this bean; the list is null until setProjectResultList is called.
         */
        private List<TicketsProjectEntity> projectResultList;

        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public String getPackageTicketId() {
            return packageTicketId;
        }

        public void setPackageTicketId(String packageTicketId) {
            this.packageTicketId = packageTicketId;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public int getTicketRealPrice() {
            return ticketRealPrice;
        }

        public void setTicketRealPrice(int ticketRealPrice) {
            this.ticketRealPrice = ticketRealPrice;
        }

        public int getTicketIntegralRatio() {
            return ticketIntegralRatio;
        }

        public void setTicketIntegralRatio(int ticketIntegralRatio) {
            this.ticketIntegralRatio = ticketIntegralRatio;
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

        public String getTicketIntroduction() {
            return ticketIntroduction;
        }

        public void setTicketIntroduction(String ticketIntroduction) {
            this.ticketIntroduction = ticketIntroduction;
        }

        public String getTicketDetailUrl() {
            return ticketDetailUrl;
        }

        public void setTicketDetailUrl(String ticketDetailUrl) {
            this.ticketDetailUrl = ticketDetailUrl;
        }

        public List<TicketsProjectEntity> getProjectResultList() {
            return projectResultList;
        }

        public void setProjectResultList(List<TicketsProjectEntity> projectResultList) {
            this.projectResultList = projectResultList;
        }
    }
}
