/*
 * Holds a String code and a DataBean whose brandList contains BrandsBean entries of id and logo.
 * Unlike NewBackendBrandEntity, the list sits one level down inside data, and the code is a String
 * rather than an int inside a header.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class NewBrandEntity implements Serializable {

    private NewBrandEntity.DataBean data;
    private String code;

    public NewBrandEntity.DataBean getData() {
        return data;
    }

    public void setData(NewBrandEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Declared directly under NewBrandEntity rather than inside DataBean, so it can be referenced
     * without going through the data wrapper.
     */
    public static class BrandsBean implements Serializable {

        private String brandsId;
        private String brandsLogo;

        public String getBrandsId() {
            return brandsId;
        }

        public void setBrandsId(String brandsId) {
            this.brandsId = brandsId;
        }

        public String getBrandsLogo() {
            return brandsLogo;
        }

        public void setBrandsLogo(String brandsLogo) {
            this.brandsLogo = brandsLogo;
        }
    }

    public static class DataBean implements Serializable {

        private List<NewBrandEntity.BrandsBean> brandList;

        public List<NewBrandEntity.BrandsBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<NewBrandEntity.BrandsBean> brandList) {
            this.brandList = brandList;
        }
    }
}
