package com.cyvonor.qgy.jobs;

import androidx.fragment.app.Fragment;

import com.cyvonor.qgy.AppRun;

/** Finds a shown screen by class among the activity's fragments and their children (screens with pages inside). */
final class JobScreens {
    private JobScreens() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T await(AppRun run, Class<T> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        Fragment found;
        while ((found = find(run.activity.getSupportFragmentManager().getFragments(), screen)) == null
                && System.currentTimeMillis() < end) {
            run.idle(100);
        }
        if (found == null) {
            throw new AssertionError("no " + screen.getSimpleName() + " shown; top is " + run.top());
        }
        return (T) found;
    }

    /** Measures and lays out a list on a tall screen, so that its rows have views to find and tap. */
    static void layout(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 2400);
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<?> screen) {
        for (Fragment f : fragments) {
            if (screen.isInstance(f) && f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), screen) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
