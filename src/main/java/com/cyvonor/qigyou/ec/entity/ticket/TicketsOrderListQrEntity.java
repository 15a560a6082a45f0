/*
 * Uses status and msg strings with a DataBean holding a qr string and a list of ProjectInfo
 * results. The qr text and the results list are set independently, so one may be null while the
 * other is filled.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import java.io.Serializable;
import java.util.List;

public class TicketsOrderListQrEntity implements Serializable {

    private String status;
    private String msg;
    private TicketsOrderListQrEntity.DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TicketsOrderListQrEntity.DataBean getData() {
        return data;
    }

    public void setData(TicketsOrderListQrEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String qr;
        /**
         * ProjectInfo is named without an import, so it resolves within
         * com.cyvonor.qigyou.ec.entity.ticket.
         */
        private List<ProjectInfo> results;

        public String getQr() {
            return qr;
        }

        public void setQr(String qr) {
            this.qr = qr;
        }

        public List<ProjectInfo> getResults() {
            return results;
        }

        public void setResults(List<ProjectInfo> results) {
            this.results = results;
        }
    }
}
