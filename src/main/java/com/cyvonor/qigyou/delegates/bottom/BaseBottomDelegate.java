/*
 * Hosts a bottom tab bar and the child fragments it switches between; subclasses supply the tabs,
 * the starting tab and the highlight colour. onCreate copies the subclass's ordered map into two
 * parallel lists, so one index names a tab's bean, its fragment, its bar child and the tag stored
 * on that child. onBindView builds one bar item per tab and loads all fragments at once, showing
 * only the starting one. After that, onClick and the HomeEvent handler switch tabs by hiding the
 * current fragment and showing the chosen one, and they replay the selected icon as a GIF that
 * plays once. A chain of four overlay images guides a first-time user on the home tab, and
 * EventBus registration follows onStart and onDestroy.
 */
package com.cyvonor.qigyou.delegates.bottom;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.event.DataPerfectEvent;
import com.cyvonor.qigyou.event.FirstEvent;
import com.cyvonor.qigyou.event.FirstUseTipsEvent;
import com.cyvonor.qigyou.event.HomeEvent;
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
     * TAB_BEANS and ITEM_DELEGATES share indices with each other and with mBottomBar's children;
     * both are filled in map iteration order, which LinkedHashMap keeps as insertion order.
     */
    private final ArrayList<BottomTabBean> TAB_BEANS = new ArrayList<>();
    private final ArrayList<BottomItemDelegate> ITEM_DELEGATES = new ArrayList<>();
    private LinkedHashMap<BottomTabBean, BottomItemDelegate> ITEMS = new LinkedHashMap<>();
    /**
     * Index of the tab whose fragment is shown now; the handlers compare a new index against it
     * before overwriting it.
     */
    private int mCurrentDelegate = 0;
    private int mIndexDelegate = 0;
    private int mClickedColor = Color.RED;
    /**
     * Icons are requested at 60 by 60 pixels and may come from Glide's memory cache.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false).override(60, 60);

    @BindView(R.id.bottom_bar)
    LinearLayoutCompat mBottomBar = null;
    @BindView(R.id.iv_home_tips_img1)
    AppCompatImageView ivHomeTipsImg = null;
    @BindView(R.id.iv_home_tips_img2)
    AppCompatImageView ivHomeTipsImg2 = null;
    @BindView(R.id.iv_home_tips_img3)
    AppCompatImageView ivHomeTipsImg3 = null;
    @BindView(R.id.iv_home_tips_img4)
    AppCompatImageView ivHomeTipsImg4 = null;


    /**
     * The four tip images form a sequence: each tap hides the current image and shows the next
     * one, and the fourth tap ends the tour.
     */
    @OnClick(R.id.iv_home_tips_img1)
    void onHomeTips1() {
        ivHomeTipsImg.setVisibility(View.GONE);
        ivHomeTipsImg2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_home_tips_img2)
    void onHomeTips2() {
        ivHomeTipsImg2.setVisibility(View.GONE);
        ivHomeTipsImg3.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_home_tips_img3)
    void onHomeTips3() {
        ivHomeTipsImg3.setVisibility(View.GONE);
        ivHomeTipsImg4.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_home_tips_img4)
    void onHomeTips4() {
        // Storing home_first as true stops the home tab from showing the first tip again; the
        // FirstEvent carries an empty bundle.
        AtmosPreference.addCustomBooleanPre("home_first", true);
        ivHomeTipsImg4.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        EventBus.getDefault().post(new FirstEvent(bundle));
    }

    public abstract LinkedHashMap<BottomTabBean, BottomItemDelegate> setItems(ItemBuilder builder);

    public abstract int setIndexDelegate();

    @ColorInt
    public abstract int setClickedColor();

    @Override
    public Object setLayout() {
        return R.layout.delegate_bottom;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndexDelegate = setIndexDelegate();
        mCurrentDelegate = mIndexDelegate;
        // Zero is read as no choice, so the default red stays; a fully transparent colour, whose
        // int value is zero, cannot be selected.
        if (setClickedColor() != 0) {
            mClickedColor = setClickedColor();
        }
        final ItemBuilder builder = ItemBuilder.builder();
        // The order of the returned map fixes each tab's index.
        final LinkedHashMap<BottomTabBean, BottomItemDelegate> items = setItems(builder);
        ITEMS.putAll(items);
        for (Map.Entry<BottomTabBean, BottomItemDelegate> item : ITEMS.entrySet()) {
            final BottomTabBean key = item.getKey();
            final BottomItemDelegate value = item.getValue();
            TAB_BEANS.add(key);
            ITEM_DELEGATES.add(value);
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
//        加载icon
        final int size = ITEMS.size();
        for (int i = 0; i < size; i++) {
            // Inflating with mBottomBar as the root attaches the item to it, so the new item is
            // child i as long as the bar started empty; the item layout must have the icon as
            // child 0 and the title as child 1.
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_icon_text_layout, mBottomBar);
            final RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
            final ImageView itemIcon = (ImageView) item.getChildAt(0);
            final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
            final BottomTabBean bean = TAB_BEANS.get(i);

            // Every tab starts with its static unselected icon; only the starting tab then gets
            // its selected icon played as a GIF and the highlight colour.
            itemIcon.setImageResource(bean.getUnSelectIcon());
            itemTitle.setText(bean.getTitle());
            if (i == mIndexDelegate) {
                loadOneTimeGif(getContext(), bean.getSelectIcon(), itemIcon, new GifListener() {
                    @Override
                    public void gifPlayComplete() {
                    }
                });
                itemTitle.setTextColor(mClickedColor);
            }
            // The tag is the tab index that onClick reads back.
            item.setTag(i);
            item.setOnClickListener(this);
        }
        final ISupportFragment[] delegateArray = ITEM_DELEGATES.toArray(new ISupportFragment[size]);
        // All fragments are loaded as roots in one call, with the one at mIndexDelegate shown, so
        // later switches only show and hide them.
        getSupportDelegate().loadMultipleRootFragment(R.id.bottom_bar_delegate_container, mIndexDelegate, delegateArray);
    }

    /**
     * Puts every tab back to its unselected icon and a grey title; empty titles are left alone.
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
     * Highlights tab i the same way onClick does, for switches that do not come from a tap.
     */
    private void setSelectColor(int i) {
        resetColor();
        final RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
        final ImageView itemIcon = (ImageView) item.getChildAt(0);
        final BottomTabBean bean = TAB_BEANS.get(i);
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
    public void onClick(View v) {
        // Assumes the view is one of the bar items, whose tag is the tab index set in onBindView.
        final int tag = (int) v.getTag();
        resetColor();
        final RelativeLayout item = (RelativeLayout) v;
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
        // Tapping the tab that is already shown asks its fragment to refresh through setData
        // instead of switching; otherwise the tapped fragment is shown and the current one hidden.
        if (tag == mCurrentDelegate) {
            ITEM_DELEGATES.get(mCurrentDelegate).setData();
        } else {
            getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(tag), ITEM_DELEGATES.get(mCurrentDelegate));
        }
        //首页
        if (tag == 0) {
            // On the home tab, the first tip image appears until the tour has been completed once.
            boolean home_first = AtmosPreference.getCustomBooleanPre("home_first");
            if (!home_first) {
                ivHomeTipsImg.setVisibility(View.VISIBLE);
            }
            //商城
        } else if (tag == 1) {
            //我的
        } else if (tag == 4) {
            Bundle bundle = new Bundle();
            // Tab index 4 posts a DataPerfectEvent with an empty bundle each time it is tapped.
            EventBus.getDefault().post(new DataPerfectEvent(bundle));
        }
        // Updated last so the comparisons above see the previously shown tab.
        mCurrentDelegate = tag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(HomeEvent event) {
        if (event != null && event.getData() != null) {
            // Bundle.getInt yields 0 when the position key is absent, so such an event switches to
            // the first tab; a position outside the tab list throws when the fragment is looked
            // up.
            int position = event.getData().getInt("position");
            String tab = event.getData().getString("tab");
            getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(position), ITEM_DELEGATES.get(mCurrentDelegate));
            mCurrentDelegate = position;
            setSelectColor(position);
            // A non-empty tab string is forwarded in a TabEvent after the switch.
            if (StringUtil.isNotEmpty(tab)) {
                Bundle bundle = new Bundle();
                bundle.putString("tab", tab);
                EventBus.getDefault().post(new TabEvent(bundle));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstUseTips(FirstUseTipsEvent event) {
        if (event != null && event.getData() != null) {
            final int tag = event.getData().getInt("position");
            // Only position 0 changes the screen here: it shows the first tip unless home_first is
            // stored as true.
            if (tag == 0) {
                boolean home_first = AtmosPreference.getCustomBooleanPre("home_first");
                if (!home_first) {
                    ivHomeTipsImg.setVisibility(View.VISIBLE);
                }
                //商城
            } else if (tag == 1) {
                boolean integral_first = AtmosPreference.getCustomBooleanPre("integral_first");
                //我的
            } else if (tag == 4) {
                boolean mime_first = AtmosPreference.getCustomBooleanPre("mime_first");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times over a fragment's life, and EventBus throws when the same
        // subscriber registers twice, so this check avoids that error.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public interface GifListener {
        void gifPlayComplete();
    }

    public void loadOneTimeGif(Context context, Object url, final ImageView imageView, final GifListener listener) {
        Glide.with(context)
                .asGif()
                .apply(options)
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide carry on and set the result
                        // on the image view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // setLoopCount(1) makes the GIF play once and stop; it sits after the
                        // reflective lookups, so if any of them throws, the exception is printed
                        // and the loop count stays unchanged.
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");
                            state.setAccessible(true);
                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            frameLoader.setAccessible(true);
                            Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifDecoder.setAccessible(true);
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoderObj = gifDecoder.get(frameLoader.get(state.get(resource)));
                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);
                            //设置只播放一次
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
                        return false;
                    }
                }).into(imageView);
    }
}
