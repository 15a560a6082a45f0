/*
 * Runs a one-second countdown that redraws Android views, and offers static helpers that split
 * seconds or milliseconds into day, hour, minute and second text and that format or parse
 * timestamps. A constructor splits the starting seconds into mHour, mMin and mSecond. startRun or
 * startNewRun then starts a worker thread that posts a message every second, and timeHandler or
 * timeNewHandler decrements the count and redraws. The six-argument constructor pairs with
 * startRun and the four-argument one with startNewRun, because each handler only touches the views
 * its own constructor sets. At zero the handler clears isRun, which ends the worker loop, hides
 * the view and sends R.id.cancel_order to the caller's handler.
 */
package com.cyvonor.qigyou.ec.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvonor.qigyou.ec.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    /**
     * Remaining countdown split into hours, minutes and seconds. slipTime sets them in the
     * constructor, and after that only computeTime changes them, from the handlers.
     */
    private long mHour;
    private long mMin;
    private long mSecond;
    /**
     * mTimeView and the three TextViews are set by the six-argument constructor and are used only
     * by timeHandler.
     */
    private View mTimeView;
    private TextView mHourTv;
    private TextView mMinuteTv;
    private TextView mSecondTv;
    /**
     * Caller's handler, which receives R.id.cancel_order once the countdown reaches zero.
     */
    private Handler mHandler;
    /**
     * mContext and tvTime are set by the four-argument constructor and are used only by
     * timeNewHandler; mContext supplies the R.string.start_time format.
     */
    private Context mContext;
    private AppCompatTextView tvTime;
    /**
     * Volatile because the worker thread reads it while the handler thread clears it. It is never
     * set back to true, so each instance counts down only once.
     */
    private volatile boolean isRun = true;

    /**
     * Leaves the count at zero and every view, context and handler null.
     */
    public TimeUtil() {

    }

    /**
     * Example: second 3725 is split into 1, 2 and 5, and after the first tick the views show 1, 2
     * and 4, because computeTime runs before the views are drawn.
     */
    public TimeUtil(int second, View timeView, TextView hourTv, TextView minuteTv, TextView secondTv, Handler handler) {
        this.mTimeView = timeView;
        this.mHourTv = hourTv;
        this.mMinuteTv = minuteTv;
        this.mSecondTv = secondTv;
        this.mHandler = handler;
        slipTime(second);
    }

    /**
     * Used with startNewRun. tvTime receives the whole time as one string, built from
     * R.string.start_time with hour, minute and second as its three arguments.
     */
    public TimeUtil(Context mContext, int second, AppCompatTextView tvTime, Handler handler) {
        this.mContext = mContext;
        this.tvTime = tvTime;
        this.mHandler = handler;
        slipTime(second);
    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that creates this TimeUtil. That thread must have a Looper, and the view updates run on it
     * rather than on the worker.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Checking isRun here drops any tick the worker posts after the zero tick but before
            // its next loop check.
            if (msg.what == 1 && isRun) {
                computeTime();
                // Values are written without zero padding, so the view shows 5 rather than 05.
                mHourTv.setText(mHour + "");
                mMinuteTv.setText(mMin + "");
                mSecondTv.setText(mSecond + "");
                // Zero comes after exactly the starting number of ticks: 61 seconds gives 0:1:0
                // after one tick and 0:0:0 after the 61st.
                if (mHour == 0 && mMin == 0 && mSecond==0){
                    isRun = false;
                    mTimeView.setVisibility(View.GONE);
                    // Delivers only the R.id.cancel_order code to mHandler; no other data is
                    // attached.
                    Message.obtain(mHandler, R.id.cancel_order).sendToTarget();
                }
            }
        }
    };


    private Handler timeNewHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && isRun) {
                computeTime();
                // Made visible on every tick, so the view shows even if it was hidden before
                // startNewRun.
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(String.format(mContext.getString(R.string.start_time), String.valueOf(mHour), String.valueOf(mMin), String.valueOf(mSecond)));
                if (mHour == 0 && mMin == 0 && mSecond==0){
                    isRun = false;
                    tvTime.setVisibility(View.GONE);
                    Message.obtain(mHandler, R.id.cancel_order).sendToTarget();
                }
            }
        }
    };


    /**
     * Each call starts another thread. Calling it twice makes two threads post, and the count then
     * falls two seconds per second, so call it once per instance.
     */
    public void startRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        // The thread sleeps before it posts, so the first update comes one second
                        // after the start, not at once.
                        Thread.sleep(1000);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        timeHandler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread quietly; any other exception is printed and
                        // the loop goes on.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Same loop as startRun, but it posts to timeNewHandler, for instances built with the
     * four-argument constructor.
     */
    public void startNewRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        timeNewHandler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Decrements by one second, borrowing from minutes and then hours. For example 1:00:00 becomes
     * 0:59:59. A tick from 0:00:00 leaves the count at zero.
     */
    private void computeTime() {
        if (mHour == 0 && mMin == 0 && mSecond == 0) {
            return;
        }
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 1;
                }
            }
        }
    }

    /**
     * Example: 3725 gives 1 hour, 2 minutes and 5 seconds. Hours are not capped, so 360000 seconds
     * gives 100 hours.
     */
    private void slipTime(int second) {
        mHour = second / 3600;//算出小时
        mMin = (second % 3600) / 60;//算出分
        mSecond = second % 60;//算出秒
    }

    /**
     * Uses the same split as slipTime but with Chinese units and no padding, so 3725 gives
     * 1小时2分钟5秒.
     */
    public static String formatTime(int second) {
        int hour;
        int min;
        int mSecond;
        hour = second / 3600;//算出小时
        min = (second % 3600) / 60;//算出分
        mSecond = second % 60;//算出秒
        return hour + "小时" + min + "分钟" + mSecond + "秒";
    }


    /**
     * 通过传入毫秒 格式化时间（不包括天）
     *
     * @param ms
     * @param textView_hour
     * @param textView_minute
     * @param textView_second
     */
    @SuppressLint("SetTextI18n")
    public static String getCountTimeByLong(long ms, AppCompatTextView textView_hour, AppCompatTextView textView_minute, AppCompatTextView textView_second) {
        // 剩余总秒数，负数时各项均为 0
        int rest = (int) (ms / 1000);
        // Example: 3725000 ms gives rest 3725; hour 1 leaves 125, minute 2 leaves 5, so the views
        // show 01, 02 and 05 and the method returns 01:02:05.
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (rest >= 3600) {
            hour = rest / 3600;
            rest -= hour * 3600;
        }
        if (rest >= 60) {
            minute = rest / 60;
            rest -= minute * 60;
        }
        if (rest >= 0) {
            second = rest;
        }

        // Padding adds only one leading zero, so hours of 100 or more print in full. The three
        // views are written with no null check, so all of them must be non-null.
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;

        // 时
        textView_hour.setText(strHour);
        // 分
        textView_minute.setText(strMinute);
        // 秒
        textView_second.setText(strSecond);
        // Builds the same padded values into HH:mm:ss form for the return value.
        StringBuilder stringBuilder = new StringBuilder("");
        if (hour < 10) {
            stringBuilder.append("0");
            stringBuilder.append(hour);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(hour);
            stringBuilder.append(":");
        }
        if (minute < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minute);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(minute);
            stringBuilder.append(":");
        }
        if (second < 10) {
            stringBuilder.append("0");
            stringBuilder.append(second);
        } else {
            stringBuilder.append(second);
        }
        return stringBuilder.toString();
    }

    /**
     * 通过传入毫秒 格式化时间（包括天）
     *
     * @param ms           毫秒
     * @param textView_day
     */
    @SuppressLint("SetTextI18n")
    public static void getCountTimeByDayCoin(long ms, AppCompatTextView textView_day, AppCompatTextView textView_hour, AppCompatTextView textView_minute, AppCompatTextView textView_second) {
        // 剩余总秒数，负数时各项均为 0
        int rest = (int) (ms / 1000);
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Days are split off first, so hours stay below 24. For example, 90061000 ms gives 1 day,
        // 1 hour, 1 minute and 1 second.
        if (rest >= 86400) {
            day = rest / 86400;
            rest -= day * 86400;
        }
        if (rest >= 3600) {
            hour = rest / 3600;
            rest -= hour * 3600;
        }
        if (rest >= 60) {
            minute = rest / 60;
            rest -= minute * 60;
        }
        if (rest >= 0) {
            second = rest;
        }

        //天
        if (textView_day != null) {
            // Each null view is skipped on its own, so a caller may show only some units; the
            // method returns nothing.
            if (day < 10) {
                textView_day.setText("0" + day);
            } else {
                textView_day.setText(String.valueOf(day));
            }
        }
        //Hour
        if (textView_hour != null) {
            if (hour < 10) {
                textView_hour.setText("0" + hour);
            } else {
                textView_hour.setText(String.valueOf(hour));
            }

        }
        //分
        if (textView_minute != null) {
            if (minute < 10) {
                textView_minute.setText("0" + minute);
            } else {
                textView_minute.setText(String.valueOf(minute));
            }

        }
        //秒
        if (textView_second != null) {
            if (second < 10) {
                textView_second.setText("0" + second);
            } else {
                textView_second.setText(String.valueOf(second));
            }
        }
    }


    /**
     * 通过传入毫秒 格式化时间（包括天）
     *
     * @param ms
     * @param textView
     */
    @SuppressLint("SetTextI18n")
    public static String getCountTimeByLong(long ms, AppCompatTextView textView) {
        // 剩余总秒数，负数时各项均为 0
        int rest = (int) (ms / 1000);
        // Seconds are never split out, so the text ends at minutes: 90061000 ms gives 01天01时01分,
        // and anything under one minute gives 00天00时00分.
        int day = 0;
        int hour = 0;
        int minute = 0;
        if (rest >= 86400) {
            day = rest / 86400;
            rest -= day * 86400;
        }
        if (rest >= 3600) {
            hour = rest / 3600;
            rest -= hour * 3600;
        }
        // rest is not reduced after the minutes because seconds are not shown.
        if (rest >= 60) {
            minute = rest / 60;
        }

        StringBuilder stringBuilder = new StringBuilder("");
        if (day < 10) {
            stringBuilder.append("0");
            stringBuilder.append(day);
            stringBuilder.append("天");
        } else {
            stringBuilder.append(day);
            stringBuilder.append("天");
        }

        if (hour < 10) {
            stringBuilder.append("0");
            stringBuilder.append(hour);
            stringBuilder.append("时");
        } else {
            stringBuilder.append(hour);
            stringBuilder.append("时");
        }
        if (minute < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minute);
            stringBuilder.append("分");
        } else {
            stringBuilder.append(minute);
            stringBuilder.append("分");
        }
        // textView is optional; the text is returned either way.
        if (textView != null) {
            textView.setText(stringBuilder.toString());
        }
        return stringBuilder.toString();
    }

    @SuppressLint("SetTextI18n")
    public static String getTimeByLong(long ms, AppCompatTextView textView) {
        // 剩余总秒数，负数时各项均为 0
        int rest = (int) (ms / 1000);
        // Same split as getCountTimeByDayCoin but including seconds, so 90061000 ms gives
        // 01天01时01分01秒; days of 100 or more print in full.
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (rest >= 86400) {
            day = rest / 86400;
            rest -= day * 86400;
        }
        if (rest >= 3600) {
            hour = rest / 3600;
            rest -= hour * 3600;
        }
        if (rest >= 60) {
            minute = rest / 60;
            rest -= minute * 60;
        }
        if (rest >= 0) {
            second = rest;
        }

        StringBuilder stringBuilder = new StringBuilder("");
        if (day < 10) {
            stringBuilder.append("0");
            stringBuilder.append(day);
            stringBuilder.append("天");
        } else {
            stringBuilder.append(day);
            stringBuilder.append("天");
        }

        if (hour < 10) {
            stringBuilder.append("0");
            stringBuilder.append(hour);
            stringBuilder.append("时");
        } else {
            stringBuilder.append(hour);
            stringBuilder.append("时");
        }
        if (minute < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minute);
            stringBuilder.append("分");
        } else {
            stringBuilder.append(minute);
            stringBuilder.append("分");
        }
        if (second < 10) {
            stringBuilder.append("0");
            stringBuilder.append(second);
            stringBuilder.append("秒");
        } else {
            stringBuilder.append(second);
            stringBuilder.append("秒");
        }
        if (textView != null) {
            textView.setText(stringBuilder.toString());
        }
        return stringBuilder.toString();
    }
    /**
     * 通过传入毫秒 格式化时间（不包括天）
     *
     * @param ms
     * @param textView
     */
    @SuppressLint("SetTextI18n")
    public static String getCountTimeByOneText(long ms, AppCompatTextView textView) {
        // 剩余总秒数，负数时各项均为 0
        int rest = (int) (ms / 1000);
        // Produces the same HH:mm:ss text as the three-view getCountTimeByLong but writes it into
        // one optional view. Hours are not folded into days, so 90061000 ms gives 25:01:01.
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (rest >= 3600) {
            hour = rest / 3600;
            rest -= hour * 3600;
        }
        if (rest >= 60) {
            minute = rest / 60;
            rest -= minute * 60;
        }
        if (rest >= 0) {
            second = rest;
        }

        StringBuilder stringBuilder = new StringBuilder("");

        if (hour < 10) {
            stringBuilder.append("0");
            stringBuilder.append(hour);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(hour);
            stringBuilder.append(":");
        }

        if (minute < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minute);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(minute);
            stringBuilder.append(":");
        }
        if (second < 10) {
            stringBuilder.append("0");
            stringBuilder.append(second);
        } else {
            stringBuilder.append(second);
        }

        if (textView != null) {
            textView.setText(stringBuilder.toString());
        }
        return stringBuilder.toString();
    }

    /**
     * 通过传入毫秒 格式化时间（无需展示）
     *
     * @param ms
     */
    public static String getCountTimeByLong(long ms) {
        // 剩余总秒数，负数时各项均为 0
        int rest = (int) (ms / 1000);
        // Formats only, with no view: 3725000 ms gives 01:02:05, and anything under one second
        // gives 00:00:00.
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (rest >= 3600) {
            hour = rest / 3600;
            rest -= hour * 3600;
        }
        if (rest >= 60) {
            minute = rest / 60;
            rest -= minute * 60;
        }
        if (rest >= 0) {
            second = rest;
        }

        StringBuilder stringBuilder = new StringBuilder("");

        if (hour < 10) {
            stringBuilder.append("0");
            stringBuilder.append(hour);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(hour);
            stringBuilder.append(":");
        }

        if (minute < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minute);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(minute);
            stringBuilder.append(":");
        }
        if (second < 10) {
            stringBuilder.append("0");
            stringBuilder.append(second);
        } else {
            stringBuilder.append(second);
        }

        return stringBuilder.toString();
    }

    /**
     * 秒数转换为 时：分：秒 格式
     *
     * @param s
     * @return
     */
    public static String formatLongToTimeStr(Long s) {
        // s is unboxed by intValue, so it must be non-null. Example: 3725 gives minute 62 and
        // second 5, then hour 1 and minute 2, so the result is 1：2：5, with full-width colons and
        // no padding.
        int hour = 0, minute = 0;
        int totalSeconds = s.intValue();
        int second = totalSeconds;
        if (totalSeconds > 60) {
            minute = totalSeconds / 60;
            second = totalSeconds % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return hour + "：" + minute + "：" + second;
    }

    /**
     * Date to String
     *
     * @param date
     * @return
     */
    public static String formatDateTime(long date) {
        // Zero is treated as no time and gives an empty string. Any other value is shown as
        // two-digit year, month, day, hour and minute in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
        if(0 == date)
        {
            return "";
        }
        return sdf.format(new Date(date));
    }

    /**
     * String to String
     *
     * @param date
     * @return
     */
    public static String formatString(String date) throws ParseException {
        // Null gives an empty string. Otherwise the text is parsed as year-month-day and printed
        // back with the same pattern, which zero-pads month and day. Text whose start cannot be
        // parsed throws ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if(date == null)
        {
            return "";
        }
        return sdf.format(sdf.parse(date));
    }


    /**
     * 秒数间隔转换为相对时间描述
     *
     * @param time
     * @return
     */
    public static String converTime(long time) {
        // time is a count of seconds and the bounds are strict: exactly 86400 gives 24小时前, 7200
        // gives 2小时前, and 60 or less gives 刚刚. Results are truncated, so 119 gives 1分钟前.
        if (time > 86400) {
            return time / 86400 + "天前";
        } else if (time > 3600) {
            return time / 3600 + "小时前";
        } else if (time > 60) {
            return time / 60 + "分钟前";
        } else {
            return "刚刚";
        }
    }


    /**
     * long型格式化
     *
     * @param time
     * @return
     */
    public static String formatLongTime(Long time) {
        // DateFormat.format(Object) accepts a Number and treats it as milliseconds since the
        // epoch; the output uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(time);
    }

    /**
     * String 型格式化
     *
     * @param time
     * @return
     */
    public static Long formatStringTime(String time) {
        // If the text does not start with a yyyy-MM-dd HH:mm:ss value, the stack trace is printed
        // and -1 is returned, so callers check for -1 rather than catching an exception.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    static String[] dayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 聊天消息的时间显示规则：
     * 当天的消息，显示时段和时间（如：下午15:50）
     * 昨天的消息，显示"昨天"和时间
     * 同月 2~6 天前且在同一周的消息，显示星期和时间（周日除外）
     * 其余同年的消息显示月日和时间，不同年的显示年月日和时间
     */
    public static String getChatTime(long timesamp) {
        String result = "";
        Calendar calendarNow = Calendar.getInstance();//当前时间的日历类
        Calendar calendarGiven = Calendar.getInstance();//给定时间的日历类
        calendarGiven.setTimeInMillis(timesamp);
        int hour = calendarGiven.get(Calendar.HOUR_OF_DAY);//获取目标传进来的时间的 <24小时制>
        String ampm = "";//目标时间所在的时段描述
        // Only hour 12 is 中午, so 12:30 is 中午 and 13:00 is 下午. The label is used only for same-day
        // messages.
        if (hour >= 0 && hour < 6) {
            ampm = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            ampm = "早上";
        } else if (hour == 12) {
            ampm = "中午";
        } else if (hour > 12 && hour < 18) {
            ampm = "下午";
        } else if (hour >= 18) {
            ampm = "晚上";
        }
        if (calendarNow.get(Calendar.YEAR) == calendarGiven.get(Calendar.YEAR)) {
            if (calendarNow.get(Calendar.MONTH) == calendarGiven.get(Calendar.MONTH)) {
                // Days are compared only inside the same month of the same year. A message from
                // the last day of the previous month therefore takes the month-day branch, and a
                // negative difference (a later day of this month) falls to default.
                int dayCompare = calendarNow.get(Calendar.DAY_OF_MONTH) - calendarGiven.get(Calendar.DAY_OF_MONTH);
                switch (dayCompare) {
                    case 0://如果是当天
                        result = ampm + getHourAndMin(timesamp);
                        break;
                    case 1://如果是昨天
                        result = "昨天 " + getHourAndMin(timesamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // WEEK_OF_YEAR follows the default locale's first day of the week, which
                        // decides whether a date 2 to 6 days back counts as the same week.
                        if (calendarGiven.get(Calendar.WEEK_OF_YEAR) == calendarNow.get(Calendar.WEEK_OF_YEAR)) {//根据消息发送时间所在的周来显示是星期几
                            result = (calendarGiven.get(Calendar.DAY_OF_WEEK) == 1) ? getTime(timesamp, "M月d日 HH:mm") : dayNames[calendarGiven.get(Calendar.DAY_OF_WEEK) - 1] + (getHourAndMin(timesamp));
                        } else {
                            result = getTime(timesamp, "M月d日 HH:mm");
                        }
                        break;
                    default:
                        result = getTime(timesamp, "M月d日 HH:mm");
                        break;
                }
            } else {
                //如果月份不同，直接显示多少月多少号
                result = getTime(timesamp, "M月d日 HH:mm");
            }
        } else {
            //如果年份不同，直接显示年月日
            result = getYearTime(timesamp, "yyyy年M月d日 HH:mm");
        }
        return result;
    }

    /**
     * 获取小时和分钟
     */
    public static String getHourAndMin(long timesamp) {
        // Each call builds its own SimpleDateFormat, which uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(timesamp));
    }

    /**
     * 获取时间
     */
    public static String getTime(long timesamp, String pattern) {
        // pattern is a SimpleDateFormat pattern; an invalid one makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timesamp));
    }

    /**
     * 获取年份时间
     */
    public static String getYearTime(long timesamp, String pattern) {
        // Works exactly like getTime; getChatTime uses it only for messages from another year.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timesamp));
    }
}
