/*
 * Holds one message as a plain bean with a no-argument constructor and an all-field constructor.
 * MessageDao reads and writes it field by field through the getters, the setters and the
 * nine-argument constructor.
 */
package com.cyvonor.qigyou.ec.entity.message;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 推送消息，既是pullUserJPushMsg接口返回的data条目(Gson按字段名填充)，
 * 也是greenDAO保存在本地MESSAGE表里的一行。userId和readStatus只在本地写入。
 * groupType: 1系统 2活动 3展会资讯；content是带skipId/imageUrl的JSON字符串。
 */
@Entity
public class Message {

    /**
     * The key is never generated by the database. MessageDao.bindValues skips a null uuid, which
     * leaves the UUID parameter NULL, and the NOT NULL primary key then rejects the insert.
     */
    @Id
    private String uuid;
    private String userId;
    private String groupType;
    private String subType;
    private String pushTitle;
    private String pushMsg;
    private String content;
    private String xgsj;
    /**
     * Stored as 1 or 0 in READ_STATUS. An object made with the no-argument constructor starts with
     * false.
     */
    private boolean readStatus;

    /**
     * The argument order must match MessageDao.readEntity, which passes cursor columns 0 to 8
     * positionally in this order. Swapping two String parameters would still compile but would put
     * values into the wrong fields.
     */
    public Message(String uuid, String userId, String groupType, String subType,
            String pushTitle, String pushMsg, String content, String xgsj,
            boolean readStatus) {
        this.uuid = uuid;
        this.userId = userId;
        this.groupType = groupType;
        this.subType = subType;
        this.pushTitle = pushTitle;
        this.pushMsg = pushMsg;
        this.content = content;
        this.xgsj = xgsj;
        this.readStatus = readStatus;
    }

    /**
     * Leaves every String null and readStatus false until the setters fill them.
     */
    public Message() {
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupType() {
        return this.groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getSubType() {
        return this.subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getPushTitle() {
        return this.pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushMsg() {
        return this.pushMsg;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getXgsj() {
        return this.xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    /**
     * Named getReadStatus rather than isReadStatus. MessageDao calls this name, so renaming it
     * breaks the DAO.
     */
    public boolean getReadStatus() {
        return this.readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }
}
