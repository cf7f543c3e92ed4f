/*
 * Text view that cuts text to its line limit and ends it with clickable end text, "...全文" by
 * default. setExpandText measures the text with StaticLayout at the width given through initWidth,
 * trims it until the end text fits, and appends the ButtonSpan made by initEndTextSpan. A click on
 * the end text calls the registered listener; with no listener set, it lifts the line limit and
 * shows the full original text. initWidth must be called before setExpandText, since the measuring
 * width comes only from it.
 */
package com.torrelia.workcircle.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.umeng.analytics.autotrack.ClickTracker;

public class CustomEllipsizeTextView extends AppCompatTextView {

    /**
     * Rebuilt on every setExpandText call, so it reflects any earlier setEndText change.
     */
    private SpannableString ELLIPSIS = null;
    /**
     * Mirrors the limit set through setMaxLines; read only on platform versions before Jelly Bean,
     * which lack getMaxLines.
     */
    private int mMaxLines = 6;
    private String originText;
    protected String mEndText = "...全文";
    protected int initWidth = 0;
    protected int endColor = Color.parseColor("#576B95");
    private OnEndTextClickListener listener;

    public CustomEllipsizeTextView(Context context) {
        this(context, null);
    }

    public CustomEllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initEndTextSpan() {
        ELLIPSIS = new SpannableString(mEndText);
        ButtonSpan buttonSpan = new ButtonSpan(getContext(), (View v) -> {
            if (null != listener) {
                listener.onEndTextClick(v, mEndText);
            } else {
                // Without a listener the text expands in place; plain setText bypasses
                // setExpandText, so no truncation is applied again.
                setMaxLines(Integer.MAX_VALUE);
                setText(originText);
            }
            ClickTracker.trackViewOnClick(v);
        });
        ELLIPSIS.setSpan(buttonSpan, 0, mEndText.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * ClickableSpan drawn in a fixed color with no underline. colorId holds a color value rather
     * than a resource id, and it defaults to endColor.
     */
    public class ButtonSpan extends ClickableSpan {
        View.OnClickListener onClickListener;
        private int colorId;
        private Context context;

        public ButtonSpan(Context context, OnClickListener l) {
            this(context, l, endColor);
        }

        public ButtonSpan(Context context, OnClickListener l, int colorId) {
            super();
            onClickListener = l;
            this.context = context;
            this.colorId = colorId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colorId);
            //设置为false后就不会显示下划线，默认为true
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {
            if (null != onClickListener)
                onClickListener.onClick(widget);
            ClickTracker.trackViewOnClick(widget);
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        // The limit is recorded so that setExpandText can read it on older platforms.
        this.mMaxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public void initWidth(int initWidth) {
        this.initWidth = initWidth;
    }

    public void setEndText(String endText) {
        this.mEndText = endText;
    }

    public void setExpandText(CharSequence text) {
        // 初始化结尾的部分
        initEndTextSpan();

        originText = text.toString();
        String string = originText;
        boolean ellipsised = false;
        // A value of -1 means no line limit, and the text is then shown whole.
        int maxLines = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = getMaxLines();
        } else {
            maxLines = mMaxLines;
        }
        StringBuilder builder = new StringBuilder(string);
        if (maxLines != -1) {
            Layout layout = createStaticLayout(builder.toString());
            if (layout.getLineCount() > maxLines) {
                string = originText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                layout = createStaticLayout(string + ELLIPSIS);
                // Adding the end text can push the result past maxLines, so each pass removes one
                // trailing character and measures again until it fits; an empty string stops the
                // loop.
                while (layout.getLineCount() > maxLines) {
                    int lastSpace = string.length() - 1;
                    if (lastSpace == -1) {
                        break;
                    }
                    string = string.substring(0, lastSpace);
                    layout = createStaticLayout(string + ELLIPSIS);
                }
                ellipsised = true;
            }
        } else {
            string = originText.toString();
        }
        setText(string);
        if (ellipsised) {
            // The span is appended after setText so that the end text keeps its click handler, and
            // LinkMovementMethod is needed for ClickableSpan clicks to be delivered.
            append(ELLIPSIS);
            setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    private Layout createStaticLayout(String text) {
        // The measuring width is initWidth minus the horizontal padding, so line breaks match the
        // screen only when initWidth is the view's full width.
        int contentWidth = initWidth - getPaddingLeft() - getPaddingRight();
        Layout layout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Uses the view's own paint and line spacing so that the measured line count matches
            // the rendered one.
            layout = new StaticLayout(text, getPaint(), contentWidth, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        } else {
            layout = new StaticLayout(text, getPaint(), contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }
        return layout;
    }

    public void setOnEndTextClickListener(OnEndTextClickListener listener) {
        this.listener = listener;
    }

    /**
     * "...全文"的点击监听
     */
    public interface OnEndTextClickListener {
        void onEndTextClick(View view, String endText);
    }
}
