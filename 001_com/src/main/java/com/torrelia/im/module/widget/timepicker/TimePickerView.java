/*
 * A popup that hosts a WheelTimePicker set to the current date and time, with submit and cancel
 * buttons. Submit rebuilds the chosen date from the wheel indexes and the picker's start values,
 * then parses it with the picker's DateFormat. The resulting Date goes to the listener, and a
 * parse failure is silently dropped. Both buttons dismiss the popup.
 */
package com.torrelia.im.module.widget.timepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torrelia.im.R;
import com.torrelia.im.module.widget.timepicker.view.PickerPopup;
import com.torrelia.im.module.widget.timepicker.view.WheelTimePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 支持从年->月->日->时->分  5个层级选择，或者只选其中的几个层级
 */
public final class TimePickerView extends PickerPopup
        implements View.OnClickListener {

    private View submitButton;
    private View cancelButton;

    private TextView titleView;

    public WheelTimePicker wheelPicker;

    public OnTimeSelectListener timeSelectListener;

    private boolean notifyOnCancel = false;

    private boolean unusedFlag = false;

    public TimePickerView(Context context, Type type) {
        super(context);
        LayoutInflater.from(context).inflate(com.torrelia.im.R.layout.pickerview_time_local, contentContainer);
        submitButton = findViewById(R.id.btnSubmit);
        // The tags are what onClick uses to tell the two buttons apart.
        submitButton.setTag("submit");
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tvTitle);
        View timePickerView = findViewById(R.id.timepicker);
        wheelPicker = new WheelTimePicker(timePickerView, type);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed to setPicker unchanged.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int imute = c.get(Calendar.MINUTE);
        wheelPicker.setPicker(year, month, day,
                hour, imute);
    }

    @Override
    public final void onClick(View v) {
        // The tag is cast to String; any tag other than "cancel" takes the submit path. On cancel,
        // null is reported only when notifyOnCancel is true.
        if (((String) v.getTag()).equals("cancel")) {
            dismiss();
            if (notifyOnCancel) timeSelectListener.onTimeSelect(null);
            return;
        } else {
            // Without a listener, submit simply dismisses.
            if (timeSelectListener != null) {
                try {
                    DateFormat dateFormat = wheelPicker.dateFormat;
                    WheelTimePicker picker = wheelPicker;
                    int currentYear = picker.calendar.get(Calendar.YEAR);
                    // Each wheel's index is offset by the start value only while the higher units sit at their start
                    int year = picker.wvYear.currentItem + picker.startYear;
                    // The month offset depends on the picked year: with startYear 2020 and
                    // startMonth 5, index 2 gives 7 in 2020 but 3 in 2021.
                    int month = picker.wvMonth.currentItem + (picker.startYear == year ? picker.startMonth : 1);
                    // For the current year under restrictCurrentYear, monthOffset replaces the
                    // start-based offset.
                    if (picker.restrictCurrentYear && year == currentYear) {
                        month = picker.monthOffset + picker.wvMonth.currentItem;
                    }
                    int day = picker.wvDay.currentItem + (picker.startYear == year && picker.startMonth == month ? picker.startDay : 1);
                    int hour = picker.wvHours.currentItem + (picker.startYear == year && picker.startMonth == month && picker.startDay == day ? picker.startHour : 0);
                    // In ten-minute mode the index is multiplied by 10, so index 3 gives 30, and
                    // startMinute is ignored.
                    int minute = picker.tenMinuteStep ? picker.wvMinutes.currentItem * 10
                            : picker.wvMinutes.currentItem + (picker.startYear == year && picker.startMonth == month && picker.startDay == day && picker.startHour == hour ? picker.startMinute : 0);
                    // Parts are not zero-padded, so the result looks like "2021-3-5 9:0"; parsing
                    // depends on the pattern of dateFormat.
                    String time = new StringBuffer().append(year).append("-").append(month).append("-")
                            .append(day).append(" ").append(hour).append(":").append(minute).toString();
                    Date date = dateFormat.parse(time);
                    timeSelectListener.onTimeSelect(date);
                } catch (ParseException ignored) {
                }
            }
        }
        // The submit path dismisses whether or not the listener was called or the parse failed.
        dismiss();
    }

    public enum Type {
        /**
         * These values are passed to the WheelTimePicker constructor.
         */
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, DAY
    }

    public interface OnTimeSelectListener {
        /**
         * Receives the parsed Date on submit, or null on cancel when notifyOnCancel is set.
         */
        void onTimeSelect(Date date);
    }
}
