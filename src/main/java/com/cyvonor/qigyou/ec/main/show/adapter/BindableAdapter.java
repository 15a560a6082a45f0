/*
 * Splits BaseAdapter.getView into creation and binding. A recycled view is reused as it is and
 * only rebound, while a missing one is created through newView first.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * BaseAdapter 基类：子类只需创建视图(newView)并绑定数据(bindView)，convertView 为空时才创建新视图。
 */
public abstract class BindableAdapter<T> extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;

    public BindableAdapter(Context context) {
        this.context = context;
        // The inflater is built once from the context and passed to every newView call.
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public final View getView(int position, View view, ViewGroup container) {
        if (view == null) {
            view = newView(inflater, position, container);
            // Fails immediately when a subclass returns null instead of failing later inside the
            // list.
            if (view == null) {
                throw new IllegalStateException("newView result must not be null.");
            }
        }
        bindView(getItem(position), position, view);
        return view;
    }

    /** 创建新视图 */
    public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

    /** 将数据绑定到视图 */
    public abstract void bindView(T item, int position, View view);
}
