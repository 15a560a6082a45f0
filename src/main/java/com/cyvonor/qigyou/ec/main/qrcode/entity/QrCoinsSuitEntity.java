/*
 * Describes one selectable coin bundle: an int image value, a coin count, and a selection flag
 * that callers toggle through setSelect.
 */
package com.cyvonor.qigyou.ec.main.qrcode.entity;

public class QrCoinsSuitEntity {
    private int suitImg;
    private int suitCoins;
    /**
     * Defaults to false. The accessors are named isSelect and setSelect rather than after the
     * field itself.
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
