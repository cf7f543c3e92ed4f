/*
 * Drives a pair of hour and minute wheels inside a supplied layout and turns their selection into
 * a Date. Callers can first set bounds with setMinTime, setMaxEndYear or the year setters, then
 * call setPicker. setPicker finds the wheels by id, fills and positions them and attaches
 * listeners, and setCyclic and getTime rely on the wheels it finds. Each finished scroll on either
 * wheel rebuilds the date through getTime and getDate and hands it to the OnWheelChangeListener.
 * On the minimum hour, the minimum minute shifts the plain minute wheel so that index zero stands
 * for that minute.
 */
package com.sysarix.kuasheng.common.ui.widget.timepicker.view;

import android.content.Context;
import android.view.View;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.widget.timepicker.TimePickerView;
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    private static final String TAG = "WheelTime";

    private View view;
    private TimePickerWheelView wv_hours;
    private TimePickerWheelView wv_minutes;
    private TimePickerView.Type type;
    /**
     * Parses the text from getTime back into a Date; the pattern also expects year, month and day,
     * which getTime fills with zeros.
     */
    public DateFormat dateFormat;

    private OnWheelChangeListener mOnWheelChangeListener;
    /**
     * When true the minute wheel holds six entries, 0 to 50 in steps of ten, and a wheel index
     * times ten gives the minute.
     */
    private boolean mIntegrateMinute = false; // 分钟是10分钟显示

    // 状态位
    private Calendar calendar;
    /**
     * Set by setMinTime and recomputed by setPicker from its arguments; the hour listener reads
     * them to decide whether startMinute takes the minimum minute.
     */
    private boolean isMinYear;
    private boolean isMinMonth;
    private boolean isMinDay;

    private int mHoursWheelViewScrollState = 0;
    private int mMinutesWheelViewScrollState = 0;

    /**
     * END_YEAR is overwritten on every setPicker call, from MAX_YEAR or, when MAX_YEAR is 0, from
     * DateTimeUtils.getFightDateTime() plus one.
     */
    private int START_YEAR = 2014, END_YEAR = 2022;
    private int MAX_YEAR = 0;
    private int MIN_MONTH = 1;
    private int MIN_DAY = 1;
    /**
     * MIN_HOUR and MIN_MINS offset the plain minute wheel: on the hour equal to MIN_HOUR, index 0
     * stands for MIN_MINS.
     */
    private int MIN_HOUR = 0;
    private int MIN_MINS = 0;

    int startMonth = 1;
    int startDay = 1;
    int startHour = 0;
    int startMinute = 0;


    public WheelTime(View view, TimePickerView.Type type) {
        super();
        this.view = view;
        this.type = type;
        setView(view);
        calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(0);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getStartYear() {
        return START_YEAR;
    }

    public void setStartYear(int startYear) {
        this.START_YEAR = startYear;
    }

    public int getEndYear() {
        return END_YEAR;
    }

    public void setEndYear(int endYear) {
        this.END_YEAR = endYear;
    }

    public void setPicker(int year, int month, int day) {
        this.setPicker(year, month, day, 0, 0);
    }

    /**
     * 弹出日期时间选择器
     */
    @SuppressWarnings("unchecked")
    public void setPicker(final int year, final int month, final int day, final int h, final int m, boolean integrateMinute) {

        KyLog.i(" year " + year + " month " + month + " day " + day + "h " + h + " m " + m);

        // 添加大小月月份并将其转换为list
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};


        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);


        mIntegrateMinute = integrateMinute;

        // These are recomputed from the arguments, so flags set by setMinTime survive only if the
        // same year, month and day are passed here.
        isMinYear = (year == START_YEAR);
        isMinMonth = (month == MIN_MONTH);
        isMinDay = (day == MIN_DAY);

        Context context = view.getContext();

        // 年
        final int MAX_YEAR = this.MAX_YEAR;
        if (MAX_YEAR == 0) {
            this.END_YEAR = Integer.parseInt(DateTimeUtils.getFightDateTime()) + 1;
        } else {
            END_YEAR = MAX_YEAR;
        }


        // 时
        wv_hours = this.view.findViewById(R.id.hour);
        wv_hours.setData(getHourData());
        // Wheel index is the hour itself, since the hour wheel lists 0 to 23.
        wv_hours.setDefault(h);

        // 分
        wv_minutes = this.view.findViewById(R.id.min);

        // Ten-minute mode lists 0 to 50 in steps of ten; otherwise every minute 0 to 59 is listed.
        if (integrateMinute) {
            wv_minutes.setData(getTenMinuteData());
        } else {
            wv_minutes.setData(getMinuteData(59));
        }
        if (integrateMinute) {
            // Rounds down to a ten-minute slot: m = 37 gives index 3 ("30"), and any m from 50 up
            // lands on index 5.
            wv_minutes.setDefault(m >= 50 ? 5 : m / 10);
        } else {
            // On the minimum hour the index is shifted back by MIN_MINS, which getTime adds again:
            // MIN_MINS = 15 and m = 20 give index 5, which reads back as 20.
            wv_minutes.setDefault(m - (MIN_HOUR == h ? MIN_MINS : 0));
        }


        // 添加"时"改变监听
        wv_hours.setOnSelectListener(new TimePickerWheelView.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int selected, String text) {
                // The sum reduces to selected == 0, the first hour; only then, and only on the
                // minimum year, month and day, does startMinute take the minimum minute.
                if (selected + MIN_HOUR == MIN_HOUR && isMinYear && isMinMonth && isMinDay) {
                    startMinute = MIN_MINS;
                } else {
                    startMinute = 0;
                }

                if (mOnWheelChangeListener != null) {
                    // The listener receives the whole rebuilt date after each finished scroll, not
                    // just the field that changed.
                    mOnWheelChangeListener.OnWheelChange(getDate());
                }


            }

        });

        // 添加"分"改变监听
        wv_minutes.setOnSelectListener(new TimePickerWheelView.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {

                if (mOnWheelChangeListener != null) {
                    mOnWheelChangeListener.OnWheelChange(getDate());
                }

            }

        });


        // Types that pick only a date hide both wheels; other types leave them visible.
        switch (type) {

            case YEAR_MONTH_DAY:
            case YEAR_MONTH:
            case DAY:
                wv_hours.setVisibility(View.GONE);
                wv_minutes.setVisibility(View.GONE);
                break;
        }

    }

    public boolean isScrolling() {
        // The wheels are null until setPicker runs, so this reports false before then.
        if (wv_hours != null && wv_minutes != null) {
            return wv_hours.isScrolling() || wv_minutes.isScrolling();
        }
        return false;
    }


    /**
     * 弹出日期时间选择器
     */
    @SuppressWarnings("unchecked")
    public void setPicker(final int year, final int month, final int day, final int h, final int m) {
        setPicker(year, month, day, h, m, false);
    }

    /**
     * 设置是否循环滚动
     *
     */
    public void setCyclic(boolean cyclic) {
        // The wheels come from setPicker, which has to run first.
        wv_hours.setCyclic(cyclic);
        wv_minutes.setCyclic(cyclic);
    }

    /**
     * Get time of select in SimpleDateFormat("yyyy-MM-dd HH:mm")
     *
     */
    public Date getDate() {
        try {
            // The date part is the fixed zeros from getTime, so only the hour and minute carry the
            // selection; a parse failure is rethrown unchecked.
            return dateFormat.parse(getTime());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public String getTime() {
        StringBuilder sb = new StringBuilder();
        int year = calendar.get(Calendar.YEAR);

        int selectHour = wv_hours.getSelected();

        // Ten-minute mode multiplies the index by ten (index 4 gives 40). Plain mode adds MIN_MINS
        // back only when the selected hour equals MIN_HOUR, undoing the shift made in setPicker.
        int selectMinutes = (mIntegrateMinute) ?
                (wv_minutes.getSelected() * 10)
                : wv_minutes.getSelected() + (MIN_HOUR == selectHour ? MIN_MINS : 0);


        // Hour 9 with 40 minutes gives "0-0-0 9:40"; no field is zero-padded.
        String s = sb.append(0).append("-").append(0)
                .append("-").append(0).append(" ").append(selectHour).append(":")
                .append(selectMinutes).toString();

        return s;
    }

    public void setMinTime(int year, int m, int d, int h, int i) {
        START_YEAR = year;
        // The month is stored one higher than passed: 0 becomes 1, matching the one-based
        // MIN_MONTH default.
        MIN_MONTH = startMonth = m + 1;
        MIN_DAY = startDay = d;
        MIN_HOUR = startHour = h;
        MIN_MINS = startMinute = i;

        // These hold until the next setPicker call recomputes them from its arguments.
        isMinYear = true;
        isMinMonth = true;
        isMinDay = true;

    }

    public void setMaxEndYear(int maxEndYear) {
        // Zero, the default, makes setPicker derive END_YEAR itself.
        MAX_YEAR = maxEndYear;
    }


    /**
     * 设置滚轮数据变化监听
     *
     */
    public void setOnWheelChangeListener(OnWheelChangeListener onWheelChangeListener) {
        this.mOnWheelChangeListener = onWheelChangeListener;
    }


    public interface OnWheelChangeListener {
        void OnWheelChange(Date newDate);
    }


    private ArrayList<String> getHourData() {
        ArrayList<String> list = new ArrayList<>();
        // Labels "0" to "23", so the wheel index equals the hour.
        for (int i = 0; i < 24; i++) {
            list.add(i + "");
        }
        return list;
    }

    private ArrayList<String> getTenMinuteData() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i <= 50; i += 10) {
            list.add(i + "");
        }
        return list;
    }

    private ArrayList<String> getMinuteData(int maxGX) {
        ArrayList<String> list = new ArrayList<>();
        // The bound is inclusive: 59 gives 60 labels, "0" to "59".
        for (int i = 0; i <= maxGX; i++) {
            list.add(i + "");
        }
        return list;
    }



}
