/*
 * Holds a String code, a message and a DataBean whose only field is a list of exchange id Strings.
 */
package com.cyvonor.qigyou.ec.entity.qrcode;

import java.io.Serializable;
import java.util.List;

public class ScanGoodsExchangeEntity implements Serializable {

    private String code;
    private ScanGoodsExchangeEntity.DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ScanGoodsExchangeEntity.DataBean getData() {
        return data;
    }

    public void setData(ScanGoodsExchangeEntity.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; setExchangeIds stores the passed list itself, so later edits to it show
         * through the getter. A List allows duplicates, and nothing here removes them.
         */
        private List<String> exchangeIds;

        public List<String> getExchangeIds() {
            return exchangeIds;
        }

        public void setExchangeIds(List<String> exchangeIds) {
            this.exchangeIds = exchangeIds;
        }
    }
}
