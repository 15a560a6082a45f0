/*
 * Shows ticket verification records as two tabbed child lists and lets the user choose a start and
 * an end date-time. Each choice goes through a date dialog and then a time dialog. The result is
 * checked against a 90-day window around the current time, formatted, shown in its text view and
 * kept in startTime or endTime. Once both fields hold text, each completed pick posts a
 * TicketRecordListRefreshEvent carrying both strings, which is how new bounds leave this screen
 * after the child lists are built. Header buttons pop back one screen or return to
 * EcBottomDelegate.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.widget.MyDatePickerDialog;
import com.cyvonor.qigyou.ec.widget.MyTimePickerDialog;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.TicketRecordListRefreshEvent;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TicketVerificationListDelegate extends AtmosDelegate {
    @BindView(R2.id.tv_start_time)
    AppCompatTextView tvStratTime;
    @BindView(R2.id.tv_end_time)
    AppCompatTextView tvEndTime;
    @BindView(R2.id.tl_types)
    SmartTabLayout tlTypes;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    /**
     * Collects the chosen start date and then time. It is replaced by a new calendar set to now on
     * every tap of the start button, and the nested listeners write into whichever instance the
     * field holds.
     */
    private Calendar mCalendarStart;
    private Calendar mCalendarEnd;
    /**
     * Formatted start bound, null until a start pick passes the window check; a later rejected
     * pick leaves it as it was.
     */
    private String startTime;
    private String endTime;
    /**
     * Worked value: 90 × 24 × 3,600 × 1,000 = 7,776,000,000 ms. Start picks may be no earlier than
     * now minus this, and end picks no later than now plus this.
     */
    private long monthTimes = 7776000000L;//90天 毫秒单位
    /**
     * Tab titles, matched by index to the two fragments added in initViewPage, so their order must
     * follow that list.
     */
    String[] titles = new String[]{"明细","统计"};

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_check_start_data)
    void onCheckStartData(){
        doSetStartTime();
    }

    @OnClick(R2.id.iv_check_end_data)
    void onCheckEndData(){
        doSetEndTime();
    }

    @OnClick(R2.id.iv_home)
    void onHome() {
        // The HomeEvent with position 3 is posted first, and only then is the stack popped down to
        // EcBottomDelegate.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class,false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_verification_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initViewPage();
    }

    private void initViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        // On first display no date has been picked yet, so both children are created with the
        // fields' initial null values; later bounds are sent through TicketRecordListRefreshEvent
        // rather than by rebuilding these fragments.
        TicketsVerificationDetailsListDelegate detalilDelegate = TicketsVerificationDetailsListDelegate.create(startTime,endTime);
        TicketsVerificationAllListDelegate allDelegate = TicketsVerificationAllListDelegate.create(startTime,endTime);
        fragments.add(detalilDelegate);
        fragments.add(allDelegate);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpContent.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        vpContent.setOffscreenPageLimit(2);
        tlTypes.setViewPager(vpContent);
    }

    /**
     * 选择开始时间
     */
    private void doSetStartTime(){
        mCalendarStart = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // The current moment is read once to seed both dialogs: the date dialog opens on today and
        // the time dialog on the current hour and minute.
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The date listener only stores the day and then opens the time dialog. Nothing is checked
        // or saved until a time is chosen, so cancelling either dialog leaves startTime and its
        // label unchanged.
        MyDatePickerDialog myDialog = new MyDatePickerDialog(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 将选中的日期写入日历
                mCalendarStart.set(Calendar.YEAR, year);
                mCalendarStart.set(Calendar.MONTH, month);
                mCalendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                new MyTimePickerDialog(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mCalendarStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendarStart.set(Calendar.MINUTE, minute);
                        // Zeroing seconds and milliseconds makes the bound a whole minute;
                        // otherwise they would keep the values from when the calendar was created
                        // and would shift the window comparison by those seconds.
                        mCalendarStart.set(Calendar.SECOND, 0);
                        mCalendarStart.set(Calendar.MILLISECOND, 0);
                        // Inclusive lower bound. Example: if now is day 100 at 12:00, a start of
                        // day 10 at 12:00 is accepted, while day 10 at 11:59 is rejected.
                        if (mCalendarStart.getTimeInMillis() >= (System.currentTimeMillis() - monthTimes)) {
                            startTime = StringUtil.getDateTimeToStringHasHour(mCalendarStart.getTime());
                            tvStratTime.setText(startTime);
                        } else {
                            // On rejection, startTime and the label keep their previous values.
                            BaseDelegate.showLongToast("仅可选择90天内的日期");
                        }
                        // This runs whether or not the pick was accepted, so once both bounds
                        // exist, a rejected pick re-posts the refresh with the stored pair. No
                        // event is sent until both have been accepted at least once.
                        if(StringUtil.isNotEmpty(startTime) && StringUtil.isNotEmpty(endTime)){
                            // Receivers of the event must read the keys start_time and end_time.
                            Bundle bundle = new Bundle();
                            bundle.putString("start_time", startTime);
                            bundle.putString("end_time", endTime);
                            EventBus.getDefault().post(new TicketRecordListRefreshEvent(bundle));
                        }
                    }
                }, hour, minute, true).show();
            }
        }, year, month, day);
        // Turns off the DatePicker's spinners before the dialog is shown.
        myDialog.getDatePicker().setSpinnersShown(false);
        myDialog.show();
    }

    /**
     * 选择结束时间
     */
    private void doSetEndTime(){
        // Same flow as doSetStartTime, writing to mCalendarEnd and endTime; only the window check
        // differs.
        mCalendarEnd = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        MyDatePickerDialog myDialog = new MyDatePickerDialog(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 将选中的日期写入日历
                mCalendarEnd.set(Calendar.YEAR, year);
                mCalendarEnd.set(Calendar.MONTH, month);
                mCalendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                new MyTimePickerDialog(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mCalendarEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendarEnd.set(Calendar.MINUTE, minute);
                        mCalendarEnd.set(Calendar.SECOND, 0);
                        mCalendarEnd.set(Calendar.MILLISECOND, 0);
                        // Inclusive upper bound that reaches into the future. Example: if now is
                        // day 100 at 12:00, an end of day 190 at 12:00 passes, and one minute
                        // later is rejected.
                        if (mCalendarEnd.getTimeInMillis() <= (System.currentTimeMillis() + monthTimes)) {
                            endTime = StringUtil.getDateTimeToStringHasHour(mCalendarEnd.getTime());
                            tvEndTime.setText(endTime);
                        } else {
                            // On rejection, endTime and its label keep their previous values.
                            BaseDelegate.showLongToast("仅可选择90天内的日期");
                        }
                        // As with the start pick, this posts both stored strings even when this
                        // pick was rejected.
                        if(StringUtil.isNotEmpty(startTime) && StringUtil.isNotEmpty(endTime)){
                            Bundle bundle = new Bundle();
                            bundle.putString("start_time", startTime);
                            bundle.putString("end_time", endTime);
                            EventBus.getDefault().post(new TicketRecordListRefreshEvent(bundle));
                        }
                    }
                }, hour, minute, true).show();
            }
        }, year, month, day);
        myDialog.getDatePicker().setSpinnersShown(false);
        myDialog.show();
    }

}
