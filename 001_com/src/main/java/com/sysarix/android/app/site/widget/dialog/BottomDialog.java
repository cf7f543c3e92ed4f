/*
 * Sets up the bottom sheet the same way as BaseBottomDialog and adds tap-to-hide keyboard
 * handling. setContentView stores the view, runs initialize, then walks the view tree with
 * setTouchListener so that a touch on any non-EditText view hides the soft keyboard. The dismiss
 * listener reapplies this and collapses the sheet. initialize measures the view before it reads
 * getWindowHeight, so subclasses such as CalendarViewDialog can return the measured height.
 */
package com.sysarix.android.app.site.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomDialog extends BottomSheetDialog {

	private static final String TAG = "BottomDialog";

	protected BottomSheetBehavior behavior;

	private View myView;


	public BottomDialog(@NonNull Context context, boolean isTranslucentStatus) {
		super(context);
		setWindowFlag(isTranslucentStatus);
	}

	public BottomDialog(@NonNull Context context, @StyleRes int theme) {
		super(context, theme);
		setWindowFlag(false);
	}

	private void setWindowFlag(boolean isTranslucentStatus) {
		Window window = getWindow();
		if (window != null) {
			//默认隐藏键盘，键盘弹出时调整窗口大小
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		if (isTranslucentStatus) {
			// 透明状态栏
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}


	@Override public void setContentView(View view) {
		super.setContentView(view);
		myView = view;// 获取布局的 View
		initialize(view);
		// A dialog holds one dismiss listener, so a listener set after setContentView replaces
		// this collapse and touch setup.
		setOnDismissListener(dialogInterface -> {
			setTouchListener(view);
			if (behavior != null) { behavior.setState(BottomSheetBehavior.STATE_COLLAPSED); }
		});
		setTouchListener(view);
	}


	/**
	 * 点击空白位置隐藏软键盘的方法
	 */
	protected void setTouchListener(final View view) {
		// Recurses depth first through every descendant. EditTexts get no listener, so touching
		// one does not close the keyboard. Any touch listener already on a view is replaced.
		if (view == null) { return; }
		if (!(view instanceof EditText)) {
			view.setOnTouchListener((v, event) -> {
				hideSoftKeyboard(view);
				// Returning false leaves the touch unconsumed, so clicks and scrolling still reach
				// the view's normal handling.
				return false;
			});
		}
		//如果是ViewGroup，遍历子View设置触摸事件
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setTouchListener(innerView);
			}
		}
	}

	/**
	 * 隐藏当前焦点所在窗口的软键盘
	 */
	public static void hideSoftKeyboard(View view) {
		if (view == null) { return; }
		Context context = view.getContext();
		// For an Activity context the target becomes the Activity's focused view, which may be
		// null and then ends the call; for other contexts the passed view is used as it is.
		if (context != null && context instanceof Activity) {
			Activity activity = (Activity) context;
			view = activity.getCurrentFocus();
		}
		if (view == null) { return; }
		// Focus is moved onto the view before the keyboard is hidden through its window token;
		// HIDE_NOT_ALWAYS leaves in place a keyboard that was shown with SHOW_FORCED.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}


	@Override public void show() {
		super.show();
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}


	protected void initialize(final View view) {
		ViewGroup parent = (ViewGroup) view.getParent();
		// Measuring with UNSPECIFIED specs before the height check gives getWindowHeight overrides
		// a measured height to return; for example, content measuring 600 px sets the sheet
		// container to 600 px.
		view.measure(0, 0);
		if (getWindowHeight() > 0) {
			CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
			layoutParams.height = getWindowHeight();
			parent.setLayoutParams(layoutParams);
		}
		behavior = BottomSheetBehavior.from(parent);
		if (behavior == null) { return; }

		view.measure(0, 0);
		// The default peek is the screen height in pixels (for example 1920), so a sheet no taller
		// than the screen is fully shown even when collapsed.
		int lastPeekHeight = getPeekHeight();
		behavior.setPeekHeight(lastPeekHeight);//设置底部高度
		behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View view, int status) {
				// When the sheet is dragged hidden, the dialog is dismissed and the state reset to
				// collapsed, so the next show does not start from the hidden state.
				if (status == BottomSheetBehavior.STATE_HIDDEN) {
					dismiss();//设置消失
					behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);//设置 State
				}
			}

			@Override public void onSlide(@NonNull View view, float v) {
			}
		});
	}


	/**
	 * Returns the bottom sheet container that holds the content; myView is set only by
	 * setContentView.
	 */
	public ViewGroup getParentView() { return  (ViewGroup) myView.getParent(); }

	protected int getPeekHeight() { return getContext().getResources().getDisplayMetrics().heightPixels; }

	protected int getWindowHeight() { return 0; }
}
