/*
 * Shows a first-run launcher as a paged banner of images fetched from the "initImagesList"
 * request. Binding the view clears the shared list, requests the data, fills the list and
 * configures a non-looping banner over it. The start button becomes visible when scrolling lands
 * on the last page, or when the request errors or fails. Tapping that button, or tapping the last
 * banner item, stores the first-launch flag in AtmosPreference and reports SIGNED to the host
 * activity's ILauncherListener.
 */
package com.cyvonor.qigyou.ec.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.launcher.LauncherPicEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.launcher.ILauncherListener;
import com.cyvonor.qigyou.ui.launcher.LauncherHolderCreator;
import com.cyvonor.qigyou.ui.launcher.OnLauncherFinishTag;
import com.cyvonor.qigyou.ui.launcher.ScrollLauncherTag;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LauncherScrollDelegate extends AtmosDelegate implements OnItemClickListener, OnPageChangeListener {

    /**
     * Static, so every instance shares the same entries; it is cleared before each fetch, and both
     * the banner pages and the last-page checks read its size.
     */
    private static final ArrayList<String> INTEGERS = new ArrayList<>();
    /**
     * Assigned only when the hosting activity implements ILauncherListener; both finish paths call
     * it without a check, so the host is expected to implement that interface.
     */
    private ILauncherListener mILauncherListener = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ILauncherListener) {
            mILauncherListener = (ILauncherListener) activity;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher_scroll;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initImageList();
    }

    //布局控件
    @BindView(R2.id.cb_launcher)
    ConvenientBanner cbLauncher = null;

    /**
     * Looping is turned off so the last page is a real end, which the last-item click and the
     * scroll check rely on; the two drawables are the normal and selected indicator dots.
     */
    private void initBanner() {
        cbLauncher
                .setPages(new LauncherHolderCreator(), INTEGERS)
                .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this)
                .setOnPageChangeListener(this)
                .setCanLoop(false);
    }

    private void initImageList() {
        // Emptied first so a repeated onBindView starts from no pages instead of appending to the
        // previous fetch.
        INTEGERS.clear();
        HttpHelper.RestClientGet("initImagesList", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<LauncherPicEntity>() {
                }.getType();
                Gson gson = new Gson();
                LauncherPicEntity launcherPicEntity = gson.fromJson(response, type);
                // Only response code "0" fills the list; any other code leaves it empty, the
                // banner unset and the start button hidden.
                if (launcherPicEntity.getCode().equals("0")) {
                    // The first data string holds every image, separated by full-width commas, so
                    // "a.png，b.png" yields two pages.
                    String[] str = launcherPicEntity.getData().get(0).split("，");

                    for (int i = 0; i < str.length; i++) {
                        INTEGERS.add(str[i]);
                        // Runs once per added entry, each time setting pages over the list so far;
                        // the call after the last entry sees the complete list.
                        initBanner();
                    }
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // On an error response the start button is shown so the user can still leave the
                // launcher without any images.
                tvStartUse.setVisibility(View.VISIBLE);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                tvStartUse.setVisibility(View.VISIBLE);
            }
        });
    }


    //开始使用按钮
    @BindView(R2.id.tv_start_use)
    AppCompatTextView tvStartUse = null;

    @OnClick(R2.id.tv_start_use)
    void onStartUse() {
        // The flag is stored under the enum constant's name, so later checks must read it by that
        // same name.
        AtmosPreference.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
        mILauncherListener.onLauncherFinish(OnLauncherFinishTag.SIGNED, "", "");
    }

    @Override
    public void onItemClick(int position) {
        // Only the final page finishes the launcher; with three images that is position 2, while
        // taps on positions 0 and 1 do nothing.
        if (position == INTEGERS.size() - 1) {
            AtmosPreference.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
            mILauncherListener.onLauncherFinish(OnLauncherFinishTag.SIGNED, "", "");

        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Recomputed on every scroll callback: with three images the button shows only while item
        // 2 is current and is hidden again when the user scrolls back.
        if (cbLauncher.getCurrentItem() == INTEGERS.size() - 1) {
            tvStartUse.setVisibility(View.VISIBLE);
        } else {
            tvStartUse.setVisibility(View.GONE);
        }
    }
}
