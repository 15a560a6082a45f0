// Stand-in for the support library's android.support.v4.view.NestedScrollingParent: the served
// refresh-header-two-level 2.0.6 (TwoLevelHeader) is built against the support library and names this
// type; the app runs on androidx, so only the type is needed for the header to load.
package android.support.v4.view;

public interface NestedScrollingParent {
}
