/*
 * Shows a full-screen confirm dialog with a negative button, a positive button and a title view.
 * Construction picks the layout and style and stretches the window. onCreate inflates the layout,
 * finds the buttons by shared ids, and wires them to the listeners set through setCancelListener
 * and setOkListener. The negative button dismisses before calling its listener, while the positive
 * one only calls its listener, which must close the dialog itself.
 */
package com.torrelia.workcircle.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrelia.app_work_circle.R;
import com.umeng.analytics.autotrack.ClickTracker;

public class WorkCircleNormalDialog extends Dialog {
	private Context context;
	private int resourceId;//自定义布局Id
	private View.OnClickListener okListener;
	private View.OnClickListener cancelListener;
	private TextView positiveBtn;
	private TextView leftBtn;
	private TextView titleTv;

	public WorkCircleNormalDialog(Context context) {
		this(context,R.style.dialog_default_style);
		// The one- and two-argument constructors always end with the clear-all-messages layout,
		// overwriting whatever the three-argument constructor set.
		this.resourceId = R.layout.dialog_clear_all_messages;
	}

	/**
	 * Here resId is the style. Passing -1 as the layout makes the next constructor skip the
	 * layout, which is then set just below.
	 */
	public WorkCircleNormalDialog(Context context,int resId) {
		this(context,-1,resId);
		this.resourceId = R.layout.dialog_clear_all_messages;
	}

	public WorkCircleNormalDialog(Context context,int resourceId,int resId) {
		super(context, resId);
		this.context = context;
		if (-1 != resourceId){
			this.resourceId = resourceId;
		}
		//满屏显示
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(wl);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(resourceId);
		leftBtn = findViewById(com.sysarix.kuasheng.common.ui.R.id.def_dialog_negative_btn);
		leftBtn.setOnClickListener( (view) ->{
			dismiss();
			if (cancelListener != null) {
				cancelListener.onClick(view);
			}
			ClickTracker.trackViewOnClick(view);
		});

		positiveBtn = findViewById(com.sysarix.kuasheng.common.ui.R.id.def_dialog_positive_btn);
		positiveBtn.setOnClickListener( (view) ->{
			okListener.onClick(view);
			ClickTracker.trackViewOnClick(view);
		});

		titleTv = findViewById(R.id.titleTv);
	}

	public View.OnClickListener getCancelListener() {
		return cancelListener;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public View.OnClickListener getOkListener() {
		return okListener;
	}

	public void setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
	}

	/**
	 * positiveBtn is only found in onCreate, so this method and setLeftBtnContent work only after
	 * the dialog has been created, typically after show(). The color argument is a color resource
	 * id resolved through ContextCompat.
	 */
	public void setPositiveBtnContent(int color,String content){
		positiveBtn.setText(content);
		positiveBtn.setTextColor(ContextCompat.getColor(context, color));
	}

	public void setLeftBtnContent(int color,String content){
		leftBtn.setText(content);
		leftBtn.setTextColor(ContextCompat.getColor(context, color));
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public TextView getTitleTv() {
		return titleTv;
	}
}
