/*
 * Response wrapper extending BaseEntity whose data field carries a PayEntity object.
 */
package com.cyvonor.qigyou.ec.entity.order;

import com.cyvonor.qigyou.entity.BaseEntity;

public class PayContentEntity extends BaseEntity{
    private PayEntity data;

    public PayEntity getData() {
        return data;
    }

    public void setData(PayEntity data) {
        this.data = data;
    }
}
