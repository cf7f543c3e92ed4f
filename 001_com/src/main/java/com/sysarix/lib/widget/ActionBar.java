/*
 * Builds a white title bar by inflating a fixed layout into this FrameLayout and keeping
 * references to its left, middle and right parts. Clicks on the left, middle and first right area
 * arrive at onViewClicked, which turns the clicked view's id into -1, 0 or 1 and hands it to
 * actionListener. The middle and right areas start disabled, so a caller has to enable them before
 * they take part.
 */
package com.sysarix.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.lib.R;
import com.sysarix.lib.widget.actionbar.LinearRippleView;
import com.sysarix.lib.widget.actionbar.MarqueeTextView;
import com.sysarix.lib.widget.actionbar.RippleView;
import com.sysarix.lib.widget.actionbar.ViewClickListener;

/**
 * 自定义ActionBar，左、右为RippleView，中间为LinearRippleView，
 * 以及OnActionBarListener 一个简单的封装
 * 
 */
public class ActionBar extends FrameLayout implements ViewClickListener {

	private RippleView leftRipple;
	private ImageView leftImage;
	private LinearRippleView middleLayout;
	private RippleView rightRipple;
	private RippleView rightRipple2;
	public TextView leftText;
	public MarqueeTextView titleView;
	private ImageView middleImage;

	private TextView rightText;
	private TextView rightText2;
	private ImageView rightImage;
	/** 点击回调：-1 左，0 中，1 右 */
	public OnActionBarListener actionListener;

	/**
	 * Receives the side code chosen in onViewClicked; while no listener is set, every click is
	 * dropped.
	 */
	public interface OnActionBarListener {
		public void onActionSelected(int type);
	}

	@SuppressLint("NewApi")
	public ActionBar(Context context, AttributeSet paramAttributeSet,
			int paramInt) {
		super(context, paramAttributeSet, paramInt);
		// Each constructor ends in initViews, so the children exist whether the bar is built in
		// code or from XML.
		initViews();
	}

	public ActionBar(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		initViews();
	}

	public ActionBar(Context paramContext) {
		super(paramContext);
		initViews();
	}

	private void initViews() {
		// Inflating with this as root attaches the layout's views straight into the bar, which is
		// what lets the findViewById calls below find them.
		LayoutInflater.from(getContext())
				.inflate(R.layout.action_bar_normal, this);
		this.setBackgroundColor(getResources().getColor(R.color.white));
		this.middleLayout = (LinearRippleView) findViewById(R.id.action_bar_middle);
		this.titleView = (MarqueeTextView) findViewById(R.id.action_bar_title);
		this.middleImage = ((ImageView) findViewById(R.id.action_bar_middle_img));
		this.leftText = ((TextView) findViewById(R.id.action_left_text));
		this.leftRipple = ((RippleView) findViewById(R.id.action_bar_left));
		this.leftImage = ((ImageView) findViewById(R.id.action_left_img));
		this.rightRipple = ((RippleView) findViewById(R.id.action_bar_right));
		this.rightRipple2 = ((RippleView) findViewById(R.id.action_bar_right2));
		this.rightText = ((TextView) findViewById(R.id.action_right_txt));
		this.rightText2 = ((TextView) findViewById(R.id.action_right_txt2));
		this.rightImage = ((ImageView) findViewById(R.id.action_right_img));

		// A disabled LinearRippleView neither starts nor finishes a ripple, so the middle area
		// sends no click until it is enabled.
		this.middleLayout.setEnabled(false);
		this.rightRipple.setEnabled(false);

		// 设置监听器
		this.leftRipple.listener = this;
		// Only these three areas report back to this bar; the second right area gets no listener
		// here.
		this.middleLayout.listener = this;
		this.rightRipple.listener = this;
	}

	@Override
	public final void onViewClicked(View paramView) {
		if (this.actionListener != null) {
			if (paramView.getId() == R.id.action_bar_right) {
				this.actionListener.onActionSelected(1);
				return;
			}
			if (paramView.getId() == R.id.action_bar_middle) {
				this.actionListener.onActionSelected(0);
				return;
			}
			if (paramView.getId() == R.id.action_bar_left) {
				this.actionListener.onActionSelected(-1);
				return;
			}
		}
	}
}
