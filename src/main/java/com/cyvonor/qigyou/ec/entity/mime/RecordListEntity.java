/*
 * Holds a response envelope with a text message, a text code and a DataBean whose only content is
 * a list of TicketRecordListBean entries. Each entry records one exchange: record id, store name,
 * exchange time and logo URL as strings, plus integral and ticket amounts as ints. Like
 * CardDetailEntity, the code is text, and every field stays at its default until a setter fills
 * it.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.util.List;

public class RecordListEntity {

    private String message;
    private DataBean data;
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean {
        /**
         * getTicketRecordList returns null, not an empty list, until a list is set, so callers
         * iterating it need a null check.
         */
        private List<TicketRecordListBean> ticketRecordList;

        public List<TicketRecordListBean> getTicketRecordList() {
            return ticketRecordList;
        }

        public void setTicketRecordList(List<TicketRecordListBean> ticketRecordList) {
            this.ticketRecordList = ticketRecordList;
        }

        public static class TicketRecordListBean {

            private String ticketRecordId;
            private String storeName;
            /**
             * exchangeTime is stored as raw text, with no date parsing in this class.
             */
            private String exchangeTime;
            /**
             * integral and ticket default to 0 when unset, so a zero may mean the value was
             * absent.
             */
            private int integral;
            private int ticket;
            /**
             * logoUrl is kept as an unvalidated string and only stored and returned here.
             */
            private String logoUrl;

            public String getTicketRecordId() {
                return ticketRecordId;
            }

            public void setTicketRecordId(String ticketRecordId) {
                this.ticketRecordId = ticketRecordId;
            }

            public int getTicket() {
                return ticket;
            }

            public void setTicket(int ticket) {
                this.ticket = ticket;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getExchangeTime() {
                return exchangeTime;
            }

            public void setExchangeTime(String exchangeTime) {
                this.exchangeTime = exchangeTime;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }
        }
    }
}
