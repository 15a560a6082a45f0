/*
 * Pairs a selected flag with a text string; the no-argument constructor leaves select false and
 * text null, and the one-argument constructor sets only the flag.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;

public class FyMatchSelectEntity implements Serializable {

    private boolean select;
    private String text;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public FyMatchSelectEntity() {
    }

    public FyMatchSelectEntity(boolean select) {
        this.select = select;
    }
}
