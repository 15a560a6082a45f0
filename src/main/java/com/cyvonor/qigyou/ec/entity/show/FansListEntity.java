/*
 * Holds a code string and a nested DataBean whose retList carries one RetListBean per entry, each
 * with a uuid, an int isFriend value, head and frame URLs and a nickname. Callers reach an entry
 * through getData().getRetList().get(i), and every step is null until it is set, so check data and
 * retList before indexing. Every level implements Serializable, so the whole tree can be written
 * with Java serialization.
 */
package com.cyvonor.qigyou.ec.entity.show;

import java.io.Serializable;
import java.util.List;

public class FansListEntity implements Serializable {

    private String code;
    private FansListEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public FansListEntity.DataBean getData() {
        return data;
    }

    public void setData(FansListEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<FansListEntity.DataBean.RetListBean> retList;

        /**
         * Returns the stored list itself rather than a copy, so changes a caller makes to it show
         * in this bean.
         */
        public List<FansListEntity.DataBean.RetListBean> getRetList() {
            return retList;
        }

        public void setRetList(List<FansListEntity.DataBean.RetListBean> retList) {
            this.retList = retList;
        }

        public static class RetListBean implements Serializable {

            private String uuid;
            /**
             * Held as an int, so an unset value reads 0; GetUserPageEntity keeps its isFriend as a
             * String, so the two must be compared differently.
             */
            private int isFriend;
            private String headUrl;
            private String frameUrl;
            private String nickName;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getIsFriend() {
                return isFriend;
            }

            public void setIsFriend(int isFriend) {
                this.isFriend = isFriend;
            }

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
