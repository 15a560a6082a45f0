/*
 * Holds a code string and a DataBean with three size values, a friend marker and a nested
 * UserInfoBean carrying a head URL, a frame URL and a nickname. Setters store whatever they are
 * given and getters hand it back, with no validation and no defaults beyond null. Read the profile
 * through getData().getUserInfo(), checking each level for null first.
 */
package com.cyvonor.qigyou.ec.entity.show;

import java.io.Serializable;

public class GetUserPageEntity implements Serializable {

    private GetUserPageEntity.DataBean data;
    private String code;

    public GetUserPageEntity.DataBean getData() {
        return data;
    }

    public void setData(GetUserPageEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {

        /**
         * Sizes here are Strings, so an empty or non-numeric value makes Integer.parseInt throw
         * NumberFormatException; parse defensively before adding or comparing them.
         */
        private String friendSize;
        private String followerSize;
        private String myPraiseSize;
        private GetUserPageEntity.DataBean.UserInfoBean userInfo;
        /**
         * A String here, while FansListEntity keeps isFriend as an int, so compare it with equals
         * on text rather than with == on a number.
         */
        private String isFriend;

        public String getFriendSize() {
            return friendSize;
        }

        public void setFriendSize(String friendSize) {
            this.friendSize = friendSize;
        }

        public String getFollowerSize() {
            return followerSize;
        }

        public void setFollowerSize(String followerSize) {
            this.followerSize = followerSize;
        }

        public String getMyPraiseSize() {
            return myPraiseSize;
        }

        public void setMyPraiseSize(String myPraiseSize) {
            this.myPraiseSize = myPraiseSize;
        }

        public GetUserPageEntity.DataBean.UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(GetUserPageEntity.DataBean.UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        /**
         * Nested under DataBean instead of reusing RetListBean, so it carries no uuid or isFriend
         * of its own.
         */
        public static class UserInfoBean implements Serializable {

            private String headUrl;
            private String frameUrl;
            private String nickName;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getFrameUrl() {
                return frameUrl;
            }

            public void setFrameUrl(String frameUrl) {
                this.frameUrl = frameUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }
    }
}
