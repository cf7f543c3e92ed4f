/*
 * Offers a row of five font size buttons for a rich text editor. Each click writes a fixed size
 * and bold flag into a shared FontStyle, passes both to the listener, and moves the rich_bg
 * highlight to that button. A FontStyle must be stored first, through initFontStyle or
 * setFontStyle(FontStyle), because the click handlers write into it directly. While no listener is
 * set, clicks change nothing, neither the style nor the highlight.
 */
package com.sysarix.kuasheng.func.richtext.richedittext.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.kuasheng.func.richtext.R;
import com.sysarix.kuasheng.func.richtext.richedittext.bean.FontStyle;
import com.umeng.analytics.autotrack.ClickTracker;

public class FontSizeSelectView extends LinearLayout {
    private TextView btn_font_size_normal;
    private TextView btn_font_size_title1;
    private TextView btn_font_size_title2;
    private TextView btn_font_size_title3;
    private TextView btn_font_size_title4;
    private OnFontSizeChangeListener onFontSizeChangeListener;
    /**
     * Held by reference, so the click handlers change the caller's own FontStyle object in place.
     */
    private FontStyle fontStyle;

    public FontSizeSelectView(Context context) {
        super(context);
        initView(context);
    }

    public FontSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontSizeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here. The layout is inflated with this view as its root, so the
     * ids below are looked up inside this widget.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_font_size_select, this);
        btn_font_size_normal = view.findViewById(R.id.btn_font_size_normal);
        btn_font_size_title1 = view.findViewById(R.id.btn_font_size_title1);
        btn_font_size_title2 = view.findViewById(R.id.btn_font_size_title2);
        btn_font_size_title3 = view.findViewById(R.id.btn_font_size_title3);
        btn_font_size_title4 = view.findViewById(R.id.btn_font_size_title4);
        // Each listener runs the size handler first and then reports the click to the Umeng
        // ClickTracker.
        btn_font_size_normal.setOnClickListener(v -> {
            btn_font_size_normal_onClick();
            ClickTracker.trackViewOnClick(v);
        });
        btn_font_size_title1.setOnClickListener(v -> {
            btn_font_size_title1_onClick();
            ClickTracker.trackViewOnClick(v);
        });
        btn_font_size_title2.setOnClickListener(v -> {
            btn_font_size_title2_onClick();
            ClickTracker.trackViewOnClick(v);
        });
        btn_font_size_title3.setOnClickListener(v -> {
            btn_font_size_title3_onClick();
            ClickTracker.trackViewOnClick(v);
        });
        btn_font_size_title4.setOnClickListener(v -> {
            btn_font_size_title4_onClick();
            ClickTracker.trackViewOnClick(v);
        });
    }

    /**
     * Normal text is 14 and not bold. The listener check also skips the highlight update, so with
     * no listener the click has no visible effect.
     */
    protected void btn_font_size_normal_onClick() {
        if (onFontSizeChangeListener != null) {
            fontStyle.fontSize = 14;
            fontStyle.isBold = false;
            onFontSizeChangeListener.onFontSizeSelect(fontStyle.fontSize, fontStyle.isBold);
            initDefaultView(R.id.btn_font_size_normal);
        }
    }

    /**
     * The title buttons map to 22, 20, 18 and 16 in order, and all four set bold. initFontStyle
     * and setFontStyle(int) reverse this same mapping.
     */
    protected void btn_font_size_title1_onClick() {
        if (onFontSizeChangeListener != null) {
            fontStyle.fontSize = 22;
            fontStyle.isBold = true;
            onFontSizeChangeListener.onFontSizeSelect(fontStyle.fontSize, fontStyle.isBold);
            initDefaultView(R.id.btn_font_size_title1);
        }
    }

    protected void btn_font_size_title2_onClick() {
        if (onFontSizeChangeListener != null) {
            fontStyle.fontSize = 20;
            fontStyle.isBold = true;
            onFontSizeChangeListener.onFontSizeSelect(fontStyle.fontSize, fontStyle.isBold);
            initDefaultView(R.id.btn_font_size_title2);
        }
    }

    protected void btn_font_size_title3_onClick() {
        if (onFontSizeChangeListener != null) {
            fontStyle.fontSize = 18;
            fontStyle.isBold = true;
            onFontSizeChangeListener.onFontSizeSelect(fontStyle.fontSize, fontStyle.isBold);
            initDefaultView(R.id.btn_font_size_title3);
        }
    }

    protected void btn_font_size_title4_onClick() {
        if (onFontSizeChangeListener != null) {
            fontStyle.fontSize = 16;
            fontStyle.isBold = true;
            onFontSizeChangeListener.onFontSizeSelect(fontStyle.fontSize, fontStyle.isBold);
            initDefaultView(R.id.btn_font_size_title4);
        }
    }

    /**
     * Keeps the given FontStyle for later clicks and highlights its size. Sizes other than 22, 20,
     * 18 and 16 fall back to the normal button.
     */
    public void initFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        // Example: a stored size of 14, or any value such as 15, matches no branch and keeps the
        // normal button.
        long viewId = R.id.btn_font_size_normal;
        if (fontStyle.fontSize == 22) {
            viewId = R.id.btn_font_size_title1;
        } else if (fontStyle.fontSize == 20) {
            viewId = R.id.btn_font_size_title2;
        } else if (fontStyle.fontSize == 18) {
            viewId = R.id.btn_font_size_title3;
        } else if (fontStyle.fontSize == 16) {
            viewId = R.id.btn_font_size_title4;
        }
        initDefaultView(viewId);
    }

    /**
     * Clears every button's background (0 means no resource) before drawing rich_bg on the chosen
     * one, so only one button is highlighted at a time. The id is held as a long and cast back to
     * int. It must be one of the five ids inflated here.
     */
    private void initDefaultView(long viewId) {
        btn_font_size_normal.setBackgroundResource(0);
        btn_font_size_title1.setBackgroundResource(0);
        btn_font_size_title2.setBackgroundResource(0);
        btn_font_size_title3.setBackgroundResource(0);
        btn_font_size_title4.setBackgroundResource(0);
        findViewById((int) viewId).setBackgroundResource(R.drawable.rich_bg);
    }

    /**
     * Changes only the highlight and leaves fontStyle and the listener untouched. Sizes other than
     * 22, 20, 18 and 16 highlight normal.
     */
    public void setFontStyle(int fontSize) {
        // Example: setFontStyle(18) highlights title3, while setFontStyle(14) or setFontStyle(24)
        // highlights normal.
        long viewId = R.id.btn_font_size_normal;
        if (fontSize == 22) {
            viewId = R.id.btn_font_size_title1;
        } else if (fontSize == 20) {
            viewId = R.id.btn_font_size_title2;
        } else if (fontSize == 18) {
            viewId = R.id.btn_font_size_title3;
        } else if (fontSize == 16) {
            viewId = R.id.btn_font_size_title4;
        }
        initDefaultView(viewId);
    }

    public void setOnFontSizeChangeListener(OnFontSizeChangeListener onFontSizeChangeListener) {
        this.onFontSizeChangeListener = onFontSizeChangeListener;
    }

    /**
     * Receives the size and bold flag just written into the shared FontStyle.
     */
    public interface OnFontSizeChangeListener {
        void onFontSizeSelect(int fontSize, boolean isBold);
    }

    /**
     * Only stores the style. Unlike initFontStyle, it leaves the highlight as it was.
     */
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }
}
