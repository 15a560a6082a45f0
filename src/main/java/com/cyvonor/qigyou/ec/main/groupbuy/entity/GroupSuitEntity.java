/*
 * One package record, used both by GroupSuitDetailEntity and inside the list of
 * GroupSuitListEntity. Every field is a string or a list of strings except collageNeedPerson, an
 * int that reads 0 when unset. There are no checks, so nulls pass through and prices stay unparsed
 * text.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

import java.io.Serializable;
import java.util.List;

public class GroupSuitEntity implements Serializable {

    private String packageCode;
    private String packageMainPic;
    private String packageName;
    /**
     * coin, collagePriceStr and basePriceStr are all text, so prices must be parsed before
     * comparing, since as strings "100" sorts before "99".
     */
    private String coin;
    private String collagePriceStr;
    /**
     * The only numeric field here, so 0 means both "unset" and an actual zero.
     */
    private int collageNeedPerson;
    private String remark;
    /**
     * saleCount is text, unlike collageNeedPerson, and needs parsing before any arithmetic.
     */
    private String saleCount;
    /**
     * tagList and picList are stored as given, not copied, and either may be null or empty.
     */
    private List<String> tagList;
    private String basePriceStr;
    /**
     * Kept as text with no format fixed here; comparing it with a time such as the detail's
     * sysTime needs both parsed the same way.
     */
    private String offTime;
    private List<String> picList;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageMainPic() {
        return packageMainPic;
    }

    public void setPackageMainPic(String packageMainPic) {
        this.packageMainPic = packageMainPic;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCollagePriceStr() {
        return collagePriceStr;
    }

    public void setCollagePriceStr(String collagePriceStr) {
        this.collagePriceStr = collagePriceStr;
    }

    public int getCollageNeedPerson() {
        return collageNeedPerson;
    }

    public void setCollageNeedPerson(int collageNeedPerson) {
        this.collageNeedPerson = collageNeedPerson;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getBasePriceStr() {
        return basePriceStr;
    }

    public void setBasePriceStr(String basePriceStr) {
        this.basePriceStr = basePriceStr;
    }

    public String getOffTime() {
        return offTime;
    }

    public void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
