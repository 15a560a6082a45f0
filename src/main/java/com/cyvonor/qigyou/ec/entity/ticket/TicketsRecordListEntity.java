/*
 * Holds a code string and a list of Data entries, each a project name and a count, both Strings.
 * Its Data type shares only projectName with TicketsRecordDetailListEntity.Data, so the two cannot
 * be swapped.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import java.io.Serializable;
import java.util.List;

public class TicketsRecordListEntity implements Serializable {

    private String code;
    private List<TicketsRecordListEntity.Data> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<TicketsRecordListEntity.Data> getData() {
        return data;
    }

    public void setData(List<TicketsRecordListEntity.Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String projectName;
        /**
         * count is text; to total entries, parse each one first, e.g. "2" and "3" give 5.
         */
        private String count;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
