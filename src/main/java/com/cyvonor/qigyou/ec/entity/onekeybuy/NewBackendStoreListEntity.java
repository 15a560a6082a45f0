/*
 * Represents a store list response: an int-coded header beside a list of BodyBean entries, each
 * carrying a store's id, name, address, distance and image as Strings. It has no behaviour beyond
 * field access, and all references start out null.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class NewBackendStoreListEntity implements Serializable {

    /**
     * Returned and stored by reference; callers should handle a null list as well as an empty one.
     */
    private List<NewBackendStoreListEntity.BodyBean> body;
    private NewBackendStoreListEntity.HeaderBean header;

    public List<NewBackendStoreListEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<NewBackendStoreListEntity.BodyBean> body) {
        this.body = body;
    }

    public NewBackendStoreListEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(NewBackendStoreListEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        /**
         * Same name and String type as storeId in NewBackendStoreInfoEntity's body, so an entry
         * here can be matched to that detail by equal ids.
         */
        private String storeId;
        private String storeName;
        private String addr;
        /**
         * Distance is text, so sorting entries by it needs a parse step, since a string sort puts
         * "10" before "9".
         */
        private String distance;
        private String storeImage;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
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
