/*
 * GIF-capable image view used for stickers that adds no behaviour of its own; the one- and
 * two-argument constructors chain to the three-argument one with null attributes and style 0.
 */
package im.yixin.b.qiye.module.sticker.view;

import android.content.Context;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

public class StickerImageView extends GifImageView {

    public StickerImageView(Context context) {
        this(context, null);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
