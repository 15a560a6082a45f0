/*
 * Binds a list of City entries into the given row layout, where each row's tv_city text view shows
 * that city's area name, through the CommonAdapter base.
 */
package com.cyvonor.qigyou.ec.main.index.adapter;

import android.content.Context;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.City;
import com.cyvonor.qigyou.ec.main.index.holder.ViewHolder;

import java.util.List;

public class CityAdapter extends CommonAdapter<City> {
	public CityAdapter(Context context, int layoutId, List<City> datas) {
		super(context, layoutId, datas);
	}

	@Override
	public void convert(ViewHolder holder, City city) {
		holder.setText(R.id.tv_city, city.getAreaName());
	}
}
