/*
 * A BaseEntity subclass whose data field holds a list of HomePageData entries. Each entry has an
 * activity URL, separate Android and iOS image strings, a news id and an int type that reads as 0
 * when unset.
 */
package com.cyvonor.qigyou.ec.entity.index;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class HomePageWindow extends BaseEntity{
    private List<HomePageData> data;

    public List<HomePageData> getData() {
        return data;
    }

    public void setData(List<HomePageData> data) {
        this.data = data;
    }
    /**
     * Declared without static, so each HomePageData instance holds a reference to an enclosing
     * HomePageWindow, and it cannot be created with new from outside without one.
     */
    public class HomePageData{
        private String activityUrl;

        /**
         * The Android and iOS image strings are kept as separate fields; nothing here chooses
         * between them.
         */
        private String imgAndroid;

        private String imgIos;

        private String newsId;

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImgIos() {
            return imgIos;
        }

        public void setImgIos(String imgIos) {
            this.imgIos = imgIos;
        }

        public String getImgAndroid() {
            return imgAndroid;
        }

        public void setImgAndroid(String imgAndroid) {
            this.imgAndroid = imgAndroid;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }
    }


}
