/*
 * Serializable holder for a store-list response: the body wraps a list of store records and the
 * header carries a status code. Each record has seven string fields with plain accessors. Nulls
 * pass through unchanged and nothing is parsed, so distance and coordinates reach callers as raw
 * text.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;
import java.util.List;

public class GroupStoreListEntity implements Serializable {

    private GroupStoreListEntity.BodyBean body;
    private GroupStoreListEntity.HeaderBean header;

    public GroupStoreListEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(GroupStoreListEntity.BodyBean body) {
        this.body = body;
    }

    public GroupStoreListEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(GroupStoreListEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        /**
         * Null and empty are separate states; null means the body carried no list.
         */
        private List<GroupStoreListEntity.BodyBean.StoreListBean> storeList;

        public List<GroupStoreListEntity.BodyBean.StoreListBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<GroupStoreListEntity.BodyBean.StoreListBean> storeList) {
            this.storeList = storeList;
        }

        public static class StoreListBean implements Serializable {

            /**
             * Identifier kept as text; nothing here checks its form or whether it is unique across
             * the list.
             */
            private String storeUuid;
            private String storeName;
            /**
             * Distance is text, so sorting it as a string puts "10" before "9"; parse it before
             * comparing.
             */
            private String distance;
            private String address;
            private String storePic;
            /**
             * Latitude and longitude are strings. They must be parsed to numbers before any
             * position or distance use, and either one may be null.
             */
            private String latitude;
            private String longitude;

            public String getStoreUuid() {
                return storeUuid;
            }

            public void setStoreUuid(String storeUuid) {
                this.storeUuid = storeUuid;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getStorePic() {
                return storePic;
            }

            public void setStorePic(String storePic) {
                this.storePic = storePic;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * Reads 0 when unset.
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
