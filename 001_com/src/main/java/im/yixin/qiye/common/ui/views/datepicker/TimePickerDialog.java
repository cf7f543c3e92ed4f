package im.yixin.qiye.common.ui.views.datepicker;

import android.content.Context;
import android.widget.TimePicker;

/**
 * A titled 24-hour time picker starting at the given hour and minute; it tells its listener the
 * time picked.
 */
public class TimePickerDialog {

    public interface OnTimeSelectListener {
        void onSelectTimeDone(int hourOfDay, int minute);
    }

    private final android.app.TimePickerDialog dialog;

    public TimePickerDialog(Context context, String title, int hourOfDay, int minute, final OnTimeSelectListener listener) {
        dialog = new android.app.TimePickerDialog(context, new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int min) {
                if (listener != null) {
                    listener.onSelectTimeDone(hour, min);
                }
            }
        }, hourOfDay, minute, true);
        dialog.setTitle(title);
    }

    public void show() {
        dialog.show();
    }
}
