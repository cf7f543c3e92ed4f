package com.sysarix.kuasheng.common.ui.watermark;

/**
 * What a watermark tile shows and how: one or two text lines, their size and colour, the margins
 * around them, the slant in degrees and the tile's background colour. Built by
 * WaterMarkOptionBuilder.
 */
public class WaterMarkOption {
    private final String text1;
    private final String text2;
    private final int textSize;
    private final int textColor;
    private final int leftMargin;
    private final int midMargin;
    private final int rightMargin;
    private final int topMargin;
    private final int bottomMargin;
    private final float skewIndegree;
    private final int bgColor;

    public WaterMarkOption(String text1, String text2, int textSize, int textColor, int leftMargin,
                           int midMargin, int rightMargin, int topMargin, int bottomMargin,
                           float skewIndegree, int bgColor) {
        this.text1 = text1;
        this.text2 = text2;
        this.textSize = textSize;
        this.textColor = textColor;
        this.leftMargin = leftMargin;
        this.midMargin = midMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.skewIndegree = skewIndegree;
        this.bgColor = bgColor;
    }

    public String getText1() { return text1; }
    public String getText2() { return text2; }
    public int getTextSize() { return textSize; }
    public int getTextColor() { return textColor; }
    public int getLeftMargin() { return leftMargin; }
    public int getMidMargin() { return midMargin; }
    public int getRightMargin() { return rightMargin; }
    public int getTopMargin() { return topMargin; }
    public int getBottomMargin() { return bottomMargin; }
    public float getSkewIndegree() { return skewIndegree; }
    public int getBgColor() { return bgColor; }
}
