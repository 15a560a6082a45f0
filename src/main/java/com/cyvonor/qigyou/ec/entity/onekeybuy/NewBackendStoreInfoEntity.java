/*
 * Describes one store in a header-and-body response: the header carries an int code, and the body
 * collects contact phone, name, address, images, business date and time, store id, a coin worth
 * value and two display status flags. Every body value except the image list is a String, and
 * accessors pass values straight through without validation.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class NewBackendStoreInfoEntity implements Serializable {

    private NewBackendStoreInfoEntity.HeaderBean header;
    private NewBackendStoreInfoEntity.BodyBean body;

    public NewBackendStoreInfoEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(NewBackendStoreInfoEntity.HeaderBean header) {
        this.header = header;
    }

    public NewBackendStoreInfoEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(NewBackendStoreInfoEntity.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private String contactPhone;
        /**
         * Both status flags are Strings rather than booleans, so callers compare the text
         * themselves; a null means the value was never set.
         */
        private String showRestrictPackageStatus;
        private String showTicketPackageStatus;
        private String storeName;
        private String addr;
        /**
         * Raw List with no element type, so reading an image needs a cast, and a wrong element
         * type only fails at that cast with a ClassCastException.
         */
        private List storeImages;
        /**
         * Date and time are separate Strings with no parsing, so their formats are whatever the
         * setter was given.
         */
        private String businessDate;
        private String businessTime;
        private String storeId;
        /**
         * Kept as a String; no numeric conversion or rounding happens in this class.
         */
        private String coinWorth;

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getShowRestrictPackageStatus() {
            return showRestrictPackageStatus;
        }

        public void setShowRestrictPackageStatus(String showRestrictPackageStatus) {
            this.showRestrictPackageStatus = showRestrictPackageStatus;
        }

        public String getShowTicketPackageStatus() {
            return showTicketPackageStatus;
        }

        public void setShowTicketPackageStatus(String showTicketPackageStatus) {
            this.showTicketPackageStatus = showTicketPackageStatus;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        /**
         * Returns the raw list reference itself, so elements added through it land in this bean
         * unchecked.
         */
        public List getStoreImages() {
            return storeImages;
        }

        public void setStoreImages(List storeImages) {
            this.storeImages = storeImages;
        }

        public String getBusinessDate() {
            return businessDate;
        }

        public void setBusinessDate(String businessDate) {
            this.businessDate = businessDate;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCoinWorth() {
            return coinWorth;
        }

        public void setCoinWorth(String coinWorth) {
            this.coinWorth = coinWorth;
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * Defaults to 0 when never set.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
