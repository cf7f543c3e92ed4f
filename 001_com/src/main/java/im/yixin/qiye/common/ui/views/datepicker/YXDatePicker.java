/*
 * Lets the user pick a date with year, month and day wheels kept between a minimum and a maximum
 * date. Every wheel change is applied to workCalendar, copied from selectedCalendar. The result
 * goes back through setSelectedDate, which clamps it to the bounds, and updatePickers then sets
 * each wheel's range, wrapping and value from the selection. Finally, the OnDateChangedListener
 * receives the new year, zero-based month and day. setMinDate and setMaxDate also use workCalendar
 * as scratch space, so its value means something only within one call.
 */
package im.yixin.qiye.common.ui.views.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import im.yixin.qiye.R;

import java.util.Calendar;
import java.util.Locale;

public class YXDatePicker extends LinearLayout {

    /**
     * The month wheel is 1-based while Calendar.MONTH is 0-based; updatePickers adds 1 when
     * setting it.
     */
    private final int minMonth = 1;
    private final int maxMonth = 12;

    boolean showDay = true;

    /**
     * Scratch calendar; selectedCalendar holds the chosen date, and minCalendar and maxCalendar
     * hold its bounds.
     */
    private Calendar workCalendar;
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private Calendar selectedCalendar;

    private NumberPicker.ValueChangeListener changeListener = new NumberPicker.ValueChangeListener() {
        @Override
        public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Starts from the current selection, so the wheel movement is applied to the real
            // date.
            workCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
            if (picker == dayPicker) {
                // A wheel wrap counts as one step. E.g. in a 30-day month, 30 to 1 adds one day
                // and lands on the 1st of the next month, while 1 to 30 goes back to the last day
                // of the previous month.
                final int maxDayOfMonth = workCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (oldVal == maxDayOfMonth && newVal == 1) {
                    workCalendar.add(Calendar.DAY_OF_MONTH, 1);
                } else if (oldVal == 1 && newVal == maxDayOfMonth) {
                    workCalendar.add(Calendar.DAY_OF_MONTH, -1);
                } else {
                    // Other moves add the difference, e.g. 10 to 14 adds four days.
                    workCalendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
                }
            } else if (picker == monthPicker) {
                // 12 to 1 steps into January of the next year, and 1 to 12 into December of the
                // previous year.
                if (oldVal == maxMonth && newVal == minMonth) {
                    workCalendar.add(Calendar.MONTH, 1);
                } else if (oldVal == minMonth && newVal == maxMonth) {
                    workCalendar.add(Calendar.MONTH, -1);
                } else {
                    workCalendar.add(Calendar.MONTH, newVal - oldVal);
                }
            } else if (picker == yearPicker) {
                // The year wheel shows real years, so its new value is set directly rather than
                // added.
                workCalendar.set(Calendar.YEAR, newVal);
            }
            // Clamping happens here, so a change past a bound lands on the bound itself.
            setSelectedDate(workCalendar.get(Calendar.YEAR), workCalendar.get(Calendar.MONTH), workCalendar
                    .get(Calendar.DAY_OF_MONTH));
            // Must follow setSelectedDate, because the wheel ranges depend on whether the clamped
            // selection equals a bound.
            updatePickers();
            if (listener != null) {
                // The month is reported zero-based, as in Calendar.MONTH.
                listener.onDateChanged(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                        selectedCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    };
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    NumberPicker dayPicker;
    OnDateChangedListener listener;
    /**
     * Initial maximum that the constructor passes to setMaxDate.
     */
    private long maxTime = Long.MAX_VALUE;


    public YXDatePicker(Context context) {
        this(context, null);
    }

    /**
     * Returns a new Calendar for the locale, set to calendar's time, or to the current time when
     * calendar is null.
     */
    private static Calendar copyCalendar(Calendar calendar, Locale cal) {
        if (calendar == null) {
            return Calendar.getInstance(cal);
        } else {
            long currentTimeMillis = calendar.getTimeInMillis();
            Calendar result = Calendar.getInstance(cal);
            result.setTimeInMillis(currentTimeMillis);
            return result;
        }
    }

    public YXDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public YXDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_date_picker_holo, this, true);

        Locale defaultLocale = Locale.getDefault();
        // The calendar fields are still null at this point, so each becomes a separate Calendar at
        // the current time.
        workCalendar = copyCalendar(workCalendar, defaultLocale);
        minCalendar = copyCalendar(minCalendar, defaultLocale);
        maxCalendar = copyCalendar(maxCalendar, defaultLocale);
        selectedCalendar = copyCalendar(selectedCalendar, defaultLocale);
        yearPicker = (NumberPicker) findViewById(R.id.picker_year);
        yearPicker.onValueChangedListener = changeListener;
        yearPicker.animationDuration = 100L;
        monthPicker = (NumberPicker) findViewById(R.id.picker_month);
        monthPicker.onValueChangedListener = changeListener;
        monthPicker.animationDuration = 200L;
        monthPicker.setMinValue(minMonth);
        monthPicker.setMaxValue(maxMonth);
        dayPicker = (NumberPicker) findViewById(R.id.picker_day);
        dayPicker.onValueChangedListener = changeListener;
        dayPicker.setFormatter(NumberPicker.getTwoDigitFormatter());
        dayPicker.animationDuration = 100L;
        dayPicker.setVisibility(showDay ? View.VISIBLE : View.GONE);
        // clear before set zeroes the time fields, so the default minimum is at midnight of the
        // day set below.
        workCalendar.clear();
        workCalendar.set(1900, 0, 1);
        setMinDate(workCalendar.getTimeInMillis());
        setMaxDate(maxTime);

    }

    public final void setMinDate(long minDate) {
        // The new date is ignored when it falls on the same day as the current minimum.
        workCalendar.setTimeInMillis(minDate);
        if (workCalendar.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR) && workCalendar.get(Calendar.DAY_OF_YEAR) == minCalendar.get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        // A later minimum drags the selection forward; the wheels are not refreshed here, so
        // updatePickers has to run before they show it.
        minCalendar.setTimeInMillis(minDate);
        if (selectedCalendar.before(minCalendar)) {
            selectedCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        }
    }

    /**
     * Works like setMinDate for the upper bound: a call on the same day as the current maximum is
     * ignored, and a selection after the new maximum is pulled back to it.
     */
    public final void setMaxDate(long maxDate) {
        workCalendar.setTimeInMillis(maxDate);
        if (workCalendar.get(Calendar.YEAR) == maxCalendar.get(Calendar.YEAR) && workCalendar.get(Calendar.DAY_OF_YEAR) == maxCalendar.get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        maxCalendar.setTimeInMillis(maxDate);
        if (selectedCalendar.after(maxCalendar)) {
            selectedCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
    }


    /**
     * Calendar.equals compares the exact instant and the calendar settings. The bound-specific
     * ranges therefore apply right after a clamp, which copies the bound's millis, but not when
     * the selection merely falls on the same day.
     */
    final void updatePickers() {
        if (selectedCalendar.equals(minCalendar)) {
            // At the minimum, days before the selected day and months before the selected month
            // are cut off and wrapping is off, so the wheels cannot go below the bound; month
            // values are shifted by 1 for the 1-based wheel.
            dayPicker.setMinValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
            dayPicker.setMaxValue(selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(false);
            monthPicker.setMinValue(selectedCalendar.get(Calendar.MONTH) + 1);
            monthPicker.setMaxValue(selectedCalendar.getActualMaximum(Calendar.MONTH) + 1);
            monthPicker.setWrapSelectorWheel(false);
        } else if (selectedCalendar.equals(maxCalendar)) {
            // At the maximum, the upper ends are cut at the selected day and month instead.
            dayPicker.setMinValue(selectedCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            dayPicker.setMaxValue(selectedCalendar.get(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(false);
            monthPicker.setMinValue(selectedCalendar.getActualMinimum(Calendar.MONTH) + 1);
            monthPicker.setMaxValue(selectedCalendar.get(Calendar.MONTH) + 1);
            monthPicker.setWrapSelectorWheel(false);
        } else {
            // Away from both bounds, the day wheel covers the whole selected month, e.g. 1 to 29
            // for a leap-year February, and both wheels wrap; the listener turns a wrap into a
            // month or year step.
            dayPicker.setMinValue(1);
            dayPicker.setMaxValue(selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            dayPicker.setWrapSelectorWheel(true);
            monthPicker.setMinValue(minMonth);
            monthPicker.setMaxValue(maxMonth);
            monthPicker.setWrapSelectorWheel(true);
        }
        // The year wheel spans the bound years and never wraps.
        yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);
        // Values are set after the ranges, so each lies inside its new range.
        yearPicker.setValue(selectedCalendar.get(Calendar.YEAR), false);
        monthPicker.setValue(selectedCalendar.get(Calendar.MONTH) + 1, false);
        dayPicker.setValue(selectedCalendar.get(Calendar.DAY_OF_MONTH), false);
    }

    /**
     * month is zero-based, as in Calendar.set; a date outside the bounds is replaced by the
     * bound's instant itself.
     */
    final void setSelectedDate(int year, int month, int dayOfMonth) {
        selectedCalendar.set(year, month, dayOfMonth);
        if (selectedCalendar.before(minCalendar)) {
            selectedCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        } else if (selectedCalendar.after(maxCalendar)) {
            selectedCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
        }
    }


    public interface OnDateChangedListener {

        void onDateChanged(int year, int month, int dayOfMonth);
    }
}
