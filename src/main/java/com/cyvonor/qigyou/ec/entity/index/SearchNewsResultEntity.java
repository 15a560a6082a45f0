/*
 * Nests a list of news entries two levels below a string code: the outer object holds the code and
 * a DataBean, and the DataBean holds the list of NewsListBean entries. Reaching an entry takes
 * getData().getNewsList().get(i), and each link in that chain can be null, so a caller must check
 * data and newsList before indexing.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;
import java.util.List;

public class SearchNewsResultEntity implements Serializable {

    private String code;
    private SearchNewsResultEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SearchNewsResultEntity.DataBean getData() {
        return data;
    }

    public void setData(SearchNewsResultEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; an empty list and a null list are different states that this class does
         * not normalize.
         */
        private List<SearchNewsResultEntity.DataBean.NewsListBean> newsList;

        public List<SearchNewsResultEntity.DataBean.NewsListBean> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<SearchNewsResultEntity.DataBean.NewsListBean> newsList) {
            this.newsList = newsList;
        }

        public static class NewsListBean implements Serializable {

            private String newsId;
            private String newsType;
            /**
             * Release time is kept as a string with no parsing, so its format is whatever the
             * setter was given.
             */
            private String newsReleaseTime;
            private String newsTitle;
            /**
             * Views and comments are counts held as text; parse them before arithmetic, since "9"
             * + "1" concatenates to "91" rather than adding.
             */
            private String newsViews;
            private String newsComments;
            private String newsImageUrl;

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getNewsType() {
                return newsType;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }

            public String getNewsReleaseTime() {
                return newsReleaseTime;
            }

            public void setNewsReleaseTime(String newsReleaseTime) {
                this.newsReleaseTime = newsReleaseTime;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public String getNewsViews() {
                return newsViews;
            }

            public void setNewsViews(String newsViews) {
                this.newsViews = newsViews;
            }

            public String getNewsComments() {
                return newsComments;
            }

            public void setNewsComments(String newsComments) {
                this.newsComments = newsComments;
            }

            public String getNewsImageUrl() {
                return newsImageUrl;
            }

            public void setNewsImageUrl(String newsImageUrl) {
                this.newsImageUrl = newsImageUrl;
            }
        }
    }
}
