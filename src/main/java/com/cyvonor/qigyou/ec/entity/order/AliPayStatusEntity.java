/*
 * Holds a String status and a nested data object whose only field is a String payStatus. Unlike
 * the header-and-body classes in this package, the status here is text, not an int code, and data
 * stays null until set.
 */
package com.cyvonor.qigyou.ec.entity.order;

import java.io.Serializable;

public class AliPayStatusEntity implements Serializable {

    private String status;
    private AliPayStatusEntity.DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AliPayStatusEntity.DataBean getData() {
        return data;
    }

    public void setData(AliPayStatusEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String payStatus;

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }
    }
}
