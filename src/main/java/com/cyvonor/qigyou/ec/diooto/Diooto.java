/*
 * Builds a full-screen pager dialog from the values set through the chained setters. Each page is
 * a DragDiootoView that the adapter creates on demand. Pages are tracked in a pages array so the
 * dismiss listener can hand the page on screen to onFinish. Every close goes through dismissing
 * the dialog, so onFinish runs once per close, whether the close came from a photo tap, the more
 * button or the back key.
 */
package com.cyvonor.qigyou.ec.diooto;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.diooto.event.ImageMoreEvent;

import org.greenrobot.eventbus.EventBus;

import me.panpf.sketch.SketchImageView;

/**
 * 大图/视频浏览：全屏弹窗，ViewPager 每页一张图(或一个视频)，从 position 页开始；
 * 每页的图片由 loadPhotoBeforeShowBigImage 的监听加载，点图退出。
 * 视频页：封面和加载圈盖在 onProvideVideoView 给的视频View上，页面显示后回调 onVideoLoadEnd，
 * 由页面开始播放；关闭时回调 onFinish。
 * 列表中打开(isList)且给了动态id时显示“更多”，点击发 ImageMoreEvent 去动态详情。
 */
public class Diooto {

    /**
     * Called for each page as it is created, with the image view to fill and the page index; photo
     * pages and video covers both load through it.
     */
    public interface OnLoadPhotoBeforeShowBigImageListener {
        void loadView(SketchImageView sketchImageView, int position);
    }

    /**
     * Supplies a new view for each video page; without it a video page holds only the cover and
     * the spinner.
     */
    public interface OnProvideViewListener {
        View provideView();
    }

    /**
     * Gets the page, its cover image and its spinner once the page has been added to the pager.
     */
    public interface OnShowToMaxFinishListener {
        void onShowToMax(DragDiootoView dragDiootoView, SketchImageView coverView, View progressView);
    }

    /**
     * Called on dismiss with the page showing at that moment, or null when there is none.
     */
    public interface OnFinishListener {
        void finish(DragDiootoView dragDiootoView);
    }

    private final Context mContext;
    /**
     * Empty by default, so calling start() without urls opens a viewer with no pages.
     */
    private String[] mUrls = new String[0];
    /**
     * Any value other than DiootoConfig.VIDEO is handled as a photo page.
     */
    private int mType = DiootoConfig.PHOTO;
    /**
     * Takes a View visibility constant; the default GONE hides the page counter.
     */
    private int mIndicatorVisibility = View.GONE;
    private boolean mImmersive;
    private boolean mFullscreen;
    private boolean mIsList;
    private String mStatusId;
    /**
     * Index of the page shown first. ViewPager clamps it into range: for example, 5 with three
     * urls opens page 2.
     */
    private int mPosition;
    private OnLoadPhotoBeforeShowBigImageListener mLoadPhotoListener;
    private OnProvideViewListener mProvideVideoViewListener;
    private OnShowToMaxFinishListener mVideoLoadEndListener;
    private OnFinishListener mFinishListener;

    public Diooto(Context context) {
        mContext = context;
    }

    public Diooto urls(String... urls) {
        mUrls = urls;
        return this;
    }

    public Diooto type(int type) {
        mType = type;
        return this;
    }

    public Diooto indicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        return this;
    }

    /**
     * 沉浸式：内容延伸到状态栏下
     */
    public Diooto immersive(boolean immersive) {
        mImmersive = immersive;
        return this;
    }

    /**
     * 全屏：隐藏状态栏
     */
    public Diooto fullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
        return this;
    }

    public Diooto isList(boolean isList) {
        mIsList = isList;
        return this;
    }

    public Diooto setStatusId(String statusId) {
        mStatusId = statusId;
        return this;
    }

    public Diooto position(int position) {
        return position(position, 0);
    }

    /**
     * @param position   打开时显示的页
     * @param headerSize 列表头部的条数(用于在列表中找被点的图，本浏览不做飞入动画，不用它)
     */
    public Diooto position(int position, int headerSize) {
        mPosition = position;
        return this;
    }

    /**
     * 被点击的图片(飞入/飞回动画的起止位置；本浏览直接打开和关闭，不用它们)
     */
    public Diooto views(View... views) {
        return this;
    }

    /**
     * 被点击的图片在列表 recyclerView 中，图片的 id 为 imageId(同上，不用)
     */
    public Diooto views(ViewGroup recyclerView, int imageId) {
        return this;
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener listener) {
        mLoadPhotoListener = listener;
        return this;
    }

    public Diooto onProvideVideoView(OnProvideViewListener listener) {
        mProvideVideoViewListener = listener;
        return this;
    }

    public Diooto onVideoLoadEnd(OnShowToMaxFinishListener listener) {
        mVideoLoadEndListener = listener;
        return this;
    }

    public Diooto onFinish(OnFinishListener listener) {
        mFinishListener = listener;
        return this;
    }

    public void start() {
        // Theme_Black_NoTitleBar gives the dialog no title bar; its window is widened to full
        // screen further down.
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar);
        // One slot per url. Slots are filled as pages are created and set back to null as the
        // pager destroys them, so only pages the pager currently holds are non-null.
        final DragDiootoView[] pages = new DragDiootoView[mUrls.length];

        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager viewPager = new ViewPager(mContext);
        viewPager.setId(R.id.dr_photo_dio_viewpager_id);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView tvIndicator = new TextView(mContext);
        tvIndicator.setTextColor(Color.WHITE);
        tvIndicator.setVisibility(mIndicatorVisibility);
        // 20 dp in pixels, for example 60 px on a display with density 3.
        int margin = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = margin;
        root.addView(tvIndicator, indicatorLp);

        // The more button appears only when the viewer was opened from a list and a status id was
        // given.
        if (mIsList && mStatusId != null) {
            TextView tvMore = new TextView(mContext);
            tvMore.setTextColor(Color.WHITE);
            tvMore.setText("更多");
            FrameLayout.LayoutParams moreLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            moreLp.bottomMargin = margin;
            moreLp.rightMargin = margin;
            root.addView(tvMore, moreLp);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("statusId", mStatusId);
                    EventBus.getDefault().post(new ImageMoreEvent(bundle));
                    // Dismissing here also runs the dismiss listener, so onFinish is called after
                    // the event has been posted.
                    dialog.dismiss();
                }
            });
        }

        // Every page shares this as its back-to-min action, so closing from any page dismisses the
        // whole dialog.
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        };
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so an identity comparison is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final DragDiootoView page = new DragDiootoView(mContext);
                page.setOnBackToMin(close);
                final SketchImageView imageView = new SketchImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (mType == DiootoConfig.VIDEO) {
                    if (mProvideVideoViewListener != null) {
                        // setContentView inserts at child index 0, so the cover and the spinner
                        // added next are drawn above the video.
                        page.setContentView(mProvideVideoViewListener.provideView());
                    }
                    // 封面和加载圈盖在视频上，视频准备好后由页面隐藏
                    page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    final ProgressBar progressBar = new ProgressBar(mContext);
                    page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    if (mVideoLoadEndListener != null) {
                        // Posted instead of called directly, so the callback runs after
                        // instantiateItem has added the page to the pager.
                        page.post(new Runnable() {
                            @Override
                            public void run() {
                                mVideoLoadEndListener.onShowToMax(page, imageView, progressBar);
                            }
                        });
                    }
                } else {
                    page.setContentView(imageView);
                    // Only photo pages close on a tap; the cover on a video page has no click
                    // handler.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page.backToMin();
                        }
                    });
                }
                if (mLoadPhotoListener != null) {
                    // Runs once the image view is inside the page, for photo and video pages
                    // alike; position is the pager index, which matches the index into mUrls.
                    mLoadPhotoListener.loadView(imageView, position);
                }
                pages[position] = page;
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                pages[position] = null;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: for example, the first of three pages shows 1/3.
                tvIndicator.setText((position + 1) + "/" + mUrls.length);
            }
        });
        viewPager.setCurrentItem(mPosition, false);
        // Set straight from the page the pager settled on, so the counter is correct even if no
        // page-change callback fires for the opening page.
        tvIndicator.setText((viewPager.getCurrentItem() + 1) + "/" + mUrls.length);

        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mFinishListener != null) {
                    int current = viewPager.getCurrentItem();
                    // The bounds check covers an empty url list, where the current item is 0 and
                    // pages has no slots. A page the pager has already destroyed also arrives as
                    // null.
                    mFinishListener.finish(current < pages.length ? pages[current] : null);
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (mFullscreen) {
                // Hides the status bar while the dialog is shown.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mImmersive) {
                // Lets the content draw under the status bar, which is made transparent so the
                // image shows through it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        dialog.show();
    }
}
