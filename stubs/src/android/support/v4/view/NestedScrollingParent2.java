// Stand-in for the support library's android.support.v4.view.NestedScrollingParent2, which the served
// TwoLevelHeader (refresh-header-two-level 2.0.6) implements; see NestedScrollingParent.
package android.support.v4.view;

public interface NestedScrollingParent2 extends NestedScrollingParent {
}
