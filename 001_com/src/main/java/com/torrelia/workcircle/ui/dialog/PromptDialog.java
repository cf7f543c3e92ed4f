/*
 * Shows a title, message and two buttons, configured through setters before display. The
 * constructor inflates the layout and wires the buttons at once, but the setters only store
 * values. show() calls apply() to push them into the views, so changes made while the dialog is
 * showing appear only on the next show(). The left button just closes the dialog; the right one
 * calls the listener and leaves closing to it.
 */
package com.torrelia.workcircle.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.umeng.analytics.autotrack.ClickTracker;

public class PromptDialog extends Dialog {

	private OnBtnClickListener listener;

	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvBtnLeft;
	private TextView tvBtnRight;

	private String title;
	private String content;
	private String leftBtnText;
	private String rightBtnText;
	private int rightBtnTextColor;

	public PromptDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_prompt);
		initView();
	}

	private void initView() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvContent = (TextView) findViewById(R.id.tv_content);
		tvBtnLeft = (TextView) findViewById(R.id.tv_left);
		tvBtnRight = (TextView) findViewById(R.id.tv_right);
		tvBtnLeft.setOnClickListener(view->{
			dismiss();
			ClickTracker.trackViewOnClick(view);
		});
		tvBtnRight.setOnClickListener(view->{
			if (listener != null) {
				listener.onRightBtnClick(view);
			}
			ClickTracker.trackViewOnClick(view);
		});
	}

	private void apply() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
		// An empty or null title hides the title view and moves the message up, using a 40 dp top
		// margin instead of 60 dp.
		if (TextUtils.isEmpty(title)) {
			tvTitle.setVisibility(View.GONE);
			layoutParams.topMargin = KyDisplayUtil.dp2px(40);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
			layoutParams.topMargin = KyDisplayUtil.dp2px(60);
		}
		tvContent.setText(content);
		tvContent.setLayoutParams(layoutParams);
		// An empty button text keeps whatever text the layout set.
		if (!TextUtils.isEmpty(leftBtnText)) {
			tvBtnLeft.setText(leftBtnText);
		}
		if (!TextUtils.isEmpty(rightBtnText)) {
			tvBtnRight.setText(rightBtnText);
		}
		// Zero means no color was set, so the layout's color stays. A color int of 0 (fully
		// transparent) therefore cannot be applied this way.
		if (rightBtnTextColor != 0) {
			tvBtnRight.setTextColor(rightBtnTextColor);
		}
	}

	/**
	 * This takes a String, so it overloads Dialog.setTitle(CharSequence) rather than overriding
	 * it. A call with a CharSequence argument goes to the base method, and apply() does not show
	 * that title.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLeftBtnText(String leftBtnText) {
		this.leftBtnText = leftBtnText;
	}

	public void setRightBtnText(String rightBtnText) {
		this.rightBtnText = rightBtnText;
	}

	public void setRightBtnTextColor(int textColor) {
		this.rightBtnTextColor = textColor;
	}

	public void setOnBtnClickListener(OnBtnClickListener listener) {
		this.listener = listener;
	}

	@Override public void show() {
		apply();
		super.show();
	}

	public interface OnBtnClickListener {

		void onRightBtnClick(View btnRight);
	}
}
