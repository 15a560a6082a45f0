/*
 * Serializable data tree for a home screen: a string code and a DataBean holding lists of
 * categories, service entries, banners and notices, plus a middleUrl string. ServiceInfo is the
 * only class that also implements Parcelable, so it alone can be placed in an Android Parcel. Its
 * constructor reads title, startTime and type in exactly the order writeToParcel writes them. The
 * other nested classes only store values through getters and setters.
 */
package com.cyvonor.qigyou.ec.entity.index;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class HomeDataEntity implements Serializable {

    private String code;
    private HomeDataEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public HomeDataEntity.DataBean getData() {
        return data;
    }

    public void setData(HomeDataEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Implements both Parcelable and Serializable, so it can be put into an Intent or Bundle
     * either way; the Parcelable route uses the methods below, and the Serializable one uses Java
     * serialization.
     */
    public static class ServiceInfo implements Parcelable, Serializable {

        private String title;
        private String startTime;
        private String type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * No-argument constructor for building an instance in code and setting fields afterwards;
         * the Parcel constructor below is the one CREATOR calls.
         */
        public ServiceInfo() {
        }

        /**
         * Reads the three strings in the same order writeToParcel wrote them. A Parcel carries no
         * field names, so swapping two reads would put startTime into title and so on. Adding a
         * field means adding it at the same position in both methods.
         */
        protected ServiceInfo(Parcel in) {
            title = in.readString();
            startTime = in.readString();
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(startTime);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            // Returning 0 states that the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static final field named CREATOR by reflection when
         * unparceling; renaming or removing it makes reading a ServiceInfo from a Parcel fail.
         */
        public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
            @Override
            public ServiceInfo createFromParcel(Parcel in) {
                return new ServiceInfo(in);
            }

            @Override
            public ServiceInfo[] newArray(int size) {
                // Builds an array of the requested size with every element null, as
                // Parcelable.Creator expects for arrays.
                return new ServiceInfo[size];
            }
        };
    }

    /**
     * Banner entry with five strings; type and contentType are kept as raw text and not checked
     * against any set of values here.
     */
    public static class HomeAdBanner implements Serializable {

        private String imageUrl;
        private String contentType;
        private String uuid;
        private String type;
        private String htmlUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }
    }

    public static class HomeNotice implements Serializable {

        private String noticeDesc;
        private String url;

        public String getNoticeDesc() {
            return noticeDesc;
        }

        public void setNoticeDesc(String noticeDesc) {
            this.noticeDesc = noticeDesc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class HomeCategory implements Serializable {

        private String categoryName;
        private String categoryURL;
        private String categoryImgUrl;
        /**
         * categoryType and categoryIndex are ints defaulting to 0, so a category missing either
         * value reads as type 0 or index 0.
         */
        private int categoryType;
        private int categoryIndex;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryURL() {
            return categoryURL;
        }

        public void setCategoryURL(String categoryURL) {
            this.categoryURL = categoryURL;
        }

        public String getCategoryImgUrl() {
            return categoryImgUrl;
        }

        public void setCategoryImgUrl(String categoryImgUrl) {
            this.categoryImgUrl = categoryImgUrl;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public int getCategoryIndex() {
            return categoryIndex;
        }

        public void setCategoryIndex(int categoryIndex) {
            this.categoryIndex = categoryIndex;
        }
    }

    public static class DataBean implements Serializable {

        private List<HomeDataEntity.HomeCategory> homeCategory;
        /**
         * Only this list's element type is Parcelable; the DataBean itself is not, so the whole
         * DataBean can pass between components only through Serializable.
         */
        private List<HomeDataEntity.ServiceInfo> serviceInfo;
        /**
         * Holds HomeAdBanner items; all four lists are stored and returned by reference and stay
         * null when never set.
         */
        private List<HomeDataEntity.HomeAdBanner> centerAlList;
        private List<HomeDataEntity.HomeNotice> homeNotices;
        private String middleUrl;

        public List<HomeDataEntity.HomeCategory> getHomeCategory() {
            return homeCategory;
        }

        public void setHomeCategory(List<HomeDataEntity.HomeCategory> homeCategory) {
            this.homeCategory = homeCategory;
        }

        public List<HomeDataEntity.ServiceInfo> getServiceInfo() {
            return serviceInfo;
        }

        public void setServiceInfo(List<HomeDataEntity.ServiceInfo> serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public List<HomeDataEntity.HomeAdBanner> getCenterAlList() {
            return centerAlList;
        }

        public void setCenterAlList(List<HomeDataEntity.HomeAdBanner> centerAlList) {
            this.centerAlList = centerAlList;
        }

        public List<HomeDataEntity.HomeNotice> getHomeNotices() {
            return homeNotices;
        }

        public void setHomeNotices(List<HomeDataEntity.HomeNotice> homeNotices) {
            this.homeNotices = homeNotices;
        }

        public String getMiddleUrl() {
            return middleUrl;
        }

        public void setMiddleUrl(String middleUrl) {
            this.middleUrl = middleUrl;
        }
    }
}
