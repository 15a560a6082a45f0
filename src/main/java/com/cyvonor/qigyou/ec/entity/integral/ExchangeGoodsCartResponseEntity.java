/*
 * Carries a string code, a message and a list of DataBean entries, each holding one fault
 * description string.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;
import java.util.List;

public class ExchangeGoodsCartResponseEntity implements Serializable {

    private String code;
    private String message;
    /**
     * May be null or empty; neither case is normalized here, so check both before reading
     * faultDesc from an element.
     */
    private List<ExchangeGoodsCartResponseEntity.DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ExchangeGoodsCartResponseEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<ExchangeGoodsCartResponseEntity.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String faultDesc;

        public String getFaultDesc() {
            return faultDesc;
        }

        public void setFaultDesc(String faultDesc) {
            this.faultDesc = faultDesc;
        }
    }
}
