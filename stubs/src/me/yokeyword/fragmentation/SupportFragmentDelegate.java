// Stand-in for Fragmentation's SupportFragmentDelegate, on androidx fragments: start/pop/popTo with a
// real back stack in the fragment's own container, startForResult with the result handed back on pop,
// root and multiple-root loading in a child container, show/hide of children, and the
// onLazyInitView/onSupportVisible/onSupportInvisible callbacks as the fragment is shown and hidden.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment mSupport;
    private final Fragment mFragment;
    private FragmentAnimator mAnimator;
    private boolean mVisible = false;
    private boolean mLazyInitDone = false;
    private Bundle mSavedInstanceState;

    // startForResult: who asked, with which code, and what this fragment answers
    private ISupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle mResultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.mSupport = support;
        this.mFragment = (Fragment) support;
    }

    // ---- navigation ----

    public void start(ISupportFragment to) {
        start(to, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment to, int launchMode) {
        final FragmentManager fm = mFragment.getParentFragmentManager();
        final String tag = to.getClass().getName();
        // When the top fragment already has this class nothing happens here, while the library
        // also hands the new arguments to that fragment through onNewBundle.
        if (launchMode == ISupportFragment.SINGLETOP) {
            final Fragment top = topOf(fm);
            if (top != null && top.getClass() == to.getClass()) {
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK) {
            // SINGLETASK here only pops back to the existing fragment, while the library also
            // passes the new arguments to it through onNewBundle.
            if (fm.findFragmentByTag(tag) != null && inBackStack(fm, tag)) {
                fm.popBackStack(tag, 0);
                return;
            }
        }
        final Fragment from = topOf(fm);
        final FragmentTransaction ft = fm.beginTransaction();
        // With no animator set on this fragment the start is unanimated here, whereas the library
        // falls back to the host activity's animator.
        if (mAnimator != null) {
            ft.setCustomAnimations(mAnimator.getEnter(), mAnimator.getExit(), mAnimator.getPopEnter(), mAnimator.getPopExit());
        }
        ft.add(mFragment.getId(), (Fragment) to, tag);
        if (from != null) {
            ft.hide(from);
        }
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        to.getSupportDelegate().mResultTarget = mSupport;
        to.getSupportDelegate().mRequestCode = requestCode;
        start(to);
    }

    public void startWithPop(ISupportFragment to) {
        pop();
        start(to);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.mResultCode = resultCode;
        this.mResultData = bundle;
    }

    public void pop() {
        final FragmentManager fm = mFragment.getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    /**
     * Pops every fragment started after targetClass; with includeTarget the target goes too.
     */
    public void popTo(Class<?> targetClass, boolean includeTarget) {
        final FragmentManager fm = mFragment.getParentFragmentManager();
        final String tag = targetClass.getName();
        if (inBackStack(fm, tag)) {
            fm.popBackStack(tag, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else if (!includeTarget && fm.findFragmentByTag(tag) != null) {
            // the target is the root of this container: pop everything above it
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment to) {
        // The root is added with no back stack entry here, while the library's two-argument
        // loadRootFragment also adds it to the back stack.
        mFragment.getChildFragmentManager().beginTransaction()
                .add(containerId, (Fragment) to, to.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        final FragmentTransaction ft = mFragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        final FragmentTransaction ft = mFragment.getChildFragmentManager().beginTransaction()
                .show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        this.mAnimator = animator;
    }

    public FragmentAnimator getFragmentAnimator() {
        return mAnimator;
    }

    // ---- visibility ----

    public boolean isSupportVisible() {
        return mVisible;
    }

    public void onCreate(Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
    }

    public void onResume() {
        if (!mFragment.isHidden() && parentVisible()) {
            dispatchVisible(true);
        }
    }

    public void onPause() {
        dispatchVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (mFragment.isResumed()) {
            dispatchVisible(!hidden && parentVisible());
        }
    }

    public void onDestroy() {
        // a fragment started for a result answers when it is taken off (popped)
        if (mResultTarget != null && mFragment.isRemoving()) {
            final ISupportFragment target = mResultTarget;
            mResultTarget = null;
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (mVisible == visible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                mSupport.onLazyInitView(mSavedInstanceState);
            }
            mSupport.onSupportVisible();
        } else {
            mSupport.onSupportInvisible();
        }
        if (mFragment.isAdded()) {
            for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment && !child.isHidden() && child.isResumed()) {
                    ((ISupportFragment) child).getSupportDelegate().dispatchVisible(visible);
                }
            }
        }
    }

    private boolean parentVisible() {
        final Fragment parent = mFragment.getParentFragment();
        return !(parent instanceof ISupportFragment)
                || ((ISupportFragment) parent).getSupportDelegate().isSupportVisible();
    }

    // ---- back ----

    /**
     * Offers the back press to the visible children first, then to this fragment.
     */
    public boolean dispatchBackPressed() {
        if (mFragment.isAdded()) {
            final List<Fragment> children = mFragment.getChildFragmentManager().getFragments();
            for (int i = children.size() - 1; i >= 0; i--) {
                final Fragment child = children.get(i);
                if (child instanceof ISupportFragment && child.isAdded() && !child.isHidden()) {
                    if (((ISupportFragment) child).getSupportDelegate().dispatchBackPressed()) {
                        return true;
                    }
                    break;
                }
            }
            // a fragment started inside this one's child container goes back first
            if (mFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                mFragment.getChildFragmentManager().popBackStack();
                return true;
            }
        }
        return mSupport.onBackPressedSupport();
    }

    static Fragment topOf(FragmentManager fm) {
        final List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static boolean inBackStack(FragmentManager fm, String name) {
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }
}
