/*
 * Adds to BaseEntity a data field holding one News object, stored and returned by reference.
 */
package com.cyvonor.qigyou.ec.entity.news;

import com.cyvonor.qigyou.entity.BaseEntity;

public class NewsDetailEntity extends BaseEntity {

    private News data;

    public News getData() {
        return data;
    }

    public void setData(News data) {
        this.data = data;
    }
}
