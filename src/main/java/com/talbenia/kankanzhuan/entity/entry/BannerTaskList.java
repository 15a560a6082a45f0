/*
 * Holds one banner task as seven private fields, each with a plain getter and setter and no checks
 * or logic. Until set, int fields read 0 and String fields read null, so a type or skipFlag of 0
 * cannot tell an unset value from a sent 0.
 */
package com.talbenia.kankanzhuan.entity.entry;

/**
 * One banner task: its type decides what a click opens.
 */
public class BannerTaskList {
    private int type;
    private String bannerId;
    private String bannerKey;
    private String bannerPkg;
    private String title;
    private int coin;
    /**
     * Stored as an int flag; this class neither checks its values nor defines what they mean.
     */
    private int skipFlag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public String getBannerPkg() {
        return bannerPkg;
    }

    public void setBannerPkg(String bannerPkg) {
        this.bannerPkg = bannerPkg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getSkipFlag() {
        return skipFlag;
    }

    public void setSkipFlag(int skipFlag) {
        this.skipFlag = skipFlag;
    }

}
