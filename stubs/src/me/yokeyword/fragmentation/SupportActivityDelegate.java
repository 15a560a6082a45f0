// Stand-in for Fragmentation's SupportActivityDelegate, on androidx fragments: the host activity loads
// the root fragment into its container, starts fragments on top of the shown one, and hands the back
// press to the top fragment before popping or finishing.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportActivityDelegate {
    private final FragmentActivity mActivity;
    private int mContainerId;

    public SupportActivityDelegate(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mContainerId = containerId;
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        final FragmentManager fm = mActivity.getSupportFragmentManager();
        final Fragment top = SupportFragmentDelegate.topOf(fm);
        if (top != null) {
            ((ISupportFragment) top).getSupportDelegate().start(toFragment);
        } else {
            final String tag = toFragment.getClass().getName();
            fm.beginTransaction().add(mContainerId, (Fragment) toFragment, tag)
                    .addToBackStack(tag).commitAllowingStateLoss();
        }
    }

    /**
     * The top fragment (and its shown children) may consume the press; otherwise the last start is
     * popped, and with nothing left to pop the activity finishes.
     */
    public void onBackPressed() {
        final FragmentManager fm = mActivity.getSupportFragmentManager();
        final Fragment top = SupportFragmentDelegate.topOf(fm);
        if (top != null && ((ISupportFragment) top).getSupportDelegate().dispatchBackPressed()) {
            return;
        }
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            mActivity.finish();
        }
    }
}
