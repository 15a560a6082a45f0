/*
 * Wraps the outcome of a ticket commit as one Data holding a numeric id, an order number string
 * and a package ticket id; each int defaults to 0 and the string to null until set.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import com.cyvonor.qigyou.entity.BaseEntity;

public class TicketsCommitResultEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an outer instance is needed to create it.
     */
    public class Data {

        private int id;
        private String ticketOrderNo;
        private int packageTicketId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTicketOrderNo() {
            return ticketOrderNo;
        }

        public void setTicketOrderNo(String ticketOrderNo) {
            this.ticketOrderNo = ticketOrderNo;
        }

        public int getPackageTicketId() {
            return packageTicketId;
        }

        public void setPackageTicketId(int packageTicketId) {
            this.packageTicketId = packageTicketId;
        }
    }
}
