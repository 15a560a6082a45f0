/*
 * Holds one tab's selected icon, unselected icon and title, all set once in the constructor;
 * BaseBottomDelegate plays the selected icon as a GIF and shows the unselected one as a plain
 * image resource.
 */
package com.cyvonor.qigyou.delegates.bottom;

/**
 * 底部的icon
 */

public class BottomTabBean {
    private final int SELECT_ICON;
    private final int UN_SELECT_ICON;
    private final CharSequence TITLE;

    public BottomTabBean(int SELECT_ICON, int UN_SELECT_ICON, CharSequence TITLE) {
        this.SELECT_ICON = SELECT_ICON;
        this.UN_SELECT_ICON = UN_SELECT_ICON;
        this.TITLE = TITLE;
    }

    public int getSelectIcon() {
        return SELECT_ICON;
    }

    public int getUnSelectIcon() {
        return UN_SELECT_ICON;
    }

    public CharSequence getTitle() {
        return TITLE;
    }
}
