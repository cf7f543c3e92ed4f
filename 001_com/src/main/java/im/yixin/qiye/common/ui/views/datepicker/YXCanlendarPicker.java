/*
 * Combines a recentering day wheel with hour and minute wheels, all editing one Calendar held by
 * reference. setCalendar builds the minute labels from minuteInterval and the 21 day labels around
 * cal, then sets the three wheels from cal's date, hour and rounded-down minute. The shared
 * listener tells the wheels apart by identity and adds each wheel's movement to the calendar in
 * days, hours or interval-sized minute steps. It then reports the calendar to the
 * OnCalendarChangedListener.
 */
package im.yixin.qiye.common.ui.views.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.qiye.R;

import java.util.Calendar;
import java.util.Locale;

public class YXCanlendarPicker extends LinearLayout {

    // 最大年份偏移
    private final int maxYear = 20;
    // 最小年份偏移
    private final int minYear = 0;
    // 最小小时
    private final int minHour = 0;
    // 最大小时
    private final int maxHour = 23;
    // 最小分钟
    private int minMinute = 0;
    // 最大分钟
    private int maxMinute = 59;

    private Calendar calendar;
    private OnCalendarChangedListener listener;
    private NumberPicker yearPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private String dateFormat;
    /**
     * Minutes per minute-wheel step, 1 by default. It must be set before setCalendar, which builds
     * the minute labels and the rounding from it.
     */
    MinuteInterval minuteInterval = MinuteInterval.MINUTE_INTERVAL_1;

    private NumberPicker.ValueChangeListener valueChangeListener = new NumberPicker.ValueChangeListener() {
        @Override
        public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (picker == yearPicker) {
                // We need ignore the first and last value scrolling checking the
                // candidate values have been updated.
                if (oldVal == 7 && newVal == 6) {
                    // From 7 to 6 the date moves one more day back, the labels are rebuilt around
                    // it and the wheel returns to position 10; 13 to 14 does the same going
                    // forward.
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    yearPicker.setDisplayedValues(buildDateLabels(calendar));
                    yearPicker.setValue(maxYear / 2, false);
                } else if (oldVal == 13 && newVal == 14) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    yearPicker.setDisplayedValues(buildDateLabels(calendar));
                    yearPicker.setValue(maxYear / 2, false);
                } else if ((oldVal == 6 || oldVal == 14) && newVal == 10) {
                    // wheel was moved back to the middle after relabeling
                } else {
                    // E.g. moving from 10 to 8 takes the date two days back.
                    calendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
                }
            } else if (picker == hourPicker) {
                // Hour movement in hours, e.g. 9 to 11 adds two hours; Calendar.add carries the
                // change into the day.
                calendar.add(Calendar.HOUR_OF_DAY, newVal - oldVal);
            } else if (picker == minutePicker) {
                // Wheel positions are interval steps, so with a 15-minute interval, moving from 1
                // to 3 adds 30 minutes.
                calendar.add(Calendar.MINUTE, (newVal - oldVal) * minuteInterval.val);
            }
            // Reached after every branch, including the skipped recentering jump, so the listener
            // may receive an unchanged calendar.
            if (listener != null) {
                listener.onCalendarChanged(calendar);
            }

        }
    };


    public YXCanlendarPicker(Context context) {
        this(context, null);
    }

    public YXCanlendarPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public YXCanlendarPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_date_picker_holo, this, true);

        Locale.getDefault();
        yearPicker = (NumberPicker) findViewById(R.id.picker_year);
        yearPicker.onValueChangedListener = valueChangeListener;
        yearPicker.animationDuration = 100L;

        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        hourPicker = (NumberPicker) findViewById(R.id.picker_month);
        hourPicker.onValueChangedListener = valueChangeListener;
        hourPicker.animationDuration = 200L;
        hourPicker.setFormatter(NumberPicker.getTwoDigitFormatter());
        hourPicker.setMinValue(minHour);
        hourPicker.setMaxValue(maxHour);
        minutePicker = (NumberPicker) findViewById(R.id.picker_day);
        minutePicker.onValueChangedListener = valueChangeListener;
        minutePicker.setFormatter(NumberPicker.getTwoDigitFormatter());
        minutePicker.animationDuration = 100L;
        dateFormat = "yyyy-MM-dd";

    }

    public final void setCalendar(Calendar cal, String dateFormat, OnCalendarChangedListener listener) {
        // One label per step within an hour, 60 / interval entries; e.g. interval 15 gives 0, 15,
        // 30 and 45 at positions 0 to 3.
        String[] minuteValues = new String[(60 / minuteInterval.val)];
        for (int i = 0; i < minuteValues.length; i++) {
            minuteValues[i] = String.valueOf(minuteInterval.val * i);
        }
        minutePicker.setDisplayedValues(minuteValues);
        minutePicker.setMinValue(minMinute);
        // The top position follows the label count, e.g. 3 for a 15-minute interval.
        maxMinute = minuteValues.length - 1;
        minutePicker.setMaxValue(maxMinute);
        if (dateFormat != null) {
            this.dateFormat = dateFormat;
        }
        // cal is kept, not copied, so later wheel moves change the caller's object. It must be
        // non-null, because its hour and minute are read below.
        this.calendar = cal;
        yearPicker.setDisplayedValues(buildDateLabels(cal));
        yearPicker.setValue(maxYear / 2, false);
        hourPicker.setValue(cal.get(Calendar.HOUR_OF_DAY), false);
        // Rounds the minute down to a multiple of the interval in cal itself, e.g. 37 with
        // interval 15 becomes 30, and the wheel goes to position 2.
        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) / minuteInterval.val * minuteInterval.val);
        minutePicker.setValue(cal.get(Calendar.MINUTE) / minuteInterval.val, false);
        this.listener = listener;

    }

    /**
     * Copies cal (or takes the current time if it is null), moves the copy 10 days back, then
     * formats 21 consecutive daily labels with dateFormat; label 10 is cal's date.
     */
    private String[] buildDateLabels(Calendar cal) {

        Locale locale = Locale.getDefault();
        Calendar result;
        if (cal == null) {
            result = Calendar.getInstance(locale);
        } else {
            long currentTimeMillis = cal.getTimeInMillis();
            result = Calendar.getInstance(locale);
            result.setTimeInMillis(currentTimeMillis);
        }
        String[] labels = new String[21];
        result.add(java.util.Calendar.DAY_OF_MONTH, -10);
        for (int i = 0; i <= labels.length - 1; i++) {
            labels[i] = DateFormatUtil.format(result.getTimeInMillis(), dateFormat);
            result.add(java.util.Calendar.DAY_OF_MONTH, 1);

        }
        return labels;
    }


    public interface OnCalendarChangedListener {
        void onCalendarChanged(Calendar cal);
    }

    /**
     * Step size of the minute wheel in minutes; each value divides 60 evenly, so the minute labels
     * fill the hour exactly.
     */
    public static enum MinuteInterval {
        MINUTE_INTERVAL_1(1),
        MINUTE_INTERVAL_5(5),
        MINUTE_INTERVAL_15(15),
        MINUTE_INTERVAL_30(30);
        int val;

        private MinuteInterval(int val) {
            this.val = val;
        }

    }
}
