/*
 * Holds a type string, a reason string and a check flag that starts false; setCheck changes only
 * this instance, so any one-choice rule among several instances is the caller's job.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

import java.io.Serializable;

public class TribeReportListEntity implements Serializable {

    private boolean check;
    private String type;
    private String reason;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
