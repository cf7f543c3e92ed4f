package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Stand-in (NetEase IM SDK): a picture sent with a message, with its size in pixels.
 */
public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public ImageAttachment() {
    }

    public ImageAttachment(File file) {
        super(file);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        width = o.outWidth;
        height = o.outHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** the picture back from its toJson form */
    public ImageAttachment(String attach) {
        super(attach);
    }
}
