/*
 * Shows a verification code as a row of single-character boxes backed by one hidden edit text.
 * initView reads the styling attributes, inflates the layout, limits the edit text to the code
 * length and builds one box per character with flexible spacers between them. Every text change
 * flows through afterTextChanged, which redraws the boxes from the edit text's content and tells
 * the callback whether the code is complete. Tapping a box focuses the hidden field and raises the
 * keyboard, so the boxes themselves never take input.
 */
package com.sysarix.kuasheng.biz.login.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.umeng.analytics.autotrack.ClickTracker;

public class SmsVerifyCodeView extends LinearLayout implements
        View.OnFocusChangeListener,
        View.OnClickListener,
        TextWatcher {

    // 验证码文本框默认最大长度
    private static final int DEFAULT_CODE_MAX_LENGTH = 4;
    /**
     * Size in pixels, applied to each box with COMPLEX_UNIT_PX so no further scaling is added.
     */
    private float mTextSize;
    private int mTextColor;
    private boolean mTextStyleBold;
    private EditText mEtCodeInputView = null; // 验证码输入框
    private TextView[] mTvCodeList = null; // 验证码数字TextView
    private int mSmsCodeMaxLength = DEFAULT_CODE_MAX_LENGTH; // 验证码最大长度
    /**
     * When true, the box at the next input position gets the highlighted border and all others the
     * plain one.
     */
    private boolean mShowSelectBorder;
    /**
     * Optional; both notifications are skipped while it is null.
     */
    private InputCallback mInputCallback = null;

    public interface InputCallback {

        /**
         * Receives the whole code each time its length reaches the configured maximum.
         */
        void onInputComplete(String pin);

        /**
         * Called on every change that leaves the code shorter than the maximum, such as a
         * deletion.
         */
        void onInputIncomplete();

    }

    public SmsVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public SmsVerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmsVerifyCodeViewStyle);
            // This length sizes the input filter, the box array and both refresh loops, so it is
            // fixed once read here.
            mSmsCodeMaxLength = typedArray.getInteger(R.styleable.SmsVerifyCodeViewStyle_smsCodeMaxLength, DEFAULT_CODE_MAX_LENGTH);
            mShowSelectBorder = typedArray.getBoolean(R.styleable.SmsVerifyCodeViewStyle_showSelectBorder, false);
            mTextSize = typedArray.getDimension(R.styleable.SmsVerifyCodeViewStyle_smsCodeTextSize, KyDisplayUtil.dp2px(20));
            // The color is read with getColor; the default applies when the attribute is absent.
            mTextColor = typedArray.getColor(R.styleable.SmsVerifyCodeViewStyle_smsCodeTextColor, Color.parseColor("#03050D"));
            mTextStyleBold = typedArray.getBoolean(R.styleable.SmsVerifyCodeViewStyle_smsCodeTextStyleBold, false);
            // Released right after reading, as TypedArray requires.
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View layoutView = inflater.inflate(R.layout.view_sms_verify_code, null);
        this.addView(layoutView);
        mEtCodeInputView = layoutView.findViewById(R.id.v_codeInvisibleInputView);
        // The length filter stops typing or pasting past the box count, e.g. pasting 123456 into a
        // four-box view keeps 1234.
        mEtCodeInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mSmsCodeMaxLength)});
        mEtCodeInputView.setOnFocusChangeListener(this);
        mEtCodeInputView.addTextChangedListener(this);
        Resources res = context.getResources();
        // Each box gets a fixed pixel size from shared dimensions; the weighted spacers share the
        // remaining width.
        int cursorWidth = res.getDimensionPixelSize(com.sysarix.kuasheng.common.ui.R.dimen.dp_45);
        int cursorHeight = res.getDimensionPixelSize(com.sysarix.kuasheng.common.ui.R.dimen.dp_44);
        ViewGroup container = layoutView.findViewById(R.id.tv_code_parent);
        mTvCodeList = new TextView[mSmsCodeMaxLength];
        for (int i = 0; i < mSmsCodeMaxLength; i++) {
            TextView itemText = (TextView) inflater.inflate(R.layout.view_sms_verify_code_single_text, null);
            TextViewCompat.setTextAppearance(itemText, R.style.SmsVerifyEditTextStyle);
            container.addView(itemText, new LinearLayout.LayoutParams(cursorWidth, cursorHeight));
            itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            itemText.setTextColor(mTextColor);
            if (mTextStyleBold) {
                itemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                itemText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // The id equals the box index, which onClick uses to recognise a tap on a box.
            itemText.setId(i);
            itemText.setOnClickListener(this);
            mTvCodeList[i] = itemText;
            // A weight-1 spacer goes only between boxes, so n boxes get n-1 equal gaps.
            if (i != mSmsCodeMaxLength - 1) {
                container.addView(inflater.inflate(R.layout.view_sms_verify_code_single_space, null), new LinearLayout.LayoutParams(0, 0, 1f));
            }
        }
    }

    /**
     * Shows the keyboard first, then returns whether the hidden field actually took focus.
     */
    public boolean requestInputFocus() {
        KeyboardUtils.showSoftInput(mEtCodeInputView);
        return mEtCodeInputView.requestFocus();
    }

    private String getCode() {
        return mEtCodeInputView.getText().toString();
    }

    /**
     * Setting the text also fires afterTextChanged, which redraws the boxes and reports the code
     * as incomplete; the refresh here repeats that redraw.
     */
    public void clearCode() {
        mEtCodeInputView.setText("");
        refreshCodeTextViews(getCode());
    }

    public void setInputCallback(InputCallback callback) {
        this.mInputCallback = callback;
    }

    private void onInputComplete(String pin) {
        if (mInputCallback != null) {
            mInputCallback.onInputComplete(pin);
        }
    }

    private void onInputIncomplete() {
        if (mInputCallback != null) {
            mInputCallback.onInputIncomplete();
        }
    }

    // 刷新验证码TextView
    private void refreshCodeTextViews(String pin) {
        // One string per box, padded with empty strings, e.g. "12" in four boxes gives "1", "2",
        // "", "".
        String[] sPins = new String[mSmsCodeMaxLength];
        int pinLength = pin.length();
        // Caps pinLength at the box count so no character beyond the last box is placed or
        // counted.
        if (pinLength > mSmsCodeMaxLength) {
            pin = pin.substring(0, mSmsCodeMaxLength);
            pinLength = mSmsCodeMaxLength;
        }
        for (int i = 0; i < mSmsCodeMaxLength; i++) {
            if (i < pinLength) {
                sPins[i] = pin.substring(i, i + 1);
            } else {
                sPins[i] = "";
            }
        }
        for (int i = 0; i < mSmsCodeMaxLength; i++) {

            mTvCodeList[i].setText(sPins[i]);
            if (mShowSelectBorder) {
                // Highlights the box where the next character goes: with "12" in four boxes box 2
                // is highlighted; a full code makes pinLength equal the count, so no box is.
                int selectBorder = i == pinLength ? R.drawable.sms_verify_code_view_shape_select_bg : R.drawable.sms_verify_code_view_shape_bg;
                mTvCodeList[i].setBackgroundResource(selectBorder);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Moves the caret to the end when the hidden field gains focus, so new digits append and
        // backspace removes the last one.
        if (hasFocus && v instanceof EditText) {
            EditText editText = (EditText) v;
            editText.setSelection(editText.getText().length());
            KeyboardUtils.showSoftInput(mEtCodeInputView);
        }
    }

    @Override
    public void onClick(View v) {
        // Box ids run from 0 to length-1, so only box taps request focus; every click is still
        // tracked.
        long i = v.getId();
        if (i >= 0 && i < mSmsCodeMaxLength) {
            requestInputFocus();
        }
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String curPin = getCode();
        refreshCodeTextViews(curPin);

        // Fires on each change that reaches full length, so deleting and retyping a digit sends
        // the complete code again.
        if (curPin.length() == mSmsCodeMaxLength) {//输入完成
            onInputComplete(curPin);
        } else {
            onInputIncomplete();
        }
    }
}
