/*
 * Contract for pager adapters that expose each page's CardView, the page count and a base
 * elevation.
 */
package com.cyvonor.qigyou.ec.main.index.viewpage;

import androidx.cardview.widget.CardView;

/**
 * 获取所有的卡和基本的提升
 */
public interface IndexCardAdapter {
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
