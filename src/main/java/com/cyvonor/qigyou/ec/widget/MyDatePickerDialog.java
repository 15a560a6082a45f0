/*
 * Date picker dialog with an explicit theme; the constructor passes every argument straight to
 * DatePickerDialog and adds no behavior.
 */
package com.cyvonor.qigyou.ec.widget;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日期选择对话框（标题不随日期变化）
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear,
                              int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
    }
}
