/*
 * Response wrapper extending BaseEntity whose data field holds one AliPay payment object.
 */
package com.cyvonor.qigyou.ec.entity.order;

import com.cyvonor.qigyou.entity.BaseEntity;

public class AliPayEntity extends BaseEntity{
    private AliPay data;

    public AliPay getData() {
        return data;
    }

    public void setData(AliPay data) {
        this.data = data;
    }
}
