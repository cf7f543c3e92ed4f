package im.yixin.qiye.common.ui.views.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;

import im.yixin.qiye.R;

/**
 * A titled dialog around the day, hour and minute wheels (YXCanlendarPicker) on the given
 * calendar, the days labelled in the given format and the minutes in steps of minInterval; the
 * listener hears each change, and OK hands it the calendar (the listener closes the dialog).
 */
public class CalendarPickerDialog {

    public interface CalendarPickerListener {
        void onCalendarChanged(CalendarPickerDialog dialog, Calendar calendar);

        void onSelectDone(CalendarPickerDialog dialog, Calendar calendar);
    }

    public YXCanlendarPicker.MinuteInterval minInterval = YXCanlendarPicker.MinuteInterval.MINUTE_INTERVAL_1;

    private final AlertDialog dialog;
    private final YXCanlendarPicker picker;
    private final Calendar calendar;
    private final String format;
    private final CalendarPickerListener listener;

    public CalendarPickerDialog(Context context, String title, Calendar calendar, String format, CalendarPickerListener listener) {
        this.picker = new YXCanlendarPicker(context);
        this.calendar = calendar;
        this.format = format;
        this.listener = listener;
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) null)
                .create();
    }

    public void show() {
        picker.minuteInterval = minInterval;
        picker.setCalendar(calendar, format, new YXCanlendarPicker.OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(Calendar cal) {
                listener.onCalendarChanged(CalendarPickerDialog.this, cal);
            }
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectDone(CalendarPickerDialog.this, calendar);
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
