/*
 * Fits a file name into maxLines by cutting its middle and keeping the end of the extension.
 * onTextChanged records the full text and marks a recalculation, as does setMaxLines. onDraw then
 * lays the text out with a StaticLayout at the content width, shortens it if it runs over, and
 * writes the result back through setText. The settingText flag stops that internal setText from
 * replacing originalText with the shortened form.
 */
package im.yixin.b.qiye.common.ui.views.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import im.yixin.app.qiye.common.util.file.FileUtil;


/**
 * 文件名超出最大行数时省略中间部分，保留文件后缀
 */
public class FileNameTextView extends PatchedTextView {

    private boolean needsRecalc; //是否需要重新计算显示文本
    private boolean ellipsized;
    /**
     * -1 means no limit; readAttributes replaces it with android:maxLines, or 2 when that
     * attribute is absent.
     */
    private int maxLines = -1;
    private float spacingMult = 1f;
    private float spacingAdd = 0.0f;
    private String originalText;
    private boolean settingText;

    public FileNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public FileNameTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        maxLines = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLines", 2);
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLines = maxlines;
        needsRecalc = true;
    }

    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept so createWorkingLayout breaks lines with the same spacing as the view.
        this.spacingAdd = add;
        this.spacingMult = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt ellipsize) {

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (!settingText) {
            originalText = text.toString();
            needsRecalc = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsRecalc) {
            super.setEllipsize(null);
            int maxLines = getMaxLines();
            String workingText = originalText;
            boolean ellipsized = false;

            if (maxLines != -1) {
                Layout layout = createWorkingLayout(workingText);
                if (layout.getLineCount() > maxLines) {
                    //取文件后缀
                    String fileExtension = FileUtil.getFileExtension(originalText);
                    if (fileExtension.length() > 6) {//后缀最多保留6个字符
                        fileExtension = fileExtension.substring(fileExtension.length() - 6);
                    }
                    // Cuts at the end of the last allowed line, moved back by the extension
                    // length. For example, with a 2-line limit whose second line ends at offset 30
                    // and a 4-character extension, the first 26 characters are kept.
                    int index = layout.getLineEnd(maxLines - 1) - fileExtension.length();
                    String _workingText = originalText.substring(0, index).trim();

                    layout = createWorkingLayout(_workingText + "..." + fileExtension);
                    // Drops two characters per pass until the text plus "..." and the extension
                    // fits.
                    while (layout.getLineCount() > maxLines) {
                        _workingText = _workingText.substring(0, _workingText.length() - 2);
                        layout = createWorkingLayout(_workingText + "..." + fileExtension);
                    }
                    workingText = _workingText + "..." + fileExtension;
                    ellipsized = true;
                }
            }

            // Skips setText when nothing changed, avoiding another text-change and redraw cycle.
            if (!workingText.equals(getText())) {
                settingText = true;
                try {
                    setText(workingText);
                } finally {
                    // The finally block clears the flag even if setText throws, so later text is
                    // still recorded as original.
                    settingText = false;
                }
            }

            needsRecalc = false;
            this.ellipsized = ellipsized;
        }
        super.onDraw(canvas);
    }

    private Layout createWorkingLayout(String workingText) {
        return new StaticLayout(workingText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, spacingMult,
                spacingAdd, false);
    }

}
