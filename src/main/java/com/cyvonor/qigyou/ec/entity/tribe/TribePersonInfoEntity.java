/*
 * Holds one parsed server reply about a single person: a HeaderBean with status and a single
 * BodyBean object, not a list. The body carries three counts as ints, the flags curUser and
 * follow, a registerDay number, and display strings. The classes only store what the mapper or a
 * caller sets, with no checks. Unset ints read 0 and unset booleans read false, so missing counts
 * look like real zeros.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

public class TribePersonInfoEntity {
    /**
     * header : {"code":0,"message":"查询成功","token":null,"portType":null,"sign":null,"memberUuid":null}
     * body : {"myFollowCount":0,"myFanCount":100,"mySupportCount":100,"curUser":false,"registerDay":1,"communityList":null,"infoList":null,
     *      "follow":false}
     */

    private HeaderBean header;
    /**
     * A single object, unlike the list bodies of the fans and comment replies, so the reply must
     * carry a JSON object under body. It is null until set.
     */
    private BodyBean body;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Separate from the same-named HeaderBean in the other tribe entities; values must be copied
     * field by field to move between them.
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
         * Object-typed like its three neighbours, so the mapper's value is kept as built and must
         * be type-checked before casting.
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
     * Data for one person. myHyxxTx, myHyxxNc and myTxFrame are not in the sample above and stay
     * null unless the reply carries them.
     */
    public static class BodyBean {
        /**
         * myFollowCount : 0
         * myFanCount : 100
         * mySupportCount : 100
         * curUser : false
         * registerDay : 1
         * communityList : null
         * infoList : null
         * follow : false
         */
        private String myHyxxTx;
        private String myHyxxNc;
        private String myTxFrame;
        /**
         * Each of the three counts reads 0 if absent, so a missing count cannot be told apart from
         * zero.
         */
        private int myFollowCount;
        private int myFanCount;
        private int mySupportCount;
        /**
         * curUser and follow read false when absent, the same as an explicit false.
         */
        private boolean curUser;
        /**
         * An int, so the reply must send it as a number; the sample gives 1.
         */
        private int registerDay;
        /**
         * communityList is typed Object, so any JSON shape is kept and callers must check its
         * type. infoList is a String, so the reply must send it as text or null.
         */
        private Object communityList;
        private String infoList;
        private boolean follow;

        public String getMyHyxxTx() {
            return myHyxxTx;
        }

        public void setMyHyxxTx(String myHyxxTx) {
            this.myHyxxTx = myHyxxTx;
        }

        public String getMyHyxxNc() {
            return myHyxxNc;
        }

        public void setMyHyxxNc(String myHyxxNc) {
            this.myHyxxNc = myHyxxNc;
        }

        public String getMyTxFrame() {
            return myTxFrame;
        }

        public void setMyTxFrame(String myTxFrame) {
            this.myTxFrame = myTxFrame;
        }

        public int getMyFollowCount() {
            return myFollowCount;
        }

        public void setMyFollowCount(int myFollowCount) {
            this.myFollowCount = myFollowCount;
        }

        public int getMyFanCount() {
            return myFanCount;
        }

        public void setMyFanCount(int myFanCount) {
            this.myFanCount = myFanCount;
        }

        public int getMySupportCount() {
            return mySupportCount;
        }

        public void setMySupportCount(int mySupportCount) {
            this.mySupportCount = mySupportCount;
        }

        public boolean isCurUser() {
            return curUser;
        }

        public void setCurUser(boolean curUser) {
            this.curUser = curUser;
        }

        public int getRegisterDay() {
            return registerDay;
        }

        public void setRegisterDay(int registerDay) {
            this.registerDay = registerDay;
        }

        public Object getCommunityList() {
            return communityList;
        }

        public void setCommunityList(Object communityList) {
            this.communityList = communityList;
        }

        public String getInfoList() {
            return infoList;
        }

        public void setInfoList(String infoList) {
            this.infoList = infoList;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }
}
