package com.sysarix.kuasheng.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sysarix.kuasheng.common.ui.R;

/**
 * Alert with a title, a message and one centre button or a positive and a negative button.
 * Texts and buttons may be set before or after the dialog is shown.
 */
public class EasyAlertDialog extends Dialog {

    private final int layoutResId;

    private TextView titleView;
    private TextView messageView;
    private TextView positiveBtn;
    private TextView negativeBtn;
    private TextView centerBtn;
    private View divideView;

    private CharSequence title;
    private CharSequence message;
    private boolean titleVisible = true;
    private boolean messageVisible = true;

    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence centerText;
    private int positiveColor;
    private int negativeColor;
    private float positiveSize;
    private float negativeSize;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private View.OnClickListener centerListener;
    private boolean positiveAdded;
    private boolean negativeAdded;
    private boolean centerAdded;

    public EasyAlertDialog(Context context) {
        this(context, R.layout.easy_alert_dialog_default_layout, R.style.dialog_default_style);
    }

    public EasyAlertDialog(Context context, int layoutResId, int style) {
        super(context, style);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        titleView = findViewById(R.id.easy_dialog_title_text_view);
        messageView = findViewById(R.id.easy_dialog_message_text_view);
        positiveBtn = findViewById(R.id.easy_dialog_positive_btn);
        negativeBtn = findViewById(R.id.easy_dialog_negative_btn);
        centerBtn = findViewById(R.id.easy_dialog_center_btn);
        divideView = findViewById(R.id.easy_dialog_btn_divide_view);
        refresh();
    }

    private void refresh() {
        if (messageView == null) {
            return;
        }
        View titleRoot = findViewById(R.id.easy_dialog_title_view);
        if (titleView != null) {
            titleView.setText(title);
            int v = titleVisible && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE;
            titleView.setVisibility(v);
            if (titleRoot != null) {
                titleRoot.setVisibility(v);
            }
        }
        messageView.setText(message);
        messageView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
        bindButton(positiveBtn, positiveAdded, positiveText, positiveColor, positiveSize, positiveListener);
        bindButton(negativeBtn, negativeAdded, negativeText, negativeColor, negativeSize, negativeListener);
        bindButton(centerBtn, centerAdded, centerText, 0, 0f, centerListener);
        if (divideView != null) {
            divideView.setVisibility(positiveAdded && negativeAdded ? View.VISIBLE : View.GONE);
        }
    }

    private void bindButton(TextView btn, boolean added, CharSequence text, int color, float size,
                            View.OnClickListener listener) {
        if (btn == null) {
            return;
        }
        btn.setVisibility(added ? View.VISIBLE : View.GONE);
        btn.setText(text);
        if (color != 0) {
            btn.setTextColor(color);
        }
        if (size > 0) {
            btn.setTextSize(size);
        }
        btn.setOnClickListener(listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        refresh();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        refresh();
    }

    public boolean getTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        refresh();
    }

    public boolean getMessageVisible() {
        return messageVisible;
    }

    public void setMessageVisible(boolean visible) {
        this.messageVisible = visible;
        refresh();
    }

    public void addPositiveButton(CharSequence text, View.OnClickListener listener) {
        addPositiveButton(text, 0, 0f, listener);
    }

    public void addPositiveButton(CharSequence text, int color, float size, View.OnClickListener listener) {
        positiveAdded = true;
        positiveText = TextUtils.isEmpty(text) ? getContext().getString(R.string.dialog_ok) : text;
        positiveColor = color;
        positiveSize = size;
        positiveListener = listener;
        refresh();
    }

    public void addNegativeButton(CharSequence text, View.OnClickListener listener) {
        addNegativeButton(text, 0, 0f, listener);
    }

    public void addNegativeButton(CharSequence text, int color, float size, View.OnClickListener listener) {
        negativeAdded = true;
        negativeText = TextUtils.isEmpty(text) ? getContext().getString(R.string.dialog_cancel) : text;
        negativeColor = color;
        negativeSize = size;
        negativeListener = listener;
        refresh();
    }

    /** The positive button; it exists once the dialog has been shown. */
    public TextView getPositiveBtn() {
        return positiveBtn;
    }

    public void addCenterButton(CharSequence text, View.OnClickListener listener) {
        centerAdded = true;
        centerText = text;
        centerListener = listener;
        refresh();
    }
}
