/*
 * Models a response of a code string and a list of entries, each one a pair of ints, type and
 * value.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;
import java.util.List;

public class PersonCenterEntity implements Serializable {

    private String code;
    private List<PersonCenterEntity.PersonalCenterData> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PersonCenterEntity.PersonalCenterData> getData() {
        return data;
    }

    public void setData(List<PersonCenterEntity.PersonalCenterData> data) {
        this.data = data;
    }

    public static class PersonalCenterData implements Serializable {

        /**
         * Both are primitive ints, so a missing field reads as 0, and an entry with type 0 looks
         * the same as one sent without a type.
         */
        private int type;
        private int value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
