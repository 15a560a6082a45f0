/*
 * Callback contract for taps and long presses on a list item, giving the parent, tapped view, item
 * and position.
 */
package com.cyvonor.qigyou.ec.main.index.listener;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    //点击布局事件
    void onItemClick(ViewGroup parent, View view, T o, int position) ;
    //长按事件
    boolean onItemLongClick(ViewGroup parent, View view, T o, int position) ;


}
