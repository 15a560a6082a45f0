/*
 * Uses status and msg strings rather than the code and message pair most neighbouring types carry,
 * and has no data field at all.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import java.io.Serializable;

public class TicketsCoinPayEntity implements Serializable {

    private String status;
    private String msg;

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
}
