/*
 * Time picker dialog with an explicit theme; the constructor passes every argument straight to
 * TimePickerDialog and adds no behavior.
 */
package com.cyvonor.qigyou.ec.widget;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * 时间选择对话框
 */
public class MyTimePickerDialog extends TimePickerDialog {

    public MyTimePickerDialog(Context context, int theme, OnTimeSetListener listener, int hourOfDay, int minute,
                              boolean is24HourView) {
        super(context, theme, listener, hourOfDay, minute, is24HourView);
    }
}
