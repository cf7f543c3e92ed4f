package im.yixin.b.qiye.common.util.ui;

import android.content.Context;

import im.yixin.qiye.R;

/** Colours the older app's views share. */
public class ColorUtil {

    /** The background of a pressed piece of text (a name or link in a comment). */
    public static int getPressedColor(Context context) {
        return context.getResources().getColor(R.color.text_pressed_background);
    }
}
