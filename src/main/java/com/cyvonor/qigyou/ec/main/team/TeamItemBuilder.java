/*
 * Collects tab-to-delegate pairs into an insertion-ordered map for the bottom bar. The calls
 * chain, and build returns the builder's own map rather than a copy, so later addItem calls still
 * change a map already returned.
 */
package com.cyvonor.qigyou.ec.main.team;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.delegates.BottomTabBean;

import java.util.LinkedHashMap;

public final class TeamItemBuilder {

    private final LinkedHashMap<BottomTabBean, AtmosDelegate> ITEMS = new LinkedHashMap<>();

    static TeamItemBuilder builder() {
        return new TeamItemBuilder();
    }

    public final TeamItemBuilder addItem(BottomTabBean bean, AtmosDelegate delegate) {
        ITEMS.put(bean, delegate);
        return this;
    }

    public final TeamItemBuilder addItems(LinkedHashMap<BottomTabBean, AtmosDelegate> items) {
        ITEMS.putAll(items);
        return this;
    }

    public final LinkedHashMap<BottomTabBean, AtmosDelegate> build() {
        return ITEMS;
    }
}
