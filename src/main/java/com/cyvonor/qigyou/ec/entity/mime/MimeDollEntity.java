/*
 * Holds a response split into a HeaderBean and a BodyBean, each reached through a plain getter and
 * setter and null until set. The header carries an int status code and a message. Its token,
 * portType, sign and memberUuid are typed Object, so whatever value a decoder puts there is kept
 * unchanged and callers must check and cast it. The body holds a mix of int amounts and ids and
 * String status flags, with no checks or conversion.
 */
package com.cyvonor.qigyou.ec.entity.mime;

public class MimeDollEntity {

    private HeaderBean header;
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

    public static class HeaderBean {

        /**
         * code is an int here, unlike the string code in CardDetailEntity and RecordListEntity,
         * and it reads 0 when absent.
         */
        private int code;
        private String message;
        /**
         * As Object these fields can hold any type, for example a string, a number or null.
         * getToken returns exactly what was set, and a caller that casts it to the wrong type gets
         * a ClassCastException.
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

    public static class BodyBean {

        /**
         * restrictCoin, dollIntegral and dollStoreId are ints and default to 0, so a missing value
         * is indistinguishable from zero.
         */
        private int restrictCoin;
        /**
         * The status fields and dollType are strings, so comparisons against them have to be
         * string comparisons.
         */
        private String limitCoinStatus;
        private String playTicketStatus;
        private String ticketToIntegralStatus;
        private String dollType;
        private int dollIntegral;
        private int dollStoreId;

        public int getRestrictCoin() {
            return restrictCoin;
        }

        public void setRestrictCoin(int restrictCoin) {
            this.restrictCoin = restrictCoin;
        }

        public String getLimitCoinStatus() {
            return limitCoinStatus;
        }

        public void setLimitCoinStatus(String limitCoinStatus) {
            this.limitCoinStatus = limitCoinStatus;
        }

        public String getPlayTicketStatus() {
            return playTicketStatus;
        }

        public void setPlayTicketStatus(String playTicketStatus) {
            this.playTicketStatus = playTicketStatus;
        }

        public String getTicketToIntegralStatus() {
            return ticketToIntegralStatus;
        }

        public void setTicketToIntegralStatus(String ticketToIntegralStatus) {
            this.ticketToIntegralStatus = ticketToIntegralStatus;
        }

        public String getDollType() {
            return dollType;
        }

        public void setDollType(String dollType) {
            this.dollType = dollType;
        }

        public int getDollIntegral() {
            return dollIntegral;
        }

        public void setDollIntegral(int dollIntegral) {
            this.dollIntegral = dollIntegral;
        }

        public int getDollStoreId() {
            return dollStoreId;
        }

        public void setDollStoreId(int dollStoreId) {
            this.dollStoreId = dollStoreId;
        }
    }
}
