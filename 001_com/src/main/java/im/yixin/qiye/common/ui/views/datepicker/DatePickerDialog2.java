package im.yixin.qiye.common.ui.views.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

import im.yixin.qiye.R;

/**
 * A titled dialog around the year, month and day wheels (YXDatePicker), starting at the given
 * day; its OK sets the given calendar to the day picked and tells the listener.
 */
public class DatePickerDialog2 {

    public interface DatePickerListener {
        void onSelectDateDone(Calendar calendar);
    }

    private final AlertDialog dialog;

    public DatePickerDialog2(Context context, String title, final Calendar calendar, final DatePickerListener listener) {
        final YXDatePicker picker = new YXDatePicker(context);
        final Calendar picked = (Calendar) calendar.clone();
        picker.setSelectedDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        picker.updatePickers();
        picker.listener = new YXDatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month, int dayOfMonth) {
                picked.set(year, month, dayOfMonth);
            }
        };
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
                        if (listener != null) {
                            listener.onSelectDateDone(calendar);
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
