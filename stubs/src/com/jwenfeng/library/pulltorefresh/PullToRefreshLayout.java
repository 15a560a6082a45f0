// Stand-in for jwenfeng PullToRefreshLayout: a layout around one scrolling child. Pulling the
// child down past a threshold while it is at its top calls refresh(); pulling it up while it is at
// its bottom (when load-more is on) calls loadMore(). A spinner shows while it works, until
// finishRefresh()/finishLoadMore(). autoRefresh() starts a refresh as if pulled (on the next loop).
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullToRefreshLayout extends FrameLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final int touchSlop;
    private final int threshold;
    private final ProgressBar headerSpinner;
    private final ProgressBar footerSpinner;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private int state = IDLE;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        // Both spinners are plain progress bars laid over the content, where the library uses its
        // own head and foot views that move with the pull.
        headerSpinner = spinner(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footerSpinner = spinner(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        bar.setLayoutParams(lp);
        bar.setVisibility(View.GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(headerSpinner);
        addView(footerSpinner);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        refreshListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void autoRefresh() {
        // posted, as a pull comes after the screen is built: callers set the listener just after this;
        // callers reload through it (a new store, a deleted order), so it starts even over an unfinished refresh
        post(this::startRefresh);
    }

    public void finishRefresh() {
        if (headerSpinner.getParent() == null) {
            addView(headerSpinner);
        }
        headerSpinner.setVisibility(View.GONE);
        settle();
    }

    public void finishLoadMore() {
        footerSpinner.setVisibility(View.GONE);
        settle();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerSpinner && child != footerSpinner) {
                return child;
            }
        }
        return null;
    }

    private void settle() {
        state = IDLE;
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        if (headerSpinner.getParent() == null) {
            addView(headerSpinner);
        }
        headerSpinner.setVisibility(View.VISIBLE);
        headerSpinner.bringToFront();
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    private void startLoadMore() {
        state = LOADING;
        if (footerSpinner.getParent() == null) {
            addView(footerSpinner);
        }
        footerSpinner.setVisibility(View.VISIBLE);
        footerSpinner.bringToFront();
        if (refreshListener != null) {
            refreshListener.loadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state == REFRESHING || state == LOADING) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (canRefresh && dy > touchSlop && !content.canScrollVertically(-1)) {
                    state = PULL_DOWN;
                    return true;
                }
                if (canLoadMore && dy < -touchSlop && !content.canScrollVertically(1)) {
                    state = PULL_UP;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || (state != PULL_DOWN && state != PULL_UP)) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (state == PULL_DOWN) {
                    content.setTranslationY(Math.max(0, dy / 2));
                } else {
                    content.setTranslationY(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state == PULL_DOWN && dy / 2 >= threshold) {
                    content.animate().translationY(threshold).setDuration(150).start();
                    startRefresh();
                } else if (state == PULL_UP && -dy / 2 >= threshold) {
                    content.animate().translationY(-threshold).setDuration(150).start();
                    startLoadMore();
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }
}
