package im.yixin.qiye.common.ui.views.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A titled date picker that starts at the given day and tells its listener the day picked (the
 * given calendar set to it).
 */
public class DatePickerDialog2 {

    public interface DatePickerListener {
        void onSelectDateDone(Calendar calendar);
    }

    private final DatePickerDialog dialog;

    public DatePickerDialog2(Context context, String title, final Calendar calendar, final DatePickerListener listener) {
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                if (listener != null) {
                    listener.onSelectDateDone(calendar);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
    }

    public void show() {
        dialog.show();
    }
}
