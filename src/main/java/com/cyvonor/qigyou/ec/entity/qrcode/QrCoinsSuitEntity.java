/*
 * Describes one selectable coin bundle (an int image value, a coin count and a selection flag)
 * through plain getters and setters.
 */
package com.cyvonor.qigyou.ec.entity.qrcode;

public class QrCoinsSuitEntity {

    private int suitImg;
    private int suitCoins;
    /**
     * Defaults to false. Because the accessors are isSelect and setSelect, bean-style lookups see
     * a property named select.
     */
    private boolean isSelect;

    public int getSuitImg() {
        return suitImg;
    }

    public void setSuitImg(int suitImg) {
        this.suitImg = suitImg;
    }

    public int getSuitCoins() {
        return suitCoins;
    }

    public void setSuitCoins(int suitCoins) {
        this.suitCoins = suitCoins;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
