package com.cyvonor.qigyou.ec.main.index.adapter;

/**
 * Named by SelectCityDelegate as the type of a field that the screen never fills or reads (the
 * header cities are shown through CommonAdapter instead), so it holds no members.
 */
public class SelectCityGridViewAdapter {
}
