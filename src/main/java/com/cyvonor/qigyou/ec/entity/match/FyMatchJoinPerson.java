/*
 * Holds a code and a list of Data items, each just a name and a time string, as serializable beans
 * with plain accessors.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

public class FyMatchJoinPerson implements Serializable {

    private String code;
    private List<FyMatchJoinPerson.Data> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<FyMatchJoinPerson.Data> getData() {
        return data;
    }

    public void setData(List<FyMatchJoinPerson.Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String name;
        /**
         * Time is a string with no format enforced, so ordering entries by it means parsing in the
         * caller.
         */
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
