/*
 * Adds to BaseEntity a data field holding a list of GuessYouLike items, stored and returned by
 * reference.
 */
package com.cyvonor.qigyou.ec.entity.news;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class GuessYouLikeEntity extends BaseEntity {

    private List<GuessYouLike> data;

    public List<GuessYouLike> getData() {
        return data;
    }

    public void setData(List<GuessYouLike> data) {
        this.data = data;
    }
}
