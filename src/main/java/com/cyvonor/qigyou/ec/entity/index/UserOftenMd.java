/*
 * Holds a string code and a DataBean of strings plus a list of Packages from the onekeybuy
 * package. Neither field depends on the other, and both are null until set.
 */
package com.cyvonor.qigyou.ec.entity.index;

import com.cyvonor.qigyou.ec.entity.onekeybuy.Packages;
import java.io.Serializable;
import java.util.List;

public class UserOftenMd implements Serializable {

    private UserOftenMd.DataBean data;
    private String code;

    public UserOftenMd.DataBean getData() {
        return data;
    }

    public void setData(UserOftenMd.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {

        private String storeId;
        /**
         * A flag held as text, not a boolean, so callers compare its string value rather than test
         * it directly; the class accepts any string.
         */
        private String isOftenMd;
        private String storeLogs;
        private String mdmc;
        /**
         * Elements are Packages objects defined elsewhere; for this bean to serialize, that list
         * and its elements must be serializable too.
         */
        private List<Packages> packages;
        private String brandId;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getIsOftenMd() {
            return isOftenMd;
        }

        public void setIsOftenMd(String isOftenMd) {
            this.isOftenMd = isOftenMd;
        }

        public String getStoreLogs() {
            return storeLogs;
        }

        public void setStoreLogs(String storeLogs) {
            this.storeLogs = storeLogs;
        }

        public String getMdmc() {
            return mdmc;
        }

        public void setMdmc(String mdmc) {
            this.mdmc = mdmc;
        }

        public List<Packages> getPackages() {
            return packages;
        }

        public void setPackages(List<Packages> packages) {
            this.packages = packages;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }
    }
}
