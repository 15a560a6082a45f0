/*
 * Wraps a CardInfoBean as data on top of BaseEntity.
 */
package com.cyvonor.qigyou.ec.entity.qrcode;

import com.cyvonor.qigyou.entity.BaseEntity;

public class QrMachineCoinEntity extends BaseEntity{
    private CardInfoBean data;

    public CardInfoBean getData() {
        return data;
    }

    public void setData(CardInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // CardInfoBean does not override toString, so its Object identity string is printed here,
        // not the card fields. A null data prints as data=null.
        return "QrMachineCoinEntity{" +
                "data=" + data +
                '}';
    }
}
