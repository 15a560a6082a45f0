/*
 * Holds one participant's avatar picture and whether that participant is the current user, using
 * plain accessors with no logic.
 */
package com.cyvonor.qigyou.ec.main.groupbuy.entity;

public class GroupingPersonEntity {
    @SuppressWarnings("all")
    private String headPic;
    @SuppressWarnings("all")
    private boolean isMe;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setMe(boolean me) {
        isMe = me;
    }
}
