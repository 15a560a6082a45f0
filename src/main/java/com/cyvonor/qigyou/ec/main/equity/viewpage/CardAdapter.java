/*
 * Contract for a card pager: the number of cards, the CardView shown at a position, and the base
 * elevation those cards share.
 */
package com.cyvonor.qigyou.ec.main.equity.viewpage;

import androidx.cardview.widget.CardView;

public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
