// Stand-in for ConvenientBanner's CBViewHolderCreator: the page layout and the holder made on it.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
