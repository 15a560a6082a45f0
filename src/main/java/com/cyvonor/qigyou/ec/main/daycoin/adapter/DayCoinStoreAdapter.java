/*
 * ArrayAdapter subclass that only forwards the context, layout resource and item list to the
 * ArrayAdapter constructor.
 */
package com.cyvonor.qigyou.ec.main.daycoin.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class DayCoinStoreAdapter<T> extends ArrayAdapter {

    public DayCoinStoreAdapter( Context context, int resource,  List objects) {
        super(context, resource, objects);
    }
}
