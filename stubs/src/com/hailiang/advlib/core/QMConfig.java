// Stand-in for the Hailiang/QM (com.hailiang.advlib) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.hailiang.advlib.core;

/** Present so that the SDK's presence check finds it. */
public class QMConfig {
}
