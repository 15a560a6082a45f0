/*
 * Holds one parsed server reply listing people. It has a HeaderBean with the status code and
 * message, and a list of BodyBean entries with one entry per person. The classes hold no logic: a
 * JSON mapper or a caller fills the fields through the setters, and screens read them back through
 * the getters. For that reason the field names and types must keep matching the reply's keys.
 * Primitive fields read 0 or false when the reply leaves them out, and String and Object fields
 * stay null.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

import java.util.List;

public class TribeFansEntity {

    /**
     * Status part of the reply. It is null until a reply is mapped or setHeader is called, so
     * check getHeader() for null before reading getCode().
     */
    private HeaderBean header;
    /**
     * Entries come in reply order and may be null when the reply has no body. The list is kept by
     * reference as passed to setBody, so later edits to that list by the caller show through
     * getBody().
     */
    private List<BodyBean> body;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * This is a separate nested type from the same-named HeaderBean of the other tribe entities,
     * so instances cannot be passed between those entities without copying.
     */
    public static class HeaderBean {
        /**
         * code : 0
         * message : 查询成功
         * token : null
         * portType : null
         * sign : null
         * memberUuid : null
         */

        private int code;
        private String message;
        /**
         * token, portType, sign and memberUuid are typed Object, so whatever value the mapper
         * builds is kept as it is. A caller must check the type before casting.
         */
        private Object token;
        private Object portType;
        private Object sign;
        private Object memberUuid;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getPortType() {
            return portType;
        }

        public void setPortType(Object portType) {
            this.portType = portType;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public Object getMemberUuid() {
            return memberUuid;
        }

        public void setMemberUuid(Object memberUuid) {
            this.memberUuid = memberUuid;
        }
    }

    /**
     * One person in the list. Beyond the keys in the sample above, hyxxNc, hyxx, followTo and
     * numberOfFans are also filled if the reply carries them.
     */
    public static class BodyBean {
        /**
         * typeId : null
         * cjsj : 2018-01-01T07:27:12.938Z
         * hyxxTx : null
         * supportCount : 4
         * relatedInfo : null
         * relatedId : 1
         * relatedType : 1
         * supportType : null
         * relatedComment : null
         * typeName : null
         * publishTime : null
         * commentInfo : null
         * commentLevel : null
         * follow : false
         */

        private String typeId;
        /**
         * cjsj is kept as the raw text from the reply, with milliseconds and a trailing Z in the
         * sample. Nothing here parses it, so callers must parse it before comparing or formatting.
         */
        private String cjsj;
        private String hyxxTx;
        private String hyxxNc;
        private String hyxx;
        /**
         * supportCount and the other int fields below read 0 when the reply omits them, so a real
         * 0 cannot be told apart from a missing value.
         */
        private int supportCount;
        private String relatedInfo;
        private int relatedId;
        private int relatedType;
        /**
         * The sample gives supportType as null, but as an int it holds 0 unless a number is set.
         */
        private int supportType;
        private String relatedComment;
        private String typeName;
        private String publishTime;
        private String commentInfo;
        private String commentLevel;
        private boolean follow; //我是否已经关注此人
        /**
         * Read this together with follow: both true means the two users follow each other. Each
         * one reads false when the reply leaves it out.
         */
        private boolean followTo; //此人是否关注我
        /**
         * The fan count is kept as a String, so a caller that needs a number must parse it and
         * must allow for null when the key is absent.
         */
        private String numberOfFans; //粉丝数

        public String getNumberOfFans() {
            return numberOfFans;
        }

        public void setNumberOfFans(String numberOfFans) {
            this.numberOfFans = numberOfFans;
        }

        public boolean isFollowTo() {
            return followTo;
        }

        public void setFollowTo(boolean followTo) {
            this.followTo = followTo;
        }

        public int getRelatedId() {
            return relatedId;
        }

        public void setRelatedId(int relatedId) {
            this.relatedId = relatedId;
        }

        public int getRelatedType() {
            return relatedType;
        }

        public void setRelatedType(int relatedType) {
            this.relatedType = relatedType;
        }

        public int getSupportType() {
            return supportType;
        }

        public void setSupportType(int supportType) {
            this.supportType = supportType;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getHyxxTx() {
            return hyxxTx;
        }

        public void setHyxxTx(String hyxxTx) {
            this.hyxxTx = hyxxTx;
        }

        public String getHyxxNc() {
            return hyxxNc;
        }

        public void setHyxxNc(String hyxxNc) {
            this.hyxxNc = hyxxNc;
        }

        public String getHyxx() {
            return hyxx;
        }

        public void setHyxx(String hyxx) {
            this.hyxx = hyxx;
        }

        public int getSupportCount() {
            return supportCount;
        }

        public void setSupportCount(int supportCount) {
            this.supportCount = supportCount;
        }

        public String getRelatedInfo() {
            return relatedInfo;
        }

        public void setRelatedInfo(String relatedInfo) {
            this.relatedInfo = relatedInfo;
        }

        public String getRelatedComment() {
            return relatedComment;
        }

        public void setRelatedComment(String relatedComment) {
            this.relatedComment = relatedComment;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(String commentInfo) {
            this.commentInfo = commentInfo;
        }

        public String getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(String commentLevel) {
            this.commentLevel = commentLevel;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }
}
