/*
 * Shows one wheel of 21 day labels centered on a calendar date and moves that date as the wheel
 * turns. initialize stores the caller's Calendar and builds the labels. The wheel listener adds
 * the wheel movement, in days, to that same object. When the wheel reaches position 6 or 14, it
 * takes one more day step, rebuilds the labels around the new date and puts the wheel back in the
 * middle, so scrolling can go on in either direction.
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

public class SingleWheelDatePicker extends LinearLayout {


    /**
     * Wheel positions run from 0 to 20, and after each relabel position 10 shows the calendar's
     * own date.
     */
    private final int maxOffset = 20;
    private final int minOffset = 0;
    private Calendar calendar;
    private NumberPicker yearPicker;

    private DateSelectListener listener;
    private String pattern;

    private NumberPicker.ValueChangeListener changeListener = new NumberPicker.ValueChangeListener() {
        @Override
        public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            // We need ignore the first and last value scrolling checking the
            // candidate values have been updated.
            if (oldVal == 7 && newVal == 6) {
                // E.g. the user scrolls from 10 to 7 (the calendar moves back 3 days), then to 6:
                // the calendar is now 4 days back, the labels are rebuilt around it and the wheel
                // shows it at 10 again.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                updateLabels(calendar);
                return;
            }

            if (oldVal == 13 && newVal == 14) {
                // Same at the other end: moving from 13 to 14 adds one day and recenters.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                updateLabels(calendar);
                return;
            }

            // A jump from 6 or 14 straight to 10 matches the recentering done by updateLabels, so
            // it leaves the calendar untouched.
            if ((oldVal == 6 || oldVal == 14) && newVal == 10) {
                return;
            }

            // Any other move shifts the date by the wheel difference, e.g. 10 to 12 adds two days,
            // without rebuilding the labels.
            calendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);

        }
    };


    public SingleWheelDatePicker(Context context) {
        this(context, null);
    }

    public SingleWheelDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SingleWheelDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_single_wheel_date_picker, this, true);

        Locale.getDefault();
        yearPicker = (NumberPicker) findViewById(R.id.picker_year);
        yearPicker.onValueChangedListener = changeListener;
        yearPicker.animationDuration = 100L;
        yearPicker.setMinValue(minOffset);
        yearPicker.setMaxValue(maxOffset);
        pattern = "yyyy-MM-dd";
    }


    private void updateLabels(Calendar calendar) {
        yearPicker.setDisplayedValues(buildDateLabels(calendar));
        yearPicker.setValue(maxOffset / 2, false);
    }

    /**
     * Keeps a reference to cal rather than a copy, so wheel moves change the caller's Calendar in
     * place. The pattern is stored before the labels are built so they use it, and a null pattern
     * keeps yyyy-MM-dd.
     */
    public final void initialize(Calendar cal, String pattern, DateSelectListener listener) {
        if (pattern != null) {
            this.pattern = pattern;
        }
        calendar = cal;
        updateLabels(cal);
        this.listener = listener;

    }

    /**
     * Works on a copy so cal itself does not move, and a null cal uses the current time. Label i
     * is the date i − 10 days from cal, so label 0 is ten days before and label 20 ten days after.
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
            labels[i] = DateFormatUtil.format(result.getTimeInMillis(), pattern);
            result.add(java.util.Calendar.DAY_OF_MONTH, 1);

        }
        return labels;
    }


    public interface DateSelectListener {
    }

}
