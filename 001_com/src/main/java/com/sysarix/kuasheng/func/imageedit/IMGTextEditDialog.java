/*
 * Shows a full-screen dialog for entering text for an image. A caller may preset text with setText
 * before showing; onStart loads that preset or default values. Each color pick, mode toggle, and
 * change between empty and non-empty text recomputes the text and background colors through
 * setTextColor. Done passes a new IMGText to the Callback only when the text is non-empty, then
 * closes the dialog.
 */
package com.sysarix.kuasheng.func.imageedit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 图片文字，编辑文字dialog框
 */


public class IMGTextEditDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
        , TextWatcher {

    private static final String TAG = IMGTextEditDialog.class.getSimpleName();
    /**
     * Pixels applied to every side of the EditText through setPadding.
     */
    private static final int PADDING = 20;
    private Callback mCallback;

    private IMGColorGroup mColorGroup;
    /**
     * textColor and bgColor hold the colors last derived by setTextColor; onDone reads them.
     */
    private int textColor;
    private int bgColor;
    /**
     * One-shot preset: onStart clears it after use, so a later show falls back to the defaults
     * unless setText is called again.
     */
    private IMGText mDefaultText;

    private ViewGroup mLayoutEdit;
    private ViewGroup mLayoutEditFocus;
    private EditText mEditText;
    private ImageView mModeTextButton;
    /**
     * Main-looper handler that delays revealing the root view in show.
     */
    private Handler mHandler;

    public IMGTextEditDialog(Context context, Callback callback) {
        super(context, R.style.ImageTextDialog);
        Window window = getWindow();
        if (window != null) {
            // The window keeps the keyboard hidden; showKeyBoard opens it explicitly after focus
            // is requested.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        setContentView(R.layout.image_text_dialog);

        if (window != null) {
            // Set after setContentView so that the dialog window fills the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        mCallback = callback;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Looks up the views and registers this dialog as the listener for clicks, color checks and
     * text edits.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mColorGroup = findViewById(R.id.cg_colors);
        mColorGroup.setOnCheckedChangeListener(this);


        mLayoutEdit = findViewById(R.id.layout_edit);
        mLayoutEdit.setOnClickListener(this);
        mLayoutEditFocus = findViewById(R.id.layout_edit_focus);
        mLayoutEditFocus.setOnClickListener(this);
        mEditText = findViewById(R.id.et_text);
        mEditText.setPadding(PADDING, PADDING, PADDING, PADDING);
        mEditText.addTextChangedListener(this);
        mModeTextButton = findViewById(R.id.dialog_btn_text);
        mModeTextButton.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
    }

    /**
     * Passing true requests focus, then shows the keyboard 300 ms later from a Runnable posted on
     * the EditText. Passing false hides it through the EditText's window token. Before onCreate,
     * while mEditText is null, the method does nothing.
     */
    private void showKeyBoard(boolean showed) {
        final InputMethodManager imallback = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (mEditText != null) {

            if (showed) {
                mEditText.requestFocus();
                mEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imallback.showSoftInput(mEditText, 0);
                    }
                }, 300L);
            } else {
                imallback.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //default values

        if (mDefaultText != null) {
            mEditText.setText(mDefaultText.getText());
            // Puts the cursor at the end of the preset text.
            mEditText.setSelection(mDefaultText.length());
            textColor = mDefaultText.getColor();
            bgColor = mDefaultText.getBgColor();
            // The color group marks the background color in background mode and the text color
            // otherwise.
            mColorGroup.setCheckColor(mDefaultText.isBgMode() ? bgColor : textColor);
            mModeTextButton.setSelected(mDefaultText.isBgMode());
            mDefaultText = null;
        } else {
            mEditText.setText("");
            textColor = Color.parseColor("#F83536");
            bgColor = Color.TRANSPARENT;
            mColorGroup.setCheckColor(Color.parseColor("#F83536"));
            mModeTextButton.setSelected(false);
        }

        // Recomputes both colors from the checked color and the mode button, so the derived values
        // replace the stored preset colors.
        setTextColor();
    }


    @Override
    public void show() {
        // super.show runs onCreate and onStart the first time, so the views exist before the
        // colors are applied.
        super.show();
        setTextColor();
        showKeyBoard(true);
        if (mHandler == null) {
            findViewById(R.id.rl_root).setVisibility(View.VISIBLE);
        } else {
            // The root stays invisible for 600 ms and then appears, so the keyboard has time to
            // open first.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.rl_root).setVisibility(View.VISIBLE);
                }
            }, 600);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the root again so that the next show starts hidden until the delayed reveal.
        findViewById(R.id.rl_root).setVisibility(View.INVISIBLE);
        showKeyBoard(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_done) {
            onDone();

        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.dialog_btn_text) {
            // The mode button's selected state is the background-mode flag that setTextColor and
            // onDone read.
            v.setSelected(!v.isSelected());
            setTextColor();
        } else if (id == R.id.layout_edit) {

        } else if (id == R.id.layout_edit_focus) {
            showKeyBoard(true);
        }
        ClickTracker.trackViewOnClick(v);
    }

    private void onDone() {
        String text = mEditText.getText().toString();
        // Empty text sends no callback, but the dialog still closes.
        if (!TextUtils.isEmpty(text) && mCallback != null) {
            mCallback.onText(new IMGText(text, textColor, bgColor, mModeTextButton.isSelected()));
        }
        dismiss();
    }

    /**
     * Must be called before show for onStart to use the preset.
     */
    public void setText(IMGText text) {
        mDefaultText = text;
    }

    public interface Callback {
        void onText(IMGText text);
    }

    /**
     * In background mode with Color.WHITE checked, the text becomes #FF000000 and the background
     * white. With any other checked color c, the text becomes #FFFFFFFF and the background c. In
     * text mode, the text takes c (or #FFFFFFFF when c is white) and the background is
     * transparent.
     */
    public void setTextColor() {
        Log.i(TAG, "setTextColor: mColorGroup.getCheckColor() = " + mColorGroup.getCheckColor() + ", Color.parseColor(\"#FFFFFFFF\") = " + Color.parseColor("#FFFFFFFF") + ", mModeTextButton.isSelected() = " + mModeTextButton.isSelected());
        if (mModeTextButton.isSelected()) {//有背景色
            if (mColorGroup.getCheckColor() == (Color.parseColor("#FFFFFFFF")) || mColorGroup.getCheckColor() == Color.WHITE) {
                textColor = (Color.parseColor("#FF000000"));
            } else {
                textColor = Color.parseColor("#FFFFFFFF");
            }
            bgColor = mColorGroup.getCheckColor();
        } else {
            if (mColorGroup.getCheckColor() == (Color.parseColor("#FFFFFFFF")) || mColorGroup.getCheckColor() == Color.WHITE) {
                textColor = (Color.parseColor("#FFFFFFFF"));
            } else {
                textColor = mColorGroup.getCheckColor();
            }
            bgColor = Color.TRANSPARENT;
        }

        setTextColor(textColor, bgColor);
    }


    /**
     * Fills the EditText's background shape, which the cast requires to be a GradientDrawable.
     * With empty text the fill stays transparent, so no colored box shows. The text color is
     * always applied.
     */
    private void setTextColor(int textColor, int bgColor) {
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
            GradientDrawable shape = (GradientDrawable) mEditText.getBackground();
            if (shape != null) {
                if (mEditText.length() <= 0) {
                    shape.setColor(Color.TRANSPARENT);
                } else {
                    shape.setColor(bgColor);
                }
            }
        } else {
            GradientDrawable shape = (GradientDrawable) mEditText.getBackground();
            if (shape != null) {
                shape.setColor(Color.TRANSPARENT);
            }
        }
        mEditText.setTextColor(textColor);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputes only on a pure insert or a pure delete. For example, typing the first
        // character (before 0, count 1) fills the background. A replacement, where both before and
        // count are above 0, does not recompute.
        if (before == 0 && count > 0) {
            setTextColor();
        } else if (count == 0 && before > 0) {
            setTextColor();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Recomputes the colors with the newly checked color, then tracks the selection.
        setTextColor();
        ClickTracker.trackRadioGroup(group, checkedId);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
