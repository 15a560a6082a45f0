/*
 * Adds a SysVersion payload, held in data, to the fields inherited from BaseEntity.
 */
package com.cyvonor.qigyou.ec.entity.index;

import com.cyvonor.qigyou.entity.BaseEntity;

public class GetSysVersionEntity extends BaseEntity{


    private SysVersion data;

    public SysVersion getData() {
        return data;
    }

    public void setData(SysVersion data) {
        this.data = data;
    }

}
