/*
 * Shows a bottom tab bar in which each tab owns a child delegate, and switches the visible child
 * when a tab is tapped or a HomeEvent arrives. Subclasses supply an ordered map of tab beans to
 * delegates, the start index and a highlight color. onCreate splits that map into two parallel
 * lists whose indices match the bar's child views. onBindView then inflates one bar item per entry
 * and loads every child into the container, showing only the start one. mCurrentDelegate is shared
 * by onClick and the event handlers and names the shown child, so each switch can hide it; event
 * bus registration runs from onStart to onDestroy.
 */
package com.cyvonor.qigyou.ec.delegates;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cyvonor.qigyou.R;
import com.cyvonor.qigyou.R2;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.event.DataPerfectEvent;
import com.cyvonor.qigyou.event.FirstEvent;
import com.cyvonor.qigyou.event.FirstUseTipsEvent;
import com.cyvonor.qigyou.event.GoodsListQuestCancelEvent;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.NewsListQuestCancelEvent;
import com.cyvonor.qigyou.event.TabEvent;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBottomDelegate extends AtmosDelegate implements View.OnClickListener {

    /**
     * Tab beans in the map's insertion order, so index i matches child i of mBottomBar and
     * ITEM_DELEGATES.get(i).
     */
    private final ArrayList<BottomTabBean> TAB_BEANS = new ArrayList<>();

    /**
     * Child delegates kept parallel to TAB_BEANS; this order becomes the array handed to
     * loadMultipleRootFragment.
     */
    private final ArrayList<BottomItemDelegate> ITEM_DELEGATES = new ArrayList<>();

    /**
     * LinkedHashMap iterates in insertion order, which keeps the tabs in the order the subclass
     * built them.
     */
    private LinkedHashMap<BottomTabBean,BottomItemDelegate> ITEMS = new LinkedHashMap<>();
    /**
     * Index of the shown tab, kept for the show/hide call on the next switch. It starts at the
     * index that setIndexDelegate returns.
     */
    private int mCurrentDelegate = 0;
    /**
     * Start tab, fixed once onCreate has run; onBindView uses it both to highlight that tab and as
     * the index shown by loadMultipleRootFragment.
     */
    private int mIndexDelegate = 0;

    /**
     * Title color of the selected tab; it stays red when setClickedColor returns 0.
     */
    private int mClickedColor = Color.RED;
    /**
     * Shared Glide options for every tab icon: each is decoded at 60 by 60 and may be kept in the
     * memory cache.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(false) .override(60, 60);

    @BindView(R2.id.bottom_bar)
    LinearLayoutCompat mBottomBar = null;

    @BindView(R2.id.iv_home_tips_img1)
    AppCompatImageView ivHomeTipsImg = null;

    @BindView(R2.id.iv_home_tips_img2)
    AppCompatImageView ivHomeTipsImg2 = null;

    @BindView(R2.id.iv_home_tips_img3)
    AppCompatImageView ivHomeTipsImg3 = null;

    @BindView(R2.id.iv_home_tips_img4)
    AppCompatImageView ivHomeTipsImg4 = null;


    /**
     * Each tip click hides the current image and reveals the next, so the four tips can only
     * appear in order.
     */
    @OnClick(R2.id.iv_home_tips_img1)
    void onHomeTips1() {
        ivHomeTipsImg.setVisibility(View.GONE);
        ivHomeTipsImg2.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_home_tips_img2)
    void onHomeTips2() {
        ivHomeTipsImg2.setVisibility(View.GONE);
        ivHomeTipsImg3.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_home_tips_img3)
    void onHomeTips3() {
        ivHomeTipsImg3.setVisibility(View.GONE);
        ivHomeTipsImg4.setVisibility(View.VISIBLE);
    }

    /**
     * Last tip: storing "home_first" as true stops onClick and onFirstUseTips from showing the
     * first tip again; a FirstEvent with an empty bundle follows.
     */
    @OnClick(R2.id.iv_home_tips_img4)
    void onHomeTips4() {
        AtmosPreference.addCustomBooleanPre("home_first", true);
        ivHomeTipsImg4.setVisibility(View.GONE);
        Bundle args = new Bundle();
        EventBus.getDefault().post(new FirstEvent(args));
    }

    public abstract LinkedHashMap<BottomTabBean,BottomItemDelegate> setItems(ItemBuilder builder);

    public abstract int setIndexDelegate();

    public abstract int setClickedColor();

    @Override
    public Object setLayout() {
        return R.layout.delegate_bottom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index must be valid for the map that setItems returns, because it indexes TAB_BEANS,
        // the bar's children and the delegate array.
        mIndexDelegate = setIndexDelegate();
        mCurrentDelegate = mIndexDelegate;
        // A return of 0 keeps the red default; setClickedColor is called a second time to read the
        // value.
        if (setClickedColor() != 0){
            mClickedColor = setClickedColor();
        }
        final ItemBuilder builder = ItemBuilder.builder();
        final LinkedHashMap<BottomTabBean, BottomItemDelegate> items  = setItems(builder);
        // Copying into ITEMS and then walking its entries fills both lists in the same order,
        // which every index-based lookup below depends on.
        ITEMS.putAll(items);

        for (Map.Entry<BottomTabBean,BottomItemDelegate> item : ITEMS.entrySet()){
            BottomTabBean key = item.getKey();
            BottomItemDelegate value = item.getValue();
            TAB_BEANS.add(key);
            ITEM_DELEGATES.add(value);
        }

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        final int size = ITEMS.size();
        for (int i = 0; i < size; i++) {
            // Inflating with mBottomBar as root appends the item's view to the bar, so child i is
            // tab i. This assumes the bar starts empty and that the item root is a RelativeLayout
            // with the icon at child 0 and the title at child 1.
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_icon_text_layout,mBottomBar);
            final RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
            final ImageView itemIcon = (ImageView) item.getChildAt(0);
            final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
            final BottomTabBean bean = TAB_BEANS.get(i);

            itemIcon.setImageResource(bean.getUnSelectIcon());
            itemTitle.setText(bean.getTitle());


            // The start tab gets its selected icon, played once through Glide, and the highlight
            // color; the other tabs keep the unselected icon and the default title color.
            if (i == mIndexDelegate) {
                loadOneTimeGif(getContext(), bean.getSelectIcon(), itemIcon, new GifListener() {
                    @Override
                    public void gifPlayComplete() {
                    }
                });
                itemTitle.setTextColor(mClickedColor);
            }

            // onClick reads this index back to find the tab's bean and delegate.
            item.setTag(i);
            item.setOnClickListener(this);
        }

        // loadMultipleRootFragment adds all children at once and shows only the one at
        // mIndexDelegate.
        final ISupportFragment[] delegateArray = ITEM_DELEGATES.toArray(new ISupportFragment[size]);

        getSupportDelegate().loadMultipleRootFragment(R.id.bottom_bar_delegate_container,
                mIndexDelegate,
                delegateArray
        );
    }


    /**
     * Puts back every tab's unselected icon and turns titles gray, but only where the title text
     * is non-empty; a null title would throw at toString.
     */
    private void resetColor() {
        final int count = mBottomBar.getChildCount();
        for (int i = 0; i < count; i++) {
            final RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
            final ImageView itemIcon = (ImageView) item.getChildAt(0);
            final BottomTabBean bean = TAB_BEANS.get(i);
            itemIcon.setImageResource(bean.getUnSelectIcon());
            if (StringUtil.isNotEmpty(bean.getTitle().toString())) {
                final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
                itemTitle.setTextColor(Color.GRAY);
            }
        }
    }

    /**
     * Marks a tab as selected without a click, using the same steps as onClick; the HomeEvent
     * handler relies on it.
     */
    private void setSelectColor(int position) {
        resetColor();
        final RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(position);
        final ImageView itemIcon = (ImageView) item.getChildAt(0);
        final BottomTabBean bean = TAB_BEANS.get(position);
        loadOneTimeGif(getContext(), bean.getSelectIcon(), itemIcon, new GifListener() {
            @Override
            public void gifPlayComplete() {
            }
        });
        if (StringUtil.isNotEmpty(bean.getTitle().toString())) {
            final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
            itemTitle.setTextColor(mClickedColor);
        }
    }

    @Override
    public void onClick(View view) {
        final int tag = (int) view.getTag();
        resetColor();
        final RelativeLayout item = (RelativeLayout) view;
        final ImageView itemIcon = (ImageView) item.getChildAt(0);
        final BottomTabBean bean = TAB_BEANS.get(tag);
        loadOneTimeGif(getContext(), bean.getSelectIcon(), itemIcon, new GifListener() {
            @Override
            public void gifPlayComplete() {
            }
        });
        if (StringUtil.isNotEmpty(bean.getTitle().toString())) {
            final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
            itemTitle.setTextColor(mClickedColor);
        }

        // Tapping the tab already shown asks its delegate to refresh through setData. Any other
        // tab is shown and the previous one hidden.
        if (tag == mCurrentDelegate){
            ITEM_DELEGATES.get(mCurrentDelegate).setData();
        }else{
            getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(tag), ITEM_DELEGATES.get(mCurrentDelegate));
        }

        // Tab 0 shows the first tip again until "home_first" is stored; tab 4 posts a
        // DataPerfectEvent.
        if (tag == 0) {
            if (!AtmosPreference.getCustomBooleanPre("home_first")) {
                ivHomeTipsImg.setVisibility(View.VISIBLE);
            }
        } else if (tag == 4) {
            Bundle args = new Bundle();
            EventBus.getDefault().post(new DataPerfectEvent(args));
        }

        // Every tab except 1 posts GoodsListQuestCancelEvent. The else branch runs only for tab 1,
        // so tapping tab 1 posts NewsListQuestCancelEvent instead.
        if (tag != 1) {
            EventBus.getDefault().post(new GoodsListQuestCancelEvent(new Bundle()));
        } else if (tag != 2) {
            EventBus.getDefault().post(new NewsListQuestCancelEvent(new Bundle()));
        }
        // Updated last, so the show/hide call above still sees the previous tab.
        mCurrentDelegate = tag;
    }

    /**
     * Switches tabs from an event bundle: "position" picks the child, and Bundle.getInt gives 0 if
     * it is absent. A non-empty "tab" is forwarded in a TabEvent, with "activityId" and "taskId"
     * added only when activityId is non-empty. Example: position 2 with tab "x" shows child 2,
     * highlights it and posts TabEvent{tab="x"}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(HomeEvent event) {
        if (event != null && event.getData() != null) {
            int tag = event.getData().getInt("position");
            String tab = event.getData().getString("tab");
            String activityId = event.getData().getString("activityId");
            String taskId = event.getData().getString("taskId");
            // Unlike onClick, this switches even when the position is the tab already shown, and
            // it never calls setData.
            getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(tag), ITEM_DELEGATES.get(mCurrentDelegate));
            mCurrentDelegate = tag;
            setSelectColor(tag);
            if (StringUtil.isNotEmpty(tab)) {
                Bundle args = new Bundle();
                args.putString("tab", tab);
                if (StringUtil.isNotEmpty(activityId)) {
                    args.putString("activityId", activityId);
                    args.putString("taskId", taskId);
                }
                EventBus.getDefault().post(new TabEvent(args));
            }
        }
    }

    /**
     * Only position 0 has a visible effect: it shows the first tip while "home_first" is not
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstUseTips(FirstUseTipsEvent event) {
        if (event != null && event.getData() != null) {
            int toPosition = event.getData().getInt("position");
            if (toPosition == 0) {
                if (!AtmosPreference.getCustomBooleanPre("home_first")) {
                    ivHomeTipsImg.setVisibility(View.VISIBLE);
                }
            } else if (toPosition == 1) {
                AtmosPreference.getCustomBooleanPre("integral_first").booleanValue();
            } else if (toPosition == 4) {
                AtmosPreference.getCustomBooleanPre("mime_first").booleanValue();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second registration when onStart runs again after a stop, because
        // onDestroy is the only place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Loads a GIF into view and sets its loop count to 1 so it plays once. gifUrl may be any model
     * Glide accepts; the tab code passes the beans' select icons.
     */
    public void loadOneTimeGif(final Context context, Object gifUrl, final ImageView view, final GifListener listener) {
        Glide.with(context)
                .asGif()
                .apply(options)
                .load(gifUrl)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The reflective lookups run before setLoopCount. If any of them throws,
                        // the exception is printed and the GIF keeps Glide's default looping.
                        try {
                            //获取gifState对象
                            Field fState = GifDrawable.class.getDeclaredField("state");
                            fState.setAccessible(true);
                            Object gifState = fState.get(resource);
                            //获取frameLoader对象
                            Field fFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            fFrameLoader.setAccessible(true);
                            Object frameLoader = fFrameLoader.get(gifState);
                            //获取gifDecoder对象
                            Field fgGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            fgGifDecoder.setAccessible(true);
                            Object gifDecoder = fgGifDecoder.get(frameLoader);

                            //获取delay属性的getDelay方法
                            Method getDelay = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder").getDeclaredMethod("getDelay", Integer.TYPE);
                            getDelay.setAccessible(true);

                            //只播放一次
                            resource.setLoopCount(1);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide go on to put the drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false on failure leaves Glide's normal failure handling for
                        // the target in place.
                        return false;
                    }
                })
                .into(view);
    }

    public interface GifListener {
        void gifPlayComplete();
    }

}
