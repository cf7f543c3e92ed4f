// Stand-in for Huawei HMS ScanKit's HmsBuildBitmapOption (not served): colours and margin of a generated code.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int bitmapColor;
    public final int backgroundColor;
    public final int margin;

    private HmsBuildBitmapOption(int bitmapColor, int backgroundColor, int margin) {
        this.bitmapColor = bitmapColor; this.backgroundColor = backgroundColor; this.margin = margin;
    }

    public static class Creator {
        private int bitmapColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;
        private int margin = 1;
        public Creator setBitmapColor(int color) { bitmapColor = color; return this; }
        public Creator setBitmapBackgroundColor(int color) { backgroundColor = color; return this; }
        public Creator setBitmapMargin(int margin) { this.margin = margin; return this; }
        public HmsBuildBitmapOption create() { return new HmsBuildBitmapOption(bitmapColor, backgroundColor, margin); }
    }
}
