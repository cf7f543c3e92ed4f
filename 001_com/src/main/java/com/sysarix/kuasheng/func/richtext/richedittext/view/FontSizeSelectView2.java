/*
 * Offers a three-button font size picker that works like FontSizeSelectView but with a different
 * mapping. Clicks set only fontSize (16, 18 or 22) on the shared FontStyle and pass its current
 * isBold through unchanged. The current button is marked with the View selected state instead of a
 * background drawable. As with the five-button view, a FontStyle must be stored before a click
 * with a listener set, and clicks without a listener do nothing.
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

public class FontSizeSelectView2 extends LinearLayout {
    private TextView btn_font_size_normal;
    private TextView btn_font_size_title1;
    private TextView btn_font_size_title2;
    private OnFontSizeChangeListener onFontSizeChangeListener;
    private FontStyle fontStyle;

    public FontSizeSelectView2(Context context) {
        super(context);
        initView(context);
    }

    public FontSizeSelectView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontSizeSelectView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates view_font_size_select2 into this widget and wires each button to its handler,
     * followed by the ClickTracker report.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_font_size_select2, this);
        btn_font_size_normal = view.findViewById(R.id.btn_font_size_normal);
        btn_font_size_title1 = view.findViewById(R.id.btn_font_size_title1);
        btn_font_size_title2 = view.findViewById(R.id.btn_font_size_title2);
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
    }

    /**
     * Normal is 16 here, not 14. isBold is not written, so the listener gets whatever bold value
     * the FontStyle already holds.
     */
    protected void btn_font_size_normal_onClick() {
        if (onFontSizeChangeListener != null) {
            fontStyle.fontSize = 16;
            onFontSizeChangeListener.onFontSizeSelect(fontStyle.fontSize, fontStyle.isBold);
            initDefaultView(R.id.btn_font_size_normal);
        }
    }

    /**
     * Here title1 means 18 and title2 means 22, which is a different order from
     * FontSizeSelectView, where title1 is 22.
     */
    protected void btn_font_size_title1_onClick() {
        if (onFontSizeChangeListener != null) {
            fontStyle.fontSize = 18;
            onFontSizeChangeListener.onFontSizeSelect(fontStyle.fontSize, fontStyle.isBold);
            initDefaultView(R.id.btn_font_size_title1);
        }
    }

    protected void btn_font_size_title2_onClick() {
        if (onFontSizeChangeListener != null) {
            fontStyle.fontSize = 22;
            onFontSizeChangeListener.onFontSizeSelect(fontStyle.fontSize, fontStyle.isBold);
            initDefaultView(R.id.btn_font_size_title2);
        }
    }

    /**
     * Stores the style and selects the matching button: 22 selects title2, 18 selects title1, and
     * anything else selects normal. Example: a size of 20 has no button here, so normal is
     * selected.
     */
    public void initFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        long viewId = R.id.btn_font_size_normal;
        if (fontStyle.fontSize == 22) {
            viewId = R.id.btn_font_size_title2;
        } else if (fontStyle.fontSize == 18) {
            viewId = R.id.btn_font_size_title1;
        }
        initDefaultView(viewId);
    }

    /**
     * Uses the same mapping as initFontStyle, but only moves the selection and does not touch
     * fontStyle.
     */
    public void setFontStyle(int fontSize) {
        long viewId = R.id.btn_font_size_normal;
        if (fontSize == 22) {
            viewId = R.id.btn_font_size_title2;
        } else if (fontSize == 18) {
            viewId = R.id.btn_font_size_title1;
        }
        initDefaultView(viewId);
    }

    /**
     * Clears the selected flag on all three buttons before setting it on the chosen one, so
     * exactly one button stays selected. The id must be one of the three inflated ids.
     */
    private void initDefaultView(long viewId) {
        btn_font_size_normal.setSelected(false);
        btn_font_size_title1.setSelected(false);
        btn_font_size_title2.setSelected(false);
        findViewById((int) viewId).setSelected(true);
    }

    public void setOnFontSizeChangeListener(OnFontSizeChangeListener onFontSizeChangeListener) {
        this.onFontSizeChangeListener = onFontSizeChangeListener;
    }

    public interface OnFontSizeChangeListener {
        void onFontSizeSelect(int fontSize, boolean isBold);
    }

    /**
     * Only stores the style. The selection is left as it was.
     */
    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }
}
