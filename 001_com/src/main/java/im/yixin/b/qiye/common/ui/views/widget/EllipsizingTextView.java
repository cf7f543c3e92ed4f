/*
 * A TextView that does its own tail truncation. It keeps the full text, lays it out at draw time
 * with a StaticLayout at the content width, and if that exceeds the line limit shows a shortened
 * version ending in "...". Text and max-line changes only set needsEllipsis; onDraw does the
 * measuring once the view has a width. The settingText flag stops onDraw's own setText from
 * replacing the stored full text.
 */
package im.yixin.b.qiye.common.ui.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本超出maxLines时，在末尾截断并追加"..."
 */
public class EllipsizingTextView extends TextView {

    private boolean needsEllipsis;
    private boolean settingText;
    private String fullText;
    private boolean ellipsized;

    private final List<Object> listeners = new ArrayList<Object>();
    private int maxLinesLimit;

    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An overriding setMaxLines may already have stored a limit while the superclass
        // constructor ran; otherwise two lines apply.
        if (maxLinesLimit == 0) {
            maxLinesLimit = 2;
        }
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (maxLinesLimit == 0) {
            maxLinesLimit = 2;
        }
    }

    /**
     * Returns an {@link Layout} that represents the text.
     */
    private Layout createLayout(String text) {
        // Width excludes horizontal padding so line breaks match the drawn text area.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ellipsize settings are not respected
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        // Any new limit forces a re-measure on the next draw.
        this.maxLinesLimit = maxLines;
        needsEllipsis = true;
    }

    @Override
    public int getMaxLines() {
        return maxLinesLimit;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Stored so createLayout measures with the same spacing the view draws with.
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Only changes made outside settingText count as new content; the truncated text set by
        // onDraw must not overwrite fullText.
        if (!settingText) {
            fullText = text.toString();
            needsEllipsis = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsEllipsis) {
            // Built-in ellipsizing is turned off so it does not truncate the already shortened
            // text again.
            super.setEllipsize(null);

            boolean b = false;
            int maxLines = getMaxLines();
            String text = fullText;
            // A limit of -1 shows the full text unchanged.
            if (maxLines != -1) {
                Layout layout = createLayout(text);
                if (layout.getLineCount() > maxLines) {
                    text = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                    while (createLayout(text + "...").getLineCount() > maxLines) {
                        int lastSpace = text.lastIndexOf(' ');
                        if (lastSpace == -1) {
                            break;
                        }
                        text = text.substring(0, lastSpace);
                    }
                    text = text + "...";
                    b = true;
                } else {
                    b = false;
                }
            }

            if (!text.equals(getText())) {
                settingText = true;
                try {
                    setText(text);
                } finally {
                    settingText = false;
                }
            }

            needsEllipsis = false;

            // ellipsized records whether the shown text is currently truncated.
            if (b != ellipsized) {
                ellipsized = b;

                for (Object listener : listeners) {
                }
            }
        }

        super.onDraw(canvas);
    }

}
