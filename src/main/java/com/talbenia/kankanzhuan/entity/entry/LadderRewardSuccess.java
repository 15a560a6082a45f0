package com.talbenia.kankanzhuan.entity.entry;

/**
 * Answer of a ladder reward claim.
 */
public class LadderRewardSuccess {
    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
