package com.talbenia.kankanzhuan.entity.entry;

/**
 * Coins given for a finished banner task.
 */
public class BannerCoins {
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
