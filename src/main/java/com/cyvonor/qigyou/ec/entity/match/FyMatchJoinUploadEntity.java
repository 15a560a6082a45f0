/*
 * Holds one pair of strings, an entry info id and its value, as a serializable bean with no
 * response code or nested types.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;

public class FyMatchJoinUploadEntity implements Serializable {

    private String entryInfoId;
    private String value;

    public String getEntryInfoId() {
        return entryInfoId;
    }

    public void setEntryInfoId(String entryInfoId) {
        this.entryInfoId = entryInfoId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
