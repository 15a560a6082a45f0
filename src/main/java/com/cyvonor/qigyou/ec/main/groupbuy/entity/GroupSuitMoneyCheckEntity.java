/*
 * Holds one selectable money amount as text, together with a flag for whether it is currently
 * picked. It is a Serializable bean with plain accessors.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;

public class GroupSuitMoneyCheckEntity implements Serializable {

    private boolean select;
    private String money;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
