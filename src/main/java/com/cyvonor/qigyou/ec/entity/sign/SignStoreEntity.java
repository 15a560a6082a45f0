/*
 * Holds a code string, a message string and a list of Store entries directly as data, with no
 * wrapping DataBean, so callers index getData() straight away. Each Store holds a name, range,
 * address, logo and id, all as Strings.
 */
package com.cyvonor.qigyou.ec.entity.sign;

import java.io.Serializable;
import java.util.List;

public class SignStoreEntity implements Serializable {

    private String code;
    private List<SignStoreEntity.Store> data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SignStoreEntity.Store> getData() {
        return data;
    }

    public void setData(List<SignStoreEntity.Store> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Store implements Serializable {

        private String storeName;
        /**
         * range is a String, so a value such as "1.5" needs Double.parseDouble before numeric
         * comparison, and a null or non-numeric value makes that call throw.
         */
        private String range;
        private String storeAddress;
        private String storeLogo;
        /**
         * storeId is text, so compare ids with equals rather than ==.
         */
        private String storeId;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
