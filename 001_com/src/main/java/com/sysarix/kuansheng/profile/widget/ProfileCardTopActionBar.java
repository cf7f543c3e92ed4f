/*
 * Builds a top bar for a profile card by inflating one layout into this FrameLayout and keeping
 * its child views in fields. Callers then configure those children: a back area on the left, a
 * title, one right-hand slot that shows either an image or a text button, a row of three right
 * icons, a second right text, and a bottom divider line. Most setters return this so calls can be
 * chained, while the add-style methods return the right container so a click listener can be
 * attached to it. All constructors run initViews, which caches every child and applies the PURPLE
 * right-text style before attaching the layout, so every later setter relies on those fields
 * already being filled.
 */
package com.sysarix.kuansheng.profile.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.torrelia.xfyun.speech.util.DensityUtil;
import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public class ProfileCardTopActionBar extends FrameLayout {
    private MaskImageView headImageView;
    private ImageView iv0RightIcon;
    private ImageView iv1RightIcon;
    private ImageView iv2RightIcon;
    private RelativeLayout mBtnBackView;
    private FrameLayout mCenterView;
    private View mKyeActionBarLine;
    private TextView mLeftBackText;
    private LinearLayoutCompat mLeftBackView;
    private ImageView mLeftImage;
    private ImageView mRightImage;
    private TextView mRightText;
    private TextView mRightTextTwo;
    private FrameLayout mRightView;
    private LinearLayout mRightViewTwoIcon;
    private View mRootView;
    private TextView mTextActivityTitle;
    private TextView titleLeftName;

    /**
     * Shows the right slot as a text-only button: it hides the right image and removes the
     * container's background. It returns the container so the caller can attach the click listener
     * to the whole slot.
     */
    public View addRightTextButton(String str) {
        this.mRightView.setVisibility(View.VISIBLE);
        this.mRightView.setBackground(null);
        this.mRightImage.setVisibility(View.GONE);
        this.mRightText.setText(str);
        return this.mRightView;
    }

    /**
     * Same as the String overload, except that the text comes from a string resource and the
     * container's background is left as it was.
     */
    public View addRightTextButton(int i) {
        this.mRightView.setVisibility(View.VISIBLE);
        this.mRightImage.setVisibility(View.GONE);
        this.mRightText.setText(i);
        return this.mRightView;
    }

    /**
     * Clearing first keeps at most one custom child in the centre area across repeated calls. The
     * given view must not already have a parent, or addView throws IllegalStateException.
     */
    public void setCenterView(View view) {
        this.mCenterView.removeAllViews();
        this.mCenterView.addView(view);
    }

    public ProfileCardTopActionBar(Context context) {
        this(context, null);
    }

    public ProfileCardTopActionBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Each shorter constructor delegates here, so the child fields are filled for every way the
     * view is created, from code or from XML.
     */
    public ProfileCardTopActionBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated with no root, so the layout_* attributes of its root element are
        // dropped. addView below then gives it FrameLayout's default MATCH_PARENT params in both
        // directions.
        View inflate = LayoutInflater.from(context).inflate(R.layout.kye_profile_action_bar, null);
        this.mBtnBackView = (RelativeLayout) inflate.findViewById(R.id.mBackView);
        this.mTextActivityTitle = (TextView) inflate.findViewById(R.id.mActivityTitle);
        this.mRootView = inflate.findViewById(R.id.mRootView);
        this.mLeftImage = (ImageView) inflate.findViewById(R.id.left);
        this.mLeftBackView = (LinearLayoutCompat) inflate.findViewById(R.id.leftBackView);
        this.mKyeActionBarLine = inflate.findViewById(R.id.mKyeActionBarLine);
        this.mRightView = (FrameLayout) inflate.findViewById(R.id.mRightView);
        this.mRightImage = (ImageView) inflate.findViewById(R.id.right);
        this.mRightText = (TextView) inflate.findViewById(R.id.right_text);
        this.mRightTextTwo = (TextView) inflate.findViewById(R.id.right_text_two);
        this.mLeftBackText = (TextView) inflate.findViewById(R.id.back_text);
        this.mCenterView = (FrameLayout) inflate.findViewById(R.id.mCenterView);
        this.mRightViewTwoIcon = (LinearLayout) inflate.findViewById(R.id.mRightViewTwoIcon);
        this.iv0RightIcon = (ImageView) inflate.findViewById(R.id.iv0RightIcon);
        this.iv1RightIcon = (ImageView) inflate.findViewById(R.id.iv1RightIcon);
        this.iv2RightIcon = (ImageView) inflate.findViewById(R.id.iv2RightIcon);
        this.headImageView = (MaskImageView) inflate.findViewById(R.id.headImageView);
        this.titleLeftName = (TextView) inflate.findViewById(R.id.titleLeftName);
        // PURPLE is the default style. The listener overloads of setRightText switch it to NORMAL.
        setRightTextStyle(RightTextStyle.PURPLE);
        addView(inflate);
    }

    /**
     * Takes any visibility constant, so passing View.VISIBLE shows the bar; it differs from show
     * only in that the state is chosen by the caller.
     */
    public ProfileCardTopActionBar hide(int i) {
        setVisibility(i);
        return this;
    }

    public ProfileCardTopActionBar show() {
        setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Returns the left image even when it is null, so callers should check the result before using
     * it.
     */
    public ImageView setLeftRes(int i) {
        if (this.mLeftImage != null) {
            this.mLeftImage.setImageResource(i);
        }
        return this.mLeftImage;
    }

    /**
     * Turns the right slot into an image button by hiding the right text and showing the
     * container. The caller sets the click listener on the returned container.
     */
    public View addRightImageButton(int i, int i2) {
        if (this.mRightImage != null) {
            this.mRightImage.setImageResource(i);
        }
        this.mRightText.setVisibility(View.GONE);
        this.mRightView.setVisibility(View.VISIBLE);
        return this.mRightView;
    }

    public View addRightImageButton(int i) {
        if (this.mRightImage != null) {
            this.mRightImage.setImageResource(i);
        }
        this.mRightText.setVisibility(View.GONE);
        this.mRightView.setVisibility(View.VISIBLE);
        return this.mRightView;
    }

    /**
     * Switches from the single right slot to the icon row. The icons inside the row stay hidden
     * until one of the setIv*RightIconRes methods makes them visible.
     */
    public void addRightViewTwoIcon() {
        this.mRightView.setVisibility(View.GONE);
        this.mRightViewTwoIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Shows icon 1, sets its image and sets its own click listener, separate from the right
     * container's listener.
     */
    public void setIv1RightIconRes(int i, View.OnClickListener onClickListener) {
        if (this.iv1RightIcon != null) {
            this.iv1RightIcon.setVisibility(View.VISIBLE);
            this.iv1RightIcon.setImageResource(i);
            this.iv1RightIcon.setOnClickListener(onClickListener);
        }
    }

    public ImageView getIv0RightIcon() {
        return this.iv0RightIcon;
    }

    public ImageView getIv1RightIcon() {
        return this.iv1RightIcon;
    }

    public ImageView getIv2RightIcon() {
        return this.iv2RightIcon;
    }

    /**
     * Shows icon 0 and sets only its image. Its listener is set through the overload below, so a
     * fully working icon needs both calls.
     */
    public void setIv0RightIconRes(int i) {
        if (this.iv0RightIcon != null) {
            this.iv0RightIcon.setVisibility(View.VISIBLE);
            this.iv0RightIcon.setImageResource(i);
        }
    }

    public void setIv0RightIconRes(View.OnClickListener onClickListener) {
        if (this.iv0RightIcon != null) {
            this.iv0RightIcon.setVisibility(View.VISIBLE);
            this.iv0RightIcon.setOnClickListener(onClickListener);
        }
    }

    public void setIv2RightIconRes(int i) {
        if (this.iv2RightIcon != null) {
            this.iv2RightIcon.setVisibility(View.VISIBLE);
            this.iv2RightIcon.setImageResource(i);
        }
    }

    /**
     * Behaves like addRightImageButton but also sets the click listener on the whole container and
     * returns this for chaining.
     */
    public ProfileCardTopActionBar setRightRes(int i, View.OnClickListener onClickListener) {
        if (this.mRightImage != null) {
            this.mRightImage.setImageResource(i);
        }
        this.mRightText.setVisibility(View.GONE);
        this.mRightView.setVisibility(View.VISIBLE);
        this.mRightView.setOnClickListener(onClickListener);
        return this;
    }

    public ImageView getIvRight() {
        return this.mRightImage;
    }

    /**
     * With the back area gone, the title gets a 16dp left margin so it does not touch the edge;
     * setLeftShow resets that margin to zero. The cast requires the title's parent to be a
     * FrameLayout, otherwise a ClassCastException is thrown.
     */
    public ProfileCardTopActionBar setLeftHide() {
        if (this.mBtnBackView != null) {
            this.mBtnBackView.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams) this.mTextActivityTitle.getLayoutParams()).setMargins(DensityUtil.dip2px(this.mTextActivityTitle.getContext(), 16.0f), 0, 0, 0);
        }
        return this;
    }

    public ProfileCardTopActionBar setLeftShow() {
        if (this.mBtnBackView != null) {
            this.mBtnBackView.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) this.mTextActivityTitle.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        return this;
    }

    /**
     * Reports true only when the back area exists and is VISIBLE; INVISIBLE and GONE both count as
     * hidden.
     */
    public boolean isLeftShow() {
        return this.mBtnBackView != null && this.mBtnBackView.getVisibility() == View.VISIBLE;
    }

    /**
     * Centres the title. It clears the title's margins and removes the parent's LEFT_OF and
     * RIGHT_OF rules, which lets the parent span the bar instead of sitting between the side
     * views. This requires the title to sit in a FrameLayout whose own parent is a RelativeLayout.
     */
    public ProfileCardTopActionBar setTitleCenter() {
        if (this.mTextActivityTitle != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mTextActivityTitle.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            // The same gravity is applied to the text itself further down.
            layoutParams.gravity = Gravity.CENTER;
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ((FrameLayout) this.mTextActivityTitle.getParent()).getLayoutParams();
            // Passing anchor 0 to addRule removes that relative-position rule.
            layoutParams2.addRule(RelativeLayout.LEFT_OF, 0);
            layoutParams2.addRule(RelativeLayout.RIGHT_OF, 0);
            ((FrameLayout) this.mTextActivityTitle.getParent()).setLayoutParams(layoutParams2);
            this.mTextActivityTitle.setLayoutParams(layoutParams);
            this.mTextActivityTitle.setGravity(Gravity.CENTER);
        }
        return this;
    }

    /**
     * The same listener goes on both the arrow and the view around it, so a tap on either one
     * triggers back. Only mLeftImage is checked for null.
     */
    public ProfileCardTopActionBar onBackClickListener(View.OnClickListener onClickListener) {
        if (this.mLeftImage != null) {
            this.mLeftImage.setOnClickListener(onClickListener);
            this.mLeftBackView.setOnClickListener(onClickListener);
        }
        return this;
    }

    public ProfileCardTopActionBar setTitle(String str) {
        if (this.mTextActivityTitle != null) {
            this.mTextActivityTitle.setText(str);
        }
        return this;
    }

    /**
     * Expects a resolved ARGB colour int. setmTextActivityTitleColor instead takes a colour
     * resource id.
     */
    public ProfileCardTopActionBar setTitle(String str, int color) {
        if (this.mTextActivityTitle != null) {
            this.mTextActivityTitle.setTextColor(color);
            this.mTextActivityTitle.setText(str);
        }
        return this;
    }

    public TextView getTitleView() {
        return this.mTextActivityTitle;
    }

    public ProfileCardTopActionBar setTitle(int i) {
        if (this.mTextActivityTitle != null) {
            this.mTextActivityTitle.setText(i);
        }
        return this;
    }

    public ProfileCardTopActionBar setRightText(String str) {
        if (this.mRightText != null) {
            this.mRightText.setText(str);
        }
        return this;
    }

    public ProfileCardTopActionBar setRightText(int i) {
        if (this.mRightText != null) {
            this.mRightText.setText(i);
        }
        return this;
    }

    /**
     * Besides setting the text, this shows the slot, sets the listener on the container and
     * switches to the NORMAL style, which replaces the default purple pill. It returns this, while
     * the int overload returns the container.
     */
    public ProfileCardTopActionBar setRightText(String str, View.OnClickListener onClickListener) {
        setRightText(str);
        this.mRightView.setVisibility(View.VISIBLE);
        this.mRightView.setOnClickListener(onClickListener);
        setRightTextStyle(RightTextStyle.NORMAL);
        return this;
    }

    public ProfileCardTopActionBar setRightViewVisible(int i) {
        this.mRightView.setVisibility(i);
        return this;
    }

    /**
     * Styles the second text like a pill: 16sp near-white text with 12dp horizontal and 5dp
     * vertical padding, the same padding the PURPLE style uses. The dp values are converted with
     * the main right text's context.
     */
    public ProfileCardTopActionBar setRightTextTwo(String str, View.OnClickListener onClickListener) {
        this.mRightTextTwo.setVisibility(View.VISIBLE);
        if (this.mRightTextTwo != null) {
            this.mRightTextTwo.setText(str);
            this.mRightTextTwo.setOnClickListener(onClickListener);
        }
        int dip2px = DensityUtil.dip2px(this.mRightText.getContext(), 5.0f);
        int dip2px2 = DensityUtil.dip2px(this.mRightText.getContext(), 12.0f);
        this.mRightTextTwo.setTextSize(16.0f);
        this.mRightTextTwo.setTextColor(Color.parseColor("#FDFDFD"));
        this.mRightTextTwo.setPadding(dip2px2, dip2px, dip2px2, dip2px);
        return this;
    }

    /**
     * Applies the base styling from the two-argument overload first, then adds the given drawable
     * resource as the background.
     */
    public ProfileCardTopActionBar setRightTextTwo(String str, View.OnClickListener onClickListener, int i) {
        setRightTextTwo(str, onClickListener);
        this.mRightTextTwo.setBackground(getResources().getDrawable(i));
        return this;
    }

    public TextView getRightTextView() {
        return this.mRightText;
    }

    public TextView getRightTextTwo() {
        return this.mRightTextTwo;
    }

    /**
     * Same effect as the String listener overload, but the text is a string resource and the right
     * container is returned instead of this.
     */
    public View setRightText(int i, View.OnClickListener onClickListener) {
        setRightText(i);
        this.mRightView.setVisibility(View.VISIBLE);
        this.mRightView.setOnClickListener(onClickListener);
        setRightTextStyle(RightTextStyle.NORMAL);
        return this.mRightView;
    }

    /**
     * Replaces the back arrow with a text label in the common black colour at 17sp. It returns
     * this, typed as View.
     */
    public View setLeftBackText(CharSequence charSequence) {
        this.mLeftBackText.setText(charSequence);
        this.mLeftBackText.setTextColor(ContextCompat.getColor(getContext(), com.sysarix.kuasheng.common.ui.R.color.txt_black_color));
        // The back arrow is hidden so the text takes its place.
        this.mLeftBackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        this.mLeftBackText.setVisibility(View.VISIBLE);
        this.mLeftImage.setVisibility(View.GONE);
        return this;
    }

    public void hideLine() {
        this.mKyeActionBarLine.setVisibility(View.GONE);
    }

    /**
     * Makes the root background transparent and hides the divider, so the content behind the bar
     * shows through without a line.
     */
    public void setTransparent() {
        this.mRootView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.mKyeActionBarLine.setVisibility(View.GONE);
    }

    /**
     * Takes a colour resource id, not a colour int, and always hides the divider.
     */
    public void setTopBarBackgroundColor(int i) {
        this.mRootView.setBackgroundColor(getResources().getColor(i));
        this.mKyeActionBarLine.setVisibility(View.GONE);
    }

    /**
     * When z is false the divider is hidden. When z is true the line keeps whatever visibility it
     * already had; it is not forced back to visible.
     */
    public void setTopBarBackgroundColor(int i, boolean z) {
        this.mRootView.setBackgroundColor(getResources().getColor(i));
        if (!z) {
            this.mKyeActionBarLine.setVisibility(View.GONE);
        }
    }

    /**
     * Restyles only mRightText, and only when the back view and the right text both exist. NORMAL
     * and WHITE share a 16dp left padding, 10dp top and bottom padding, no right padding and no
     * background, and differ only in text colour. PURPLE uses 12dp padding on both sides and 5dp
     * vertically over the bg_action_bar_btn drawable. A null style matches no branch and changes
     * nothing. setTextSize(float) works in sp units.
     */
    public void setRightTextStyle(RightTextStyle rightTextStyle) {
        if (this.mBtnBackView != null) {
            int i;
            if (this.mRightText != null) {
                this.mRightText.getPaint();
                int dip2px;
                int dip2px2;
                if (rightTextStyle == RightTextStyle.NORMAL) {
                    dip2px = DensityUtil.dip2px(this.mRightText.getContext(), 10.0f);
                    dip2px2 = DensityUtil.dip2px(this.mRightText.getContext(), 16.0f);
                    this.mRightText.setTextSize(15.0f);
                    this.mRightText.setTextColor(Color.parseColor("#181818"));
                    this.mRightText.setPadding(dip2px2, dip2px, 0, dip2px);
                    this.mRightText.setBackground(null);
                } else if (rightTextStyle == RightTextStyle.PURPLE) {
                    dip2px = DensityUtil.dip2px(this.mRightText.getContext(), 5.0f);
                    dip2px2 = DensityUtil.dip2px(this.mRightText.getContext(), 12.0f);
                    this.mRightText.setTextSize(15.0f);
                    this.mRightText.setTextColor(Color.parseColor("#FDFDFD"));
                    this.mRightText.setPadding(dip2px2, dip2px, dip2px2, dip2px);
                    this.mRightText.setBackground(getResources().getDrawable(R.drawable.bg_action_bar_btn));
                } else if (rightTextStyle == RightTextStyle.WHITE) {
                    dip2px = DensityUtil.dip2px(this.mRightText.getContext(), 10.0f);
                    i = DensityUtil.dip2px(this.mRightText.getContext(), 16.0f);
                    this.mRightText.setTextSize(15.0f);
                    this.mRightText.setTextColor(Color.WHITE);
                    this.mRightText.setPadding(i, dip2px, 0, dip2px);
                    this.mRightText.setBackground(null);
                }
            }
        }
    }

    public View getRightView() {
        return this.mRightView;
    }

    /**
     * Replaces everything inside the right container with the given view and shows the container.
     * The given view must not already have a parent.
     */
    public View addRightView(View view) {
        this.mRightView.setVisibility(View.VISIBLE);
        this.mRightView.removeAllViews();
        this.mRightView.addView(view);
        return this.mRightView;
    }

    /**
     * Resolves a colour resource id before applying it, unlike setTitle(String, int), which takes
     * the colour int directly.
     */
    public void setmTextActivityTitleColor(int i) {
        this.mTextActivityTitle.setTextColor(getResources().getColor(i));
    }

    public MaskImageView getHeadImageView() {
        return this.headImageView;
    }

    public TextView getTitleLeftName() {
        return this.titleLeftName;
    }

    public TextView getmLeftBackText() {
        return this.mLeftBackText;
    }

    public enum RightTextStyle {
        NORMAL,
        PURPLE,
        WHITE
    }
}
