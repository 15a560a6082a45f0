package com.cyvonor.qigyou.ec.entity.index;

import java.util.List;

public class CityHeaderEntity extends com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean {

    private List<City> cityList;
    private String suspensionTag;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public String getSuspensionTag() {
        return suspensionTag;
    }

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }

    /**
     * A header block above the city list (located city, visit history): its cities, the title shown
     * over it and the letter it has on the index bar.
     */
    public CityHeaderEntity(List<City> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    @Override
    public String getTarget() {
        return suspensionTag;
    }

    /**
     * The header already carries its index letter, so it is not converted to pinyin.
     */
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
