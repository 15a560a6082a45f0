/*
 * Holds one parsed server reply made of a HeaderBean with status and a list of BodyBean entries.
 * Each entry has related text, a comment, a support count and a timestamp string, and as the
 * sample shows, several keys arrive as null. The classes only store values: a mapper or caller
 * fills them through setters and views read them through getters. Field names and types must
 * therefore keep matching the server's keys. Nothing is parsed or checked here, so string values
 * such as cjsj and hyxx reach callers as the reply gave them.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

import java.util.List;

public class TribePersonCommentEntity {
    /**
     * header : {"code":0,"message":"查询成功","token":null,"portType":null,"sign":null,"memberUuid":null}
     * body : [{"typeId":"123","cjsj":"2017-12-13T16:54:33","hyxxTx":"动态1头像","hyxxNc":"动态1昵称","hyxx":"5","supportCount":101,"relatedInfo":"动态信息",
     * "relatedComment":"评论信息","typeName":null,"publishTime":null,"commentInfo":null,"commentLevel":null},{"typeId":"110","cjsj":"2017-12-13T16:54:57",
     * "hyxxTx":null,"hyxxNc":null,"hyxx":"4","supportCount":100,"relatedInfo":"萨芬","relatedComment":"","typeName":null,"publishTime":null,
     * "commentInfo":null,"commentLevel":null},{"typeId":"110","cjsj":"2017-12-13T17:05:44","hyxxTx":null,"hyxxNc":null,"hyxx":"4","supportCount":100,
     * "relatedInfo":"萨芬","relatedComment":"","typeName":null,"publishTime":null,"commentInfo":null,"commentLevel":null},{"typeId":"110","cjsj":"2017-12-13T17:18:46",
     * "hyxxTx":null,"hyxxNc":null,"hyxx":"4","supportCount":100,"relatedInfo":"萨芬","relatedComment":"","typeName":null,"publishTime":null,"commentInfo":null,
     * "commentLevel":null},{"typeId":"110","cjsj":"2017-12-13T17:42:05","hyxxTx":null,"hyxxNc":null,"hyxx":"4","supportCount":100,"relatedInfo":"萨芬",
     * "relatedComment":"","typeName":null,"publishTime":null,"commentInfo":null,"commentLevel":null},{"typeId":"123","cjsj":"2017-12-13T17:58:58",
     * "hyxxTx":"动态1头像","hyxxNc":"动态1昵称","hyxx":"5","supportCount":101,"relatedInfo":"动态信息","relatedComment":"评论信息","typeName":null,"publishTime":null,
     * "commentInfo":null,"commentLevel":null},{"typeId":"110","cjsj":"2017-12-13T19:04:00","hyxxTx":null,"hyxxNc":null,"hyxx":"4","supportCount":100,
     * "relatedInfo":"萨芬","relatedComment":"","typeName":null,"publishTime":null,"commentInfo":null,"commentLevel":null},{"typeId":"123",
     * "cjsj":"2017-12-13T19:09:19","hyxxTx":"动态1头像","hyxxNc":"动态1昵称","hyxx":"5","supportCount":101,"relatedInfo":"动态信息","relatedComment":"评论信息",
     * "typeName":null,"publishTime":null,"commentInfo":null,"commentLevel":null}]
     */

    private HeaderBean header;
    /**
     * Entries come in reply order and may be null if the reply has no body. The list is kept by
     * reference as passed to setBody, so a caller's later edits to it show through getBody().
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
     * This is a separate type from the same-named HeaderBean in the other tribe entities, so
     * instances are not interchangeable between them.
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
         * The four Object-typed fields keep whatever value the mapper builds, unchanged. Callers
         * must check the type before casting, and all four are null in the sample.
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
     * One entry of the list. Related data comes in two forms: relatedId, relatedType and
     * supportType as ints, and supprotRelatedId and supprotRelatedType as Strings. The reply must
     * give the int ones as numbers or leave them out.
     */
    public static class BodyBean {
        /**
         * typeId : 123
         * cjsj : 2017-12-13T16:54:33
         * hyxxTx : 动态1头像
         * hyxxNc : 动态1昵称
         * hyxx : 5
         * supportCount : 101
         * relatedInfo : 动态信息
         * relatedComment : 评论信息
         * typeName : null
         * publishTime : null
         * commentInfo : null
         * commentLevel : null
         */

        private String typeId;
        private String cjsj;
        private String hyxxTx;
        private String hyxxNc;
        private String hyxx;
        /**
         * Reads 0 when absent; the sample entries carry 100 or 101.
         */
        private int supportCount;
        private String relatedInfo;
        private String relatedComment;
        private String typeName;
        private String publishTime;
        private String commentInfo;
        private String commentLevel;
        // field names match the server's JSON keys
        private String supprotRelatedId;
        /**
         * Held as text like supprotRelatedId, unlike the int relatedType below. Both stay null
         * unless the reply or a setter supplies them.
         */
        private String supprotRelatedType;
        private String attachmentType;
        /**
         * Reads false when the reply omits it, the same as an explicit false.
         */
        private boolean follow;
        /**
         * relatedId, relatedType and supportType are not in the sample above and read 0 unless
         * set.
         */
        private int relatedId;
        private int relatedType;
        private int supportType;

        /**
         * The accessors are spelled supportRelated, unlike the two fields. A mapper that works
         * from fields reads the supprot keys, while one that works from getters and setters sees
         * support keys. Renaming either side can change which key fills the value.
         */
        public String getSupportRelatedId() {
            return supprotRelatedId;
        }

        /**
         * Writes the supprotRelatedId field; the parameter and method spelling differ from the
         * field.
         */
        public void setSupportRelatedId(String supportRelatedId) {
            this.supprotRelatedId = supportRelatedId;
        }

        public String getAttachmentType() {
            return attachmentType;
        }

        public void setAttachmentType(String attachmentType) {
            this.attachmentType = attachmentType;
        }

        /**
         * Returns the supprotRelatedType field despite the different spelling of the method name.
         */
        public String getSupportRelatedType() {
            return supprotRelatedType;
        }

        public void setSupportRelatedType(String supportRelatedType) {
            this.supprotRelatedType = supportRelatedType;
        }

        public String getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(String commentLevel) {
            this.commentLevel = commentLevel;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(String commentInfo) {
            this.commentInfo = commentInfo;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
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

        /**
         * Timestamp text exactly as the reply gives it, with no zone in this sample, such as
         * 2017-12-13T16:54:33. The fans reply sample instead ends in Z, so parse each with its own
         * format.
         */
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

        /**
         * Held as a String although the sample values are digits such as 5 and 4. Numeric use
         * needs parsing and a null check.
         */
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

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }
}
