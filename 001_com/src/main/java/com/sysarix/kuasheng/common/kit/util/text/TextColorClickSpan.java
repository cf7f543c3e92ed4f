/*
 * Clickable text span that paints its characters in a chosen color (red unless one is given) and
 * optionally underlines them, forwards each tap to an optional listener, then reports the tap to
 * the Umeng click tracker.
 */
package com.sysarix.kuasheng.common.kit.util.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;

import com.umeng.analytics.autotrack.ClickTracker;

/**
 * 自定义点击 Span
 */
public class TextColorClickSpan extends ClickableSpan {

    private int mHighLightColor = Color.RED;
    private boolean mUnderLine = false;
    private OnClickListener mClickListener;

    public TextColorClickSpan(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public TextColorClickSpan(
            int highLightColor,
            boolean underLine,
            OnClickListener clickListener
    ) {
        this.mHighLightColor = highLightColor;
        this.mUnderLine = underLine;
        this.mClickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull View view) {
        if (mClickListener != null) mClickListener.onClick( view );
        // The tracker call runs even without a listener, so every tap on the span is reported.
        ClickTracker.trackViewOnClick( view );
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Overriding without calling super replaces ClickableSpan's default link color and
        // underline with these settings.
        ds.setColor( mHighLightColor );
        ds.setUnderlineText( mUnderLine );
    }
}
