package com.sysarix.kuasheng.common.ui.emoji;

import android.graphics.drawable.Drawable;

/**
 * An emoji image span drawn as a square of the given size in pixels (0 keeps the drawable's
 * bounds), centred on the text line.
 */
public class EmojiSpan extends ImageSpanAlignCenter {

    public EmojiSpan(Drawable drawable, int size) {
        super(drawable);
        if (size > 0) {
            drawable.setBounds(0, 0, size, size);
        }
    }
}
