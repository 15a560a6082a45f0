/*
 * Adjusts the app bar's coordinated scrolling. The app bar stops getting the default handling at
 * the end of a nested scroll once any nested fling has been seen. Pre-scroll events go unchanged
 * to the superclass, and a fling itself still goes through the default handling after it is
 * recorded.
 */
package com.cyvonor.qigyou.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class WhlBehavior extends AppBarLayout.Behavior {

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhlBehavior() {
    }

    /**
     * Set to true only in onNestedFling. No code in this class sets it back to false, so after the
     * first fling every later onStopNestedScroll call skips the superclass.
     */
    private boolean isFlinging=false;

    /**
     * 一旦发生过 fling，不再把停止嵌套滚动交给父类处理
     * **/
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target) {
        if (!isFlinging)
             super.onStopNestedScroll(coordinatorLayout,child,target);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        isFlinging = true;
                        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
