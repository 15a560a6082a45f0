package com.cyvonor.qigyou.ec.widget.tiger.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器接口。
 */
public interface WheelViewAdapter {

	/**
	 * 获取项目数量
	 *
	 * @return 项目的数量
	 */
	int getItemsCount();


	/**
	 * 获取指定位置的视图
	 *
	 * @param index 项目位置
	 * @param convertView 如果可以重用前一个视图则回收视图
	 * @param parent 父视图
	 * @return 指定位置的视图
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取滚轮之间或滚轮边缘的空项目
	 *
	 * @param convertView 如果可以重用前一个视图则回收视图
	 * @param parent 父视图
	 * @return 空项目
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册一个观察者，当适配器数据改变时将被调用
	 * 
	 * @param observer 要注册的观察者
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 注销一个之前注册的观察者
	 * 
	 * @param observer 要注销的观察者
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
