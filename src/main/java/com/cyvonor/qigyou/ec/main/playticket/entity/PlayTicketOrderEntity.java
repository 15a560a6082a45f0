/*
 * Serializable model of a ticket-order response. The header carries an int code and a message. The
 * body is a list of records, each holding the created time, package name, tickets consumed and
 * coins exchanged as strings. All fields are plain fields with getters and setters and no
 * validation.
 */
package com.cyvonor.qigyou.ec.main.playticket.entity;

import java.io.Serializable;
import java.util.List;

public class PlayTicketOrderEntity implements Serializable {

    private PlayTicketOrderEntity.HeaderBean header;
    /**
     * Unlike the single-object bodies in the other response models, this body is a list of
     * records; it is null until set.
     */
    private List<PlayTicketOrderEntity.BodyBean> body;

    public PlayTicketOrderEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(PlayTicketOrderEntity.HeaderBean header) {
        this.header = header;
    }

    public List<PlayTicketOrderEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<PlayTicketOrderEntity.BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        /**
         * All four record fields are Strings, including the ticket and coin amounts, so any
         * numeric use needs parsing by the caller.
         */
        private String createdTime;
        private String packageName;
        private String consumeTicket;
        private String exchangeCoin;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getConsumeTicket() {
            return consumeTicket;
        }

        public void setConsumeTicket(String consumeTicket) {
            this.consumeTicket = consumeTicket;
        }

        public String getExchangeCoin() {
            return exchangeCoin;
        }

        public void setExchangeCoin(String exchangeCoin) {
            this.exchangeCoin = exchangeCoin;
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * A primitive int, so a missing code reads as 0, while message stays null.
         */
        private int code;
        private String message;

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
    }
}
