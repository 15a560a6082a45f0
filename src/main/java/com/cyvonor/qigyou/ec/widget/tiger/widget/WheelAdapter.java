package com.cyvonor.qigyou.ec.widget.tiger.widget;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {

	/**
	 * 获取项目数量
	 *
	 * @return 项目的数量
	 */
	int getItemsCount();

	/**
	 *  获取项目
	 *
	 * @param index 项目索引
	 * @return 面板项目或空字符串
	 */
	String getItem(int index);

	/**
	 * 获取项目的最大长度
	 *
	 * @return 最大长度
	 */
	int getMaximumLength();
}
