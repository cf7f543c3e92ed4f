/*
 * Bottom sheet date picker. It inflates the date picker layout, hands it to BottomDialog, and
 * forwards the date confirmed in the CalendarView to an optional ConfirmClickListener before
 * dismissing; cancel only dismisses.
 */
package com.sysarix.android.app.site.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.view.CalendarView;
import com.sysarix.android.app.site.widget.view.ICalendar;

public class CalendarViewDialog extends BottomDialog {
	private Context         mContext;
	private View            rootview;
	private CalendarView    calendarView;
	private ConfirmClickListener confirmClickListener;


	public CalendarViewDialog(@NonNull Context context) {
		super(context, R.style.BottomSheetEdit1);
		mContext = context;
		// rootview must be set before setContentView, because BottomDialog.initialize calls
		// getWindowHeight, which reads it.
		rootview = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_date_picker, null, false);
		setContentView(rootview);
		initView(rootview);
	}

	private void initView(View rootview) {
		calendarView = rootview.findViewById(R.id.calendar);
		calendarView.setonIClickListener(new CalendarView.IClickListener() {
			@Override
			public void onConfirmClick(ICalendar.DayBean currentDayBean) {
				// The listener runs before dismiss; with no listener, confirm just closes the
				// dialog.
				if (confirmClickListener != null) { confirmClickListener.onConfirmClick(currentDayBean); }
				dismiss();
			}

			@Override public void cancel() {
				dismiss();
			}
		});


	}

	/**
	 * Sizes the sheet to the content's height, which BottomDialog.initialize measures just before
	 * reading this.
	 */
	@Override protected int getWindowHeight() { return rootview.getMeasuredHeight(); }


	public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
		this.confirmClickListener = confirmClickListener;
	}

	public interface ConfirmClickListener {
		void onConfirmClick(ICalendar.DayBean dayBean);
	}
}
