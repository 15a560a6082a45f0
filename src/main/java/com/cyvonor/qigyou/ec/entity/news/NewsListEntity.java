/*
 * Holds only a list of News items, with no status code, exposed through one getter and one setter.
 */
package com.cyvonor.qigyou.ec.entity.news;

import java.io.Serializable;
import java.util.List;

public class NewsListEntity implements Serializable {

    private List<News> data;

    public List<News> getData() {
        return data;
    }

    public void setData(List<News> data) {
        this.data = data;
    }
}
