package com.cyvonor.qigyou.ec.main.index;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.City;
import com.cyvonor.qigyou.ec.main.index.adapter.CityAdapter;
import com.cyvonor.qigyou.ec.main.index.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.cyvonor.qigyou.ec.main.index.decoration.DividerItemDecoration;
import com.cyvonor.qigyou.ec.main.index.holder.ViewHolder;
import com.cyvonor.qigyou.ec.main.index.listener.OnItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// temporary W1 check, to be deleted
@RunWith(RobolectricTestRunner.class)
public class W1TmpAdapterCheckTest {
    @Test
    public void headersThenCities() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        RecyclerView rv = new RecyclerView(a);
        a.setContentView(rv, new ViewGroup.LayoutParams(1000, 3000));
        List<City> cities = new ArrayList<>();
        for (String n : new String[]{"北京", "上海"}) { City c = new City(); c.setAreaName(n); cities.add(c); }
        CityAdapter inner = new CityAdapter(a, R.layout.adapter_select_city, cities);
        final int[] clicked = {-1};
        inner.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(ViewGroup p, View v, Object o, int pos) { clicked[0] = pos; }
            public boolean onItemLongClick(ViewGroup p, View v, Object o, int pos) { return false; }
        });
        final List<String> boundHeaders = new ArrayList<>();
        HeaderRecyclerAndFooterWrapperAdapter w = new HeaderRecyclerAndFooterWrapperAdapter(inner) {
            protected void onBindHeaderHolder(ViewHolder h, int pos, int key, Object o) { boundHeaders.add((String) o); }
        };
        w.setHeaderView(1, R.layout.adapter_header_select, "h1");
        w.setHeaderView(2, R.layout.adapter_header_select, "h2");
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(w);
        rv.addItemDecoration(new DividerItemDecoration(a, DividerItemDecoration.VERTICAL_LIST));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        assertEquals(4, rv.getChildCount());
        assertEquals("[h1, h2]", boundHeaders.toString());
        TextView t = rv.getChildAt(3).findViewById(R.id.tv_city);
        assertEquals("上海", t.getText().toString());
        rv.getChildAt(3).performClick();
        assertEquals(1, clicked[0]);
    }
}
