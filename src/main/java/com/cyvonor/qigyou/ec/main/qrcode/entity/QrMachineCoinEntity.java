/*
 * A response wrapper whose data is a CardInfoBean.
 */
package com.cyvonor.qigyou.ec.main.qrcode.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

public class QrMachineCoinEntity extends BaseEntity{

    private CardInfoBean data;

    public CardInfoBean getData() {
        return data;
    }

    public void setData(CardInfoBean data) {
        this.data = data;
    }

    /**
     * CardInfoBean defines no toString, so data prints in Object's default class-and-hash form.
     * The CardInfo fields do not appear, and a missing data prints as null.
     */
    @Override
    public String toString() {
        return "QrMachineCoinEntity{" +
                "data=" + data +
                '}';
    }
}
