/*
 * Holds a code string and a DataBean with three count strings and a list of UserList entries, each
 * a uuid and name pair. UserList is declared directly under ShowSearchEntity, not inside DataBean,
 * so it is referenced as ShowSearchEntity.UserList. Getters return stored references directly and
 * nothing is filled in by default.
 */
package com.cyvonor.qigyou.ec.entity.show;

import java.io.Serializable;
import java.util.List;

public class ShowSearchEntity implements Serializable {

    private String code;
    private ShowSearchEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ShowSearchEntity.DataBean getData() {
        return data;
    }

    public void setData(ShowSearchEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Carries only uuid and name, fewer fields than the user beans in FansListEntity, so it cannot
     * stand in for them.
     */
    public static class UserList implements Serializable {

        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Counts are Strings, e.g. "5", and must be parsed before being summed; passing a null
         * count to Integer.parseInt throws NumberFormatException.
         */
        private String dynamicCount;
        private String realTimeInfoCount;
        private String topicCount;
        private List<ShowSearchEntity.UserList> userList;

        public String getDynamicCount() {
            return dynamicCount;
        }

        public void setDynamicCount(String dynamicCount) {
            this.dynamicCount = dynamicCount;
        }

        public String getRealTimeInfoCount() {
            return realTimeInfoCount;
        }

        public void setRealTimeInfoCount(String realTimeInfoCount) {
            this.realTimeInfoCount = realTimeInfoCount;
        }

        public String getTopicCount() {
            return topicCount;
        }

        public void setTopicCount(String topicCount) {
            this.topicCount = topicCount;
        }

        public List<ShowSearchEntity.UserList> getUserList() {
            return userList;
        }

        public void setUserList(List<ShowSearchEntity.UserList> userList) {
            this.userList = userList;
        }
    }
}
