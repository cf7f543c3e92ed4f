package im.yixin.b.qiye.module.login.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The older login screens' input: a text field with its error line under it (shown while there is an error text),
 * its hint (the layout's android:hint, or the one given with a text), a length limit, plain, number or password input,
 * and whether it may be edited.
 */
public class MyInput extends LinearLayout {
    private final EditText editText;
    private final TextView errorView;
    private CharSequence hint;
    /** Told when the field gains or loses focus. */
    public View.OnFocusChangeListener onFocusChangeListener;

    public MyInput(Context context) {
        this(context, null);
    }

    public MyInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        errorView = new TextView(context);
        errorView.setTextColor(Color.parseColor("#ff5151"));
        errorView.setVisibility(GONE);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(view, hasFocus);
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            int hintRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
            hint = hintRes != 0 ? context.getText(hintRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
            initHint();
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    /** The error under the field; an empty one hides the line. */
    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public void setMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** InputType's class: 1 text, 2 number. */
    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setPasswordMode() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /** Shows the field's hint again. */
    public void initHint() {
        editText.setHint(hint);
    }

    public void setText(String text, String hint) {
        if (!TextUtils.isEmpty(hint)) {
            this.hint = hint;
            initHint();
        }
        editText.setText(text);
        if (text != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public void setEditable(boolean editable) {
        editText.setEnabled(editable);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
    }

    /** Focuses the field and opens the keyboard, or closes it. */
    public void showSoftInput(boolean show) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }
}
