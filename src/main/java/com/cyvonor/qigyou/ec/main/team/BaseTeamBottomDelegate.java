/*
 * Builds a bottom tab bar in which each tab switches the visible child delegate. In onCreate the
 * subclass supplies the tab-to-delegate map, the start index and the highlight colour, and the
 * map's insertion order is copied into two parallel lists. onBindView inflates one tab view per
 * entry, tags it with its position and loads every delegate into the container with the start one
 * shown. onClick restyles the tabs and swaps the shown delegate, recording it in mCurrentDelegate.
 */
package com.cyvonor.qigyou.ec.main.team;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.delegates.BottomTabBean;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

public abstract class BaseTeamBottomDelegate extends AtmosDelegate implements View.OnClickListener {

    /**
     * Parallel lists in map insertion order: index i here matches child i of mBottomBar and the
     * tag set on it.
     */
    private final ArrayList<BottomTabBean> TAB_BEANS = new ArrayList<>();
    private final ArrayList<AtmosDelegate> ITEM_DELEGATES = new ArrayList<>();
    /**
     * A LinkedHashMap keeps insertion order, which fixes the tab order; a key equal to one already
     * present replaces its delegate instead of adding a tab.
     */
    private LinkedHashMap<BottomTabBean, AtmosDelegate> ITEMS = new LinkedHashMap<>();
    /**
     * mCurrentDelegate is the index of the delegate now visible, which onClick hides next;
     * mIndexDelegate is the tab selected when the bar is first built.
     */
    private int mCurrentDelegate = 0;
    private int mIndexDelegate = 0;
    /**
     * Highlight used when setClickedColor returns 0.
     */
    private int mClickedColor = Color.RED;

    @BindView(R2.id.bottom_bar)
    LinearLayoutCompat mBottomBar = null;

    /**
     * Receives a fresh builder and must return the tabs in display order, left to right.
     */
    public abstract LinkedHashMap<BottomTabBean, AtmosDelegate> setItems(TeamItemBuilder builder);

    public abstract int setIndexDelegate();

    public abstract int setClickedColor();

    @Override
    public Object setLayout() {
        return R.layout.delegate_team_bottom;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TeamItemBuilder builder = TeamItemBuilder.builder();
        mIndexDelegate = setIndexDelegate();
        mCurrentDelegate = mIndexDelegate;
        // Zero keeps the red default, so Color.TRANSPARENT (also 0) cannot be chosen as the
        // highlight.
        if (setClickedColor() != 0) {
            mClickedColor = setClickedColor();
        }

        final LinkedHashMap<BottomTabBean, AtmosDelegate> items = setItems(builder);
        // The subclass's map is copied, then split into lists so later lookups can go by position.
        ITEMS.putAll(items);
        for (Map.Entry<BottomTabBean, AtmosDelegate> item : ITEMS.entrySet()) {
            final BottomTabBean key = item.getKey();
            final AtmosDelegate value = item.getValue();
            TAB_BEANS.add(key);
            ITEM_DELEGATES.add(value);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        final int size = ITEMS.size();
        for (int i = 0; i < size; i++) {
            RelativeLayout itemIconTextView = null;
            ImageView itemIconView;
            AppCompatTextView itemTextView;

            // An empty title selects the icon-only layout, otherwise icon plus text; a null title
            // throws NullPointerException here.
            if (TAB_BEANS.get(i).getTitle().equals("")) {
                // Inflating with mBottomBar as the parent appends the new tab, so getChildAt(i)
                // finds it only if the bar had no children before this loop.
                LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_icon_layout, mBottomBar);
                itemIconTextView = (RelativeLayout) mBottomBar.getChildAt(i);

                // The icon must be child 0 of the tab layout; the icon-and-text layout must also
                // hold the title at child 1.
                itemIconView = (ImageView) itemIconTextView.getChildAt(0);
                final BottomTabBean bean = TAB_BEANS.get(i);
                itemIconView.setImageResource(bean.getUnSelectIcon());

                if (i == mIndexDelegate) {
                    final ImageView selectIcon = itemIconView;
                    selectIcon.setImageResource(bean.getSelectIcon());
                }
            } else {
                LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_icon_text_layout, mBottomBar);
                itemIconTextView = (RelativeLayout) mBottomBar.getChildAt(i);

                itemIconView = (ImageView) itemIconTextView.getChildAt(0);
                itemTextView = (AppCompatTextView) itemIconTextView.getChildAt(1);
                final BottomTabBean bean = TAB_BEANS.get(i);
                itemIconView.setImageResource(bean.getUnSelectIcon());
                itemTextView.setText(bean.getTitle());

                if (i == mIndexDelegate) {
                    final ImageView selectIcon = itemIconView;
                    final AppCompatTextView selectTitle = itemTextView;
                    selectIcon.setImageResource(bean.getSelectIcon());
                    selectTitle.setTextColor(mClickedColor);
                }
            }

            // The boxed index is read back in onClick to pick the bean and the delegate.
            itemIconTextView.setTag(i);
            itemIconTextView.setOnClickListener(this);
        }
        // The array keeps tab order, so loadMultipleRootFragment adds every delegate to the
        // container and shows the one at mIndexDelegate; with four tabs and index 0, all four are
        // added and the first is visible.
        final ISupportFragment[] delegateArray = ITEM_DELEGATES.toArray(new ISupportFragment[size]);
        getSupportDelegate().loadMultipleRootFragment(R.id.bottom_bar_delegate_container,
                mIndexDelegate,
                delegateArray);
    }

    /**
     * 重置颜色
     */
    private void resetColor() {
        // Walks the bar's children, not TAB_BEANS, so it relies on the two having the same length.
        final int count = mBottomBar.getChildCount();
        for (int i = 0; i < count; i++) {
            final RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
            ImageView itemIcon = (ImageView) item.getChildAt(0);
            final BottomTabBean bean = TAB_BEANS.get(i);
            itemIcon.setImageResource(bean.getUnSelectIcon());
            // Icon-only tabs have no child 1, so only titled tabs get a title cast and a grey
            // colour.
            if (StringUtil.isNotEmpty(bean.getTitle().toString())) {
                final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
                itemTitle.setTextColor(Color.GRAY);
            }

        }
    }

    /**
     * 设置点击之后的样式
     *
     * @param currentIndex 索引
     */
    private void setSelectColor(int currentIndex) {
        // Same restyling as onClick, but chosen by index and without switching delegates.
        resetColor();
        final RelativeLayout currentItem = (RelativeLayout) mBottomBar.getChildAt(currentIndex);
        ImageView selectIcon = (ImageView) currentItem.getChildAt(0);
        final BottomTabBean bean = TAB_BEANS.get(currentIndex);
        selectIcon.setImageResource(bean.getSelectIcon());
        if (StringUtil.isNotEmpty(bean.getTitle().toString())) {
            final AppCompatTextView selectTitle = (AppCompatTextView) currentItem.getChildAt(1);
            selectTitle.setTextColor(mClickedColor);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindView.
        final int tag = (int) v.getTag();
        // All tabs go back to unselected first, so only the clicked one ends up highlighted.
        resetColor();
        final RelativeLayout item = (RelativeLayout) v;
        final ImageView itemIcon = (ImageView) item.getChildAt(0);
        final BottomTabBean bean = TAB_BEANS.get(tag);
        itemIcon.setImageResource(bean.getSelectIcon());
        if (StringUtil.isNotEmpty(bean.getTitle().toString())) {
            final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
            itemTitle.setTextColor(mClickedColor);
        }
        // Shows the clicked delegate and hides the previous one; from tab 0, clicking tab 2 shows
        // ITEM_DELEGATES[2], hides [0], then records 2.
        getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(tag), ITEM_DELEGATES.get(mCurrentDelegate));
        mCurrentDelegate = tag;
    }
}
