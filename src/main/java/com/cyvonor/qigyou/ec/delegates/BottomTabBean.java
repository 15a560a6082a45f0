/*
 * Immutable data for one tab: a selected icon, an unselected icon and a title, which
 * BaseBottomDelegate reads when drawing and switching tabs.
 */
package com.cyvonor.qigyou.ec.delegates;

public class BottomTabBean {

    private final int SELECT_ICON;
    private final int UN_SELECT_ICON;
    private final CharSequence TITLE;

    /**
     * The unselected icon goes to setImageResource, so it must be a resource id. The title must be
     * non-null, because the bar calls toString on it.
     */
    public BottomTabBean(int selectIcon, int unSelectIcon, CharSequence title) {
        this.SELECT_ICON = selectIcon;
        this.UN_SELECT_ICON = unSelectIcon;
        this.TITLE = title;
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
