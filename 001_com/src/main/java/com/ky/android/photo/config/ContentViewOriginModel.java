package com.ky.android.photo.config;

import java.io.Serializable;

/**
 * Screen rectangle of the view the preview opens from (left, top, width, height in pixels).
 */
public class ContentViewOriginModel implements Serializable {
    public int left;
    public int top;
    public int width;
    public int height;
}
