/*
 * Builds a date picker bottom sheet from a fixed layout and style through BottomDialog, then
 * relays the CalendarView's confirm and cancel events to the caller's listener. The caller shows
 * the returned dialog; nothing here dismisses it on either event.
 */
package com.sysarix.android.app.site.widget;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.view.CalendarView;
import com.sysarix.android.app.site.widget.view.ICalendar;

public class BottomDialogHelper {
    public static BottomSheetDialog createDatePickerDialog(Context context, final CalendarView.IClickListener listener){
        BottomSheetDialog bottomSheetDialog = BottomDialog.createDialog(context, R.layout.bottom_sheet_dialog_date_picker, R.style.BottomSheetEdit1);
        // The layout must hold a CalendarView with id calendar, or the listener call below fails.
        CalendarView calendarView = bottomSheetDialog.findViewById(R.id.calendar);
        calendarView.setonIClickListener(new CalendarView.IClickListener() {
            @Override
            public void onConfirmClick(ICalendar.DayBean dayBean) {
                // A null listener is allowed; events are then dropped.
                if(listener!=null)listener.onConfirmClick(dayBean);
            }
            @Override
            public void cancel() {
                if(listener!=null)listener.cancel();
            }
        });
        return bottomSheetDialog;
    }
}
