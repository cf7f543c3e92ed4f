/*
 * An AppCompatEditText with an optional search icon on the left and a clear icon on the right.
 * Only the two-argument constructor reads attributes; the other constructors leave both flags
 * null, so initView adds neither icon. When clearing is on, a TextWatcher shows the clear icon
 * only while there is text. A touch listener empties the field when a finger lifts over the icon's
 * area.
 */
package im.yixin.b.qiye.common.ui.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import im.yixin.qiye.R;

public class ClearableEditText extends AppCompatEditText {
    protected Drawable clearDrawable;
    protected Drawable searchDrawable;

    protected Boolean searchEnabled;
    protected Boolean clearEnabled;

    public String emptyText = "";

    public ClearableEditText(Context context) {
        super(context);
        initView();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index in the styleable's order: clear icon, search icon, search
        // flag (default false), clear flag (default true). Missing icons fall back to bundled
        // drawables.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);

        Drawable clearIcon = typedArray.getDrawable(0);
        Drawable searchIcon = typedArray.getDrawable(1);
        searchEnabled = typedArray.getBoolean(2, false);
        clearEnabled = typedArray.getBoolean(3, true);

        if (clearEnabled) {
            if (clearIcon != null) {
                clearDrawable = clearIcon;
            } else {
                clearDrawable = getResources().getDrawable(R.drawable.edittext_clear);
            }
        }

        if (searchEnabled) {
            if (searchIcon != null) {
                searchDrawable = searchIcon;
            } else {
                searchDrawable = getResources().getDrawable(R.mipmap.icon_global_search);
            }
        }

        initView();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        setCompoundDrawablePadding(dpToPx(getContext()));
        // Boolean.TRUE.equals treats the null flags left by the other constructors as off.
        if (Boolean.TRUE.equals(searchEnabled) && searchDrawable != null) {
            searchDrawable.setBounds(0, 0, searchDrawable.getIntrinsicWidth(), searchDrawable.getIntrinsicHeight());
            setCompoundDrawables(searchDrawable, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
        }

        if (Boolean.TRUE.equals(clearEnabled) && clearDrawable != null) {
            // The bounds shift the clear icon left by the same 9dp padding that widens the touch
            // zone below.
            clearDrawable.setBounds(-dpToPx(getContext()), 0, clearDrawable.getIntrinsicWidth() - dpToPx(getContext()), clearDrawable.getIntrinsicHeight());
            updateClearIcon();

            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final ClearableEditText et = ClearableEditText.this;
                    if (et.getCompoundDrawables()[2] == null)
                        return false;//如果右边没有图片，不再处理
                    if (event.getAction() != MotionEvent.ACTION_UP)
                        return false;//如果不是抬起事件，不再处理
                    // The hit zone starts 9dp left of the icon. With a width of 400px, right
                    // padding 20, icon width 40 and density 2 (18px), a lift at any x above 322
                    // clears the text.
                    if (event.getX() > et.getWidth() - et.getPaddingRight() - clearDrawable.getIntrinsicWidth() - dpToPx(getContext())) {
                        et.setText("");
                        hideClearIcon();
                    }
                    // Always returns false, so the EditText still handles the touch for focus and
                    // cursor placement.
                    return false;
                }
            });

            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Re-evaluated on every change, so typing shows the icon and deleting to empty
                    // hides it.
                    updateClearIcon();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    final void updateClearIcon() {
        if (TextUtils.isEmpty(getText().toString())) {
            hideClearIcon();
            return;
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearDrawable, getCompoundDrawables()[3]);
        }
    }

    public final void hideClearIcon() {
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
    }

    public static int dpToPx(Context context) {
        // Always converts a fixed 9dp: density 2.0 gives (int)(18 + 0.5) = 18px, and density 1.5
        // gives 14px.
        float scale = context.getResources().getDisplayMetrics().density;
        int ret = (int) ((9 * scale) + 0.5f);
        return ret;
    }
}
