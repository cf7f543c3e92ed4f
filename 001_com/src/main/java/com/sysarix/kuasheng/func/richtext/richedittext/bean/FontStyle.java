package com.sysarix.kuasheng.func.richtext.richedittext.bean;

/**
 * Current font of the rich-text editor: size in sp, bold, and colour (0 for the default colour).
 */
public class FontStyle {
    public int fontSize;
    public boolean isBold;
    public int color;
}
