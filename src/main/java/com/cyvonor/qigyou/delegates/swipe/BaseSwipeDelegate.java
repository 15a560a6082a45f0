package com.cyvonor.qigyou.delegates.swipe;

import com.cyvonor.qigyou.delegates.base.BaseDelegate;

/**
 * Base of the swipe-back delegates. The swipe-back gesture library is not in the build, so a swipe
 * delegate is a plain delegate that leaves by back or pop.
 */
public abstract class BaseSwipeDelegate extends BaseDelegate {
}
