/*
 * A swipe-back delegate base with a typed parent lookup. The unchecked cast throws
 * ClassCastException when the parent fragment has another type.
 */
package com.cyvonor.qigyou.delegates.swipe;

import android.os.Bundle;

public abstract class AtmosSwipeDelegate extends PermissionCheckerSwipeDelegate{
    @SuppressWarnings("unchecked")
    public <T extends AtmosSwipeDelegate> T getParentDelegate() {
        return (T) getParentFragment();
    }



    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }
}
