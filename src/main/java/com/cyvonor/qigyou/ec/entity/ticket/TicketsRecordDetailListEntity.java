/*
 * Holds a code string and a list of Data entries, each giving a project name, a num, a phone and
 * an operateTime, all as Strings. Outside this class the nested type must be qualified as
 * TicketsRecordDetailListEntity.Data, and it is a different type from the Data in
 * TicketsRecordListEntity.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import java.io.Serializable;
import java.util.List;

public class TicketsRecordDetailListEntity implements Serializable {

    private String code;
    private List<TicketsRecordDetailListEntity.Data> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<TicketsRecordDetailListEntity.Data> getData() {
        return data;
    }

    public void setData(List<TicketsRecordDetailListEntity.Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String projectName;
        private String num;
        private String phone;
        /**
         * operateTime is plain text, so ordering entries by time needs it parsed first; string
         * order matches time order only if every value shares one fixed-width format.
         */
        private String operateTime;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }
    }
}
