/*
 * Builds a bottom sheet for choosing how to start a post: text, camera or album, plus cancel. The
 * sheet and its views are created and wired in the constructor, so the layout must hold all four
 * ids, and show() only displays it. The three choice taps pass the sheet to the listener and leave
 * it open, so the listener decides when to dismiss. Only cancel closes the sheet here.
 */
package com.torrelia.workcircle.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.ui.widget.BottomDialog;
import com.umeng.analytics.autotrack.ClickTracker;

public class PopupSelectPostType {

	private BottomSheetDialog dialog;

	private TextView tvSayAbout;
	private LinearLayout llCamera;
	private TextView tvAlbum;
	private TextView tvCancel;

	private OnActionListener listener;

	public PopupSelectPostType(Context context) {
		this(context,false);
	}

	public PopupSelectPostType(Context context, boolean hideSayAbout) {
		dialog = BottomDialog.createDialog(context, R.layout.popup_work_circle_select_type);
		initView(dialog);
		// GONE hides the text option without leaving a gap; its click handler stays attached.
		if (hideSayAbout) {
			tvSayAbout.setVisibility(View.GONE);
		}

	}

	private void initView(BottomSheetDialog dialog) {
		tvSayAbout = dialog.findViewById(R.id.tv_say_about);
		llCamera = dialog.findViewById(R.id.ll_camera);
		tvAlbum = dialog.findViewById(R.id.tv_album);
		tvCancel = dialog.findViewById(R.id.tv_cancel);

		// The listener field is read at tap time, so setOnActionListener may be called after
		// construction. With no listener set, the tap is only tracked.
		tvSayAbout.setOnClickListener(view -> {
			if (listener != null) {
				listener.onSayClick(dialog);
			}
			ClickTracker.trackViewOnClick(view);
		});
		llCamera.setOnClickListener(view -> {
			if (listener != null) {
				listener.onCameraClick(dialog);
			}
			ClickTracker.trackViewOnClick(view);
		});
		tvAlbum.setOnClickListener(view -> {
			if (listener != null) {
				listener.onAlbumClick(dialog);
			}
			ClickTracker.trackViewOnClick(view);

		});
		tvCancel.setOnClickListener(view -> {
			dialog.dismiss();
			ClickTracker.trackViewOnClick(view);

		});

	}

	public void show() {
		dialog.show();
	}

	public void setOnActionListener(OnActionListener listener) {
		this.listener = listener;
	}

	public interface OnActionListener {

		void onSayClick(BottomSheetDialog dialog);

		void onCameraClick(BottomSheetDialog dialog);

		void onAlbumClick(BottomSheetDialog dialog);
	}
}
