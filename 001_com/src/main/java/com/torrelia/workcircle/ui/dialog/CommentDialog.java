/*
 * Shows a centered dialog offering copy and, optionally, delete actions for a comment. The
 * constructor records the context and whether delete is offered. onCreate inflates the layout,
 * sizes the window, then wires the buttons. Each tap forwards to the registered listener, if any,
 * closes the dialog and records the click with the analytics tracker. The listener is read at tap
 * time, so it can be set any time before a tap.
 */
package com.torrelia.workcircle.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrelia.app_work_circle.R;
import com.umeng.analytics.autotrack.ClickTracker;

public class CommentDialog extends Dialog implements View.OnClickListener {
	private Context mContext;

	private boolean showDeleteBtn;

	private OnDeleteClickListener listener;

	public CommentDialog(Context context, boolean isShowDeleteBtn) {
		super(context, R.style.comment_dialog);
		this.mContext = context;
		this.showDeleteBtn = isShowDeleteBtn;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_comment);

		initWindowParams();

		initView();
	}

	private void initWindowParams() {
		Window window = getWindow();
		WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams params = window.getAttributes();
		// Width is 65% of the display width, truncated: a 1080 px wide display gives 702 px.
		// Height keeps the value already in the window attributes.
		params.width = (int) (display.getWidth() * 0.65);
		window.setGravity(Gravity.CENTER);
		window.setAttributes(params);
	}

	private void initView() {
		findViewById(R.id.copyTv).setOnClickListener(this);
		TextView deleteTv = (TextView) findViewById(R.id.deleteTv);
		if (showDeleteBtn) {
			deleteTv.setVisibility(View.VISIBLE);
		} else {
			// GONE hides the delete button so it takes no space. Its listener is still attached
			// below, but a gone view receives no taps.
			deleteTv.setVisibility(View.GONE);
		}
		deleteTv.setOnClickListener(this);
	}

	@Override public void onClick(View v) {
		int id = v.getId();
		// Both actions call the listener before dismissing. A tap on any other view is only
		// tracked.
		if (id == R.id.copyTv) {
			if (listener != null) {
				listener.onCopyClick();
			}
			dismiss();
		}else
		if (id == R.id.deleteTv) {
			if (listener != null) {
				listener.onDeleteClick();
			}
			dismiss();
		}
		ClickTracker.trackViewOnClick(v);

	}

	public void setOnDeleteClickListener(OnDeleteClickListener listener) {
		this.listener = listener;
	}

	public interface OnDeleteClickListener {

		void onCopyClick();

		void onDeleteClick();
	}
}
