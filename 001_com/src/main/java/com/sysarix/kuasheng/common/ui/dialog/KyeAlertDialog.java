/*
 * A configurable alert dialog that gathers title, message, button texts, colors, listeners and
 * window size through chained setters into fields, then applies them in one pass when onCreate
 * builds the content view. Only onCreate copies the fields onto the views, so callers set
 * everything before the dialog is first shown. The layout may hold a left and right button inside
 * a two-button container plus a center button. Single-button mode hides that container and shows
 * the center button. The built-in click handlers also report each click to the analytics click
 * tracker.
 */
package com.sysarix.kuasheng.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.R;
import com.umeng.analytics.autotrack.ClickTracker;

/**
 * Most int options treat 0 as not set and keep the layout's own value, so a color or gravity of 0
 * cannot be applied through the setters.
 */
public class KyeAlertDialog extends Dialog {
    private int resourceId;
    private Context context;
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;
    private CharSequence leftText;
    private int mBtnLeftTextColor;
    private CharSequence rightText;
    private int mBtnRightTextColor;
    private CharSequence centerBtnText;
    private int mBtnCenterTextColor;
    /**
     * Uses -1 as not set instead of 0, because 0 is the normal typeface style and must still be
     * applicable.
     */
    private int mBtnCenterTextStyle = -1;
    private CharSequence title;
    private int mTitleGravity;
    private CharSequence message;
    private int mMessageTextColor;
    private int mMessageTextSize;
    private int mMessageGravity;
    private boolean mTextBold;
    private int mMessageTextLines;

    private TextView mBtnLeft;
    private TextView mBtnRight;
    private TextView mBtnCenter;
    private View mLayoutDouble;
    private TextView textMessageView;
    private TextView textTitle;
    private boolean isSingleBnt = false;
    /**
     * A width or height of 0 keeps the window's own size; the one-argument constructor stores a
     * screen-based width.
     */
    private int dialogWidth = 0;
    private int dialogHeight = 0;

    public KyeAlertDialog(Context context) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        resourceId = R.layout.dialog_norml;
        // Leaves a 40dp margin on each side; for example, if the screen is 1080px wide and
        // dp2px(40) gives 120px, the width becomes 1080 - 240 = 840px.
        int dialogWidth = KyDisplayUtil.getScreenWidth() - KyDisplayUtil.dp2px(40.0F) * 2;
        setDialogWidth(dialogWidth);
    }

    /**
     * Runs the default constructor first, so the width default still applies, then swaps in the
     * caller's layout. That layout may omit any default view, which is why onCreate null-checks
     * each one.
     */
    public KyeAlertDialog(Context context, int aId) {
        this(context);
        resourceId = aId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resourceId);
        // The stored width and height are read only here, right after setContentView, so a later
        // setDialogWidth call does not resize a dialog that was already created.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (this.dialogWidth != 0) {
            layoutParams.width = dialogWidth;
        }
        if (this.dialogHeight != 0) {
            layoutParams.height = dialogHeight;
        }
        getWindow().setAttributes(layoutParams);

        // 默认布局控键
        mBtnLeft = (TextView) findViewById(R.id.def_dialog_negative_btn);
        mBtnRight = (TextView) findViewById(R.id.def_dialog_positive_btn);
        mBtnCenter = (TextView) findViewById(R.id.def_dialog_center_btn);
        mLayoutDouble = findViewById(R.id.layout_double);

        // 消息文字
        textMessageView = (TextView) findViewById(R.id.tv_message);
        textTitle = findViewById(R.id.tv_title);
        // 默认自定义的控键
        if (textTitle != null) {
            // The title is made visible only when it has text; with no title the layout's own
            // visibility stays.
            if (!TextUtils.isEmpty(title)) {
                textTitle.setText(title);
                textTitle.setVisibility(View.VISIBLE);
            }
            if (mTitleGravity != 0) {
                textTitle.setGravity(mTitleGravity);
            }
        }
        if (textMessageView != null) {
            // 消息文字，如果为空，则隐藏
            if (TextUtils.isEmpty(message)) {
                textMessageView.setVisibility(View.GONE);
            } else {
                // Without a title the message gets 16sp and a fixed dark color first; the size and
                // color checks below run afterwards, so caller values still win.
                if (TextUtils.isEmpty(title)) {
                    textMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textMessageView.setTextColor(Color.parseColor("#03050D"));
                }
                textMessageView.setText(message);
                textMessageView.setVisibility(View.VISIBLE);
                if (mMessageTextColor != 0) {
                    textMessageView.setTextColor(mMessageTextColor);
                }
                if (mMessageTextSize > 0) {
                    textMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMessageTextSize);
                }

                // Caps the message at the given number of lines and ends cut text with an
                // ellipsis; 0 or less keeps the layout's limit.
                if (mMessageTextLines > 0) {
                    textMessageView.setMaxLines(mMessageTextLines);
                    textMessageView.setEllipsize(TextUtils.TruncateAt.END);
                }

                if (mMessageGravity != 0) {
                    textMessageView.setGravity(mMessageGravity);
                }
                if (mTextBold) {
                    textMessageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }

        if (mBtnLeft != null) {
            if (!TextUtils.isEmpty(leftText)) {
                mBtnLeft.setText(leftText);
            }
            if (mBtnLeftTextColor != 0) {
                mBtnLeft.setTextColor(mBtnLeftTextColor);
            }
            // A custom cancel listener fully replaces the default, so it neither dismisses the
            // dialog nor reports to the click tracker unless it does so itself.
            if (cancelListener != null) {
                mBtnLeft.setOnClickListener(cancelListener);
            } else {
                mBtnLeft.setOnClickListener(v -> {
                    KyeAlertDialog.this.dismiss();
                    ClickTracker.trackViewOnClick(v);
                });
            }
        }

        if (mBtnRight != null) {
            if (!TextUtils.isEmpty(rightText)) {
                mBtnRight.setText(rightText);
            }
            if (mBtnRightTextColor != 0) {
                mBtnRight.setTextColor(mBtnRightTextColor);
            }

            // The right button never dismisses by itself; okListener has to close the dialog if
            // needed, and with no okListener a click is only tracked.
            mBtnRight.setOnClickListener(v -> {
                if (okListener != null) {
                    okListener.onClick(v);
                }
                ClickTracker.trackViewOnClick(v);
            });

        }

        if (mBtnCenter != null) {
            if (mBtnCenterTextColor != 0) {
                mBtnCenter.setTextColor(mBtnCenterTextColor);
            }
            // Values follow the Typeface style constants, such as NORMAL 0 or BOLD 1; anything
            // from 0 up is applied.
            if (mBtnCenterTextStyle > -1) {
                mBtnCenter.setTypeface(Typeface.defaultFromStyle(mBtnCenterTextStyle));
            }
            if (!TextUtils.isEmpty(centerBtnText)) {
                mBtnCenter.setText(centerBtnText);
            }
            // By default the center button closes the dialog; single-button mode below may replace
            // this listener.
            mBtnCenter.setOnClickListener(v -> {
                dismiss();
                ClickTracker.trackViewOnClick(v);
            });
        }

        // Runs after all the button setup so it can override the center button's listener.
        if (isSingleBnt) {
            //只显示一个按钮时，隐藏双按钮布局并显示中间按钮
            if (mLayoutDouble != null) {
                mLayoutDouble.setVisibility(View.GONE);
            }

            if (mBtnCenter != null) {
                mBtnCenter.setVisibility(View.VISIBLE);
                if (okListener != null) {
                    // With an okListener the center button calls it instead of dismissing, so that
                    // listener must close the dialog itself; without one the dismissing listener
                    // set above stays.
                    mBtnCenter.setOnClickListener(v -> {
                        okListener.onClick(v);
                        ClickTracker.trackViewOnClick(v);
                    });
                }
            }
        }
    }

    /**
     * Only stored here; the value reaches the window in onCreate, and 0 keeps the layout's width.
     */
    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
    }

    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    public boolean isSingleBnt() {
        return isSingleBnt;
    }



    /**
     * Read in onCreate to choose between the two-button container and the center button; returns
     * this for chaining.
     */
    public KyeAlertDialog setSingleBnt(boolean singleBnt) {
        isSingleBnt = singleBnt;
        return this;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    /**
     * Takes effect only if set before onCreate, where it replaces the left button's default
     * dismiss handler.
     */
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
     * Returns the stored message, not the current text of the message view.
     */
    public CharSequence getText() {
        return message;
    }

    public KyeAlertDialog setText(CharSequence message) {
        this.message = message;
        return this;
    }

    public KyeAlertDialog setLeftBtnText(CharSequence leftText) {
        this.leftText = leftText;
        return this;
    }

    public KyeAlertDialog setLeftBtnTextColor(int btnLeftTextColor) {
        this.mBtnLeftTextColor = btnLeftTextColor;
        return this;
    }

    public KyeAlertDialog setRightBtnText(CharSequence rightText) {
        this.rightText = rightText;
        return this;
    }

    public KyeAlertDialog setRightBtnTextColor(int btnRightTextColor) {
        this.mBtnRightTextColor = btnRightTextColor;
        return this;
    }

    public KyeAlertDialog setCenterBtnTextColor(int centerBtnTextColor) {
        this.mBtnCenterTextColor = centerBtnTextColor;
        return this;
    }

    public KyeAlertDialog setCenterTextStyle(int aStyle) {
        this.mBtnCenterTextStyle = aStyle;
        return this;
    }

    public KyeAlertDialog setCenterBtnText(CharSequence btnText) {
        this.centerBtnText = btnText;
        return this;
    }

    public KyeAlertDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Size in sp; 0 or less keeps the layout size, or the 16sp used when there is no title.
     */
    public KyeAlertDialog setMessageTextSize(int messageTextSize) {
        this.mMessageTextSize = messageTextSize;
        return this;
    }

    public KyeAlertDialog setMessageTextColor(int messageTextColor) {
        this.mMessageTextColor = messageTextColor;
        return this;
    }


    public KyeAlertDialog setTitleGravity(int titleGravity) {
        this.mTitleGravity = titleGravity;
        return this;
    }


    public KyeAlertDialog setTextBold(boolean textBold) {
        this.mTextBold = textBold;
        return this;
    }

    public KyeAlertDialog setMessageGravity(int messageGravity) {
        this.mMessageGravity = messageGravity;
        return this;
    }

    public KyeAlertDialog setTextMessageViewMaxLines(int maxLines) {
        this.mMessageTextLines = maxLines;
        return this;
    }

    /**
     * Null until onCreate has run, and stays null when the layout has no tv_message view.
     */
    public TextView getTextMessageView() {
        return textMessageView;
    }

}
