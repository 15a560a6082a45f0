/*
 * City entry for an index-bar list, extending BaseIndexPinyinBean and adding an area name and an
 * area pinyin string.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;

public class City extends com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean implements Serializable {

    private String areaName;
    /**
     * Held alongside areaName; getTarget returns areaName, not this field.
     */
    private String areaPinyin;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaPinyin() {
        return areaPinyin;
    }

    public void setAreaPinyin(String areaPinyin) {
        this.areaPinyin = areaPinyin;
    }

    /**
     * The index bar sorts and groups cities by the pinyin of their name.
     */
    @Override
    public String getTarget() {
        return areaName;
    }
}
