/*
 * Configures the team screen's bar with four tabs (home, members, ranking, notice), each with
 * selected and normal icons and a title, starting on the first tab and highlighting with the theme
 * colour.
 */
package com.cyvonor.qigyou.ec.main.team;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.delegates.BottomTabBean;

import java.util.LinkedHashMap;

public class EcTeamBottomDelegate extends BaseTeamBottomDelegate {

    @SuppressWarnings("ConstantConditions")
    @Override
    public LinkedHashMap<BottomTabBean, AtmosDelegate> setItems(TeamItemBuilder builder) {
        // Insertion order is the tab order, and because every title is non-empty each tab uses the
        // icon-and-text layout.
        final LinkedHashMap<BottomTabBean, AtmosDelegate> items = new LinkedHashMap<>();
        items.put(new BottomTabBean(R.mipmap.icon_team_home_select, R.mipmap.icon_team_home_normal, "首页"), new TeamHomeDelegate());
        items.put(new BottomTabBean(R.mipmap.icon_team_mem_select, R.mipmap.icon_team_mem_normal, "成员"), new TeamMemDelegate());
        items.put(new BottomTabBean(R.mipmap.icon_team_rank_select, R.mipmap.icon_team_rank_normal, "排行榜"), new TeamRankDelegate());
        items.put(new BottomTabBean(R.mipmap.icon_team_notice_select, R.mipmap.icon_team_notice_normal, "公告"), new TeamNoticeDelegate());
        return builder.addItems(items).build();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public int setClickedColor() {
        // A non-zero theme colour replaces the base default of red; if the theme colour resolves
        // to 0, the base keeps red.
        return getResources().getColor(R.color.theme_color);
    }

    @Override
    public int setIndexDelegate() {
        return 0;
    }
}
