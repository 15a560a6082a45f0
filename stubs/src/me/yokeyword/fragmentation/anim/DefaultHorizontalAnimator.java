// Stand-in for Fragmentation's DefaultHorizontalAnimator. The library ships its own slide animations;
// this stand-in has no resources of its own, so it keeps the plain (unanimated) transactions.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
