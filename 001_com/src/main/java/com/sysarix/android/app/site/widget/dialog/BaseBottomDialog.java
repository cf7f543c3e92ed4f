/*
 * Wraps a Material bottom sheet dialog so that the content view drives the sheet's size and state.
 * The constructors set the soft input mode. setContentView then stores the view and runs
 * initialize, which sizes the sheet container from getWindowHeight, fetches its
 * BottomSheetBehavior and sets the peek height, and it installs a dismiss listener. show must come
 * after setContentView, because it expands the behavior that initialize assigns. Subclasses
 * override getWindowHeight and getPeekHeight to change the sizing.
 */
package com.sysarix.android.app.site.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomDialog extends BottomSheetDialog {

	private static final String TAG = "BaseBottomDialog";

	private BottomSheetBehavior behavior;
	private View                myView;


	public BaseBottomDialog(@NonNull Context context,
	                        boolean isTranslucentStatus) {
		super(context);
		setWindowFlag (isTranslucentStatus);
	}

	public BaseBottomDialog(@NonNull Context context,
	                        @StyleRes int theme) {
		super(context,
				theme);
		setWindowFlag (false);
	}

	/**
	 * Keeps the keyboard hidden when the dialog opens and resizes the window when the keyboard
	 * does appear; the translucent status flag is added only when asked for.
	 */
	private void setWindowFlag(boolean isTranslucentStatus) {
		Window window = getWindow ();
		if (window != null) {
			//默认隐藏键盘，键盘弹出时调整窗口大小
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		if( isTranslucentStatus ) {
			// 透明状态栏
			window.addFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	public void setContentView(View view) {
		super.setContentView (view);
		myView = view;// 获取布局的 View
		initialize (view);
		// Collapsing on dismiss leaves the sheet in a known state before show expands it again; a
		// dismiss listener set later replaces this one.
		setOnDismissListener (dialogInterface -> {
			if (behavior != null) { behavior.setState (BottomSheetBehavior.STATE_COLLAPSED); }
		});
	}

	@Override
	public void show() {
		super.show ();
		behavior.setState (BottomSheetBehavior.STATE_EXPANDED);
	}


	protected void initialize(final View view) {
		ViewGroup parent = (ViewGroup) view.getParent ();
		if (getWindowHeight()>0) {
			// The cast requires the content's parent to sit directly in a CoordinatorLayout, as
			// the bottom sheet container does; a height of 0 or less skips this branch and leaves
			// the layout height as it is.
			CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams ();
			layoutParams.height = getWindowHeight();
			parent.setLayoutParams (layoutParams);
		}
		behavior = BottomSheetBehavior.from (parent);
		if (behavior == null) { return; }

		// A measure spec of 0 is UNSPECIFIED, so the view takes its own wanted size; here this
		// happens only after the getWindowHeight check above.
		view.measure (0, 0);
		int lastPeekHeight = getPeekHeight();


		behavior.setPeekHeight (lastPeekHeight);//设置底部高度
		behavior.setBottomSheetCallback (new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View view, int status) {
				if (status == BottomSheetBehavior.STATE_HIDDEN) {
					dismiss ();//设置消失
					behavior.setState (BottomSheetBehavior.STATE_COLLAPSED);//设置 State
				}
			}
			@Override
			public void onSlide(@NonNull View view, float v) {
			}
		});
	}


	public ViewGroup getParentView() {
		return (ViewGroup) myView.getParent ();
	}

	protected int getPeekHeight() {
		return     getContext().getResources().getDisplayMetrics().heightPixels;
	}
	protected  int getWindowHeight() {
		return 0;
	}
}
