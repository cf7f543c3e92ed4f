package com.sysarix.kuasheng.func.imageedit;

import android.text.TextUtils;

/**
 * Text added to an image: the words, their colour, the background colour and whether the text is
 * drawn on that background.
 */
public class IMGText {
    private String text;
    private int color;
    private int bgColor;
    private boolean bgMode;

    public IMGText(String text, int color, int bgColor, boolean bgMode) {
        this.text = text;
        this.color = color;
        this.bgColor = bgColor;
        this.bgMode = bgMode;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getBgColor() { return bgColor; }
    public boolean isBgMode() { return bgMode; }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }

    public int length() {
        return isEmpty() ? 0 : text.length();
    }
}
