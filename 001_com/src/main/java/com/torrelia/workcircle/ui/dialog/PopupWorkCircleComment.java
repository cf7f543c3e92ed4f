/*
 * Pops up a row of actions next to a post's button: praise, comment and, depending on flags, ban
 * or unban and take down. The constructor inflates the layout, chooses which rows show, fixes the
 * popup size from that choice and wires each row. showPopupWindow then places the popup to the
 * left of an anchor view. Every action reports to the listener, if one is set, and closes the
 * popup; praise does this only after its animation ends.
 */
package com.torrelia.workcircle.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.umeng.analytics.autotrack.ClickTracker;

public class PopupWorkCircleComment extends PopupWindow implements View.OnClickListener {

	private Context mContext;

	private ImageView ivPraise;

	/**
	 * The pixel size is fixed in the constructor and reused by showPopupWindow to position the
	 * popup.
	 */
	private int mPopupWindowHeight;
	private int mPopupWindowWidth;

	private OnItemClickListener mListener;

	public PopupWorkCircleComment(Context context, boolean isPraise, boolean showReport, boolean showOffShelf, boolean showProhibition, boolean isProhibition) {

		mContext = context;

		View contentView = LayoutInflater.from(context).inflate(R.layout.popup_work_circle_like_comment, null);
		setContentView(contentView);

		contentView.findViewById(R.id.ll_praise).setOnClickListener(this);
		contentView.findViewById(R.id.ll_comment).setOnClickListener(this);

		ivPraise = contentView.findViewById(R.id.iv_praise);

		TextView tvPraise = (TextView) contentView.findViewById(R.id.tv_praise);
		// The label reads 取消 when the post is already praised, so the same row undoes the praise.
		tvPraise.setText(isPraise ? "取消" : "赞");

		LinearLayout llReport = contentView.findViewById(R.id.ll_report);
		llReport.setVisibility(View.GONE); //先隐藏

		String prohibitionText = context.getResources().getString(R.string.prohibition);
		String CancelProhibitionText = context.getResources().getString(R.string.cancel_prohibition);

		LinearLayout llProhibition = contentView.findViewById(R.id.ll_prohibition);
		if (showProhibition) {
			TextView tvProhibition = (TextView) contentView.findViewById(R.id.tv_prohibition);
			tvProhibition.setText(isProhibition ? CancelProhibitionText : prohibitionText);
			llProhibition.setVisibility(View.VISIBLE);

			llProhibition.setOnClickListener(v -> {
				dismiss();
				if (mListener != null) {
					TextView tvFunction = contentView.findViewById(R.id.tv_prohibition);
					// The callback is chosen from the label's current text, not from the
					// isProhibition flag. A label that matches neither string fires no callback.
					if (TextUtils.equals(tvFunction.getText(), CancelProhibitionText)) {
						mListener.onCancelProhibition(tvFunction);
					} else if (TextUtils.equals(tvFunction.getText(), prohibitionText)) {
						mListener.onProhibition(tvFunction);
					}
				}
				ClickTracker.trackViewOnClick(v);
			});
		} else llProhibition.setVisibility(View.GONE);


		LinearLayout llOffShelf = contentView.findViewById(R.id.ll_off_shelf);
		if (showOffShelf) {
			llOffShelf.setVisibility(View.VISIBLE);
			llOffShelf.setOnClickListener(v -> {
				dismiss();
				if (mListener != null) {
					mListener.onOffShelf(v);
				}
				ClickTracker.trackViewOnClick(v);
			});
		} else llOffShelf.setVisibility(View.GONE);

		LinearLayout llBottom = contentView.findViewById(R.id.ll_bottom);
		// The bottom row holds the ban and take-down actions, so it shows when either one is
		// enabled.
		llBottom.setVisibility(showProhibition || showOffShelf ? View.VISIBLE : View.GONE);

		// Size follows the same flag. Two rows give 72 dp tall by 170 dp wide, and a single row
		// gives 36 dp by 144 dp, converted to pixels once here.
		mPopupWindowHeight = KyDisplayUtil.dp2px(showProhibition || showOffShelf ? 72 : 36);

		if (showOffShelf || showProhibition) {
			mPopupWindowWidth = KyDisplayUtil.dp2px(170);
		} else {
			mPopupWindowWidth = KyDisplayUtil.dp2px(144);
		}

		setHeight(mPopupWindowHeight);
		setWidth(mPopupWindowWidth);

		// Focusable plus outside-touchable lets a tap outside the popup close it.
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.PraiseOrCommentAnimationStyle);
		update();
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mListener = listener;
	}

	public void showPopupWindow(View v) {
		// A null anchor shows nothing.
		if (v == null) {
			return;
		}

		int[] location = new int[2];
		v.getLocationOnScreen(location);

		// Places the popup's right edge 10 dp left of the anchor and centers it vertically on the
		// anchor. Example: anchor at (900, 500) and 48 px tall, popup 432 by 108 px, 10 dp as 30
		// px. Then x = 900 - 432 - 30 = 438 and y = 500 + (48 - 108) / 2 = 470.
		showAtLocation(v, Gravity.NO_GRAVITY, location[0] - mPopupWindowWidth - KyDisplayUtil.dp2px(10), location[1] + (v.getHeight() - mPopupWindowHeight) / 2);
	}

	@Override public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_praise) {
			// Praise does not dismiss here; runAnim calls the listener and dismisses when the
			// animation ends.
			runAnim(v);
		} else if (id == R.id.ll_comment) {
			if (mListener != null) {
				mListener.onCommentClick(v);
			}
			dismiss();
		} else if (id == R.id.ll_report) {
			if (mListener != null) {
				mListener.onReport(v);
			}
			dismiss();
		}
		ClickTracker.trackViewOnClick(v);
	}

	/**
	 * The animation plays on the praise icon, but the callback still receives the tapped row view.
	 */
	private void runAnim(View view) {
		Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_work_circle_praise);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {

			}

			@Override public void onAnimationEnd(Animation animation) {
				if (mListener != null) {
					mListener.onPraiseClick(view);
				}
				dismiss();
			}

			@Override public void onAnimationRepeat(Animation animation) {

			}
		});
		ivPraise.startAnimation(anim);
	}

	public interface OnItemClickListener {

		void onPraiseClick(View v);

		void onCommentClick(View v);

		void onReport(View v);

		void onOffShelf(View v);

		void onProhibition(View v);

		void onCancelProhibition(View v);
	}
}
