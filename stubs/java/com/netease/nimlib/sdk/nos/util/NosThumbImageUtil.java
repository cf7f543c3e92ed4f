package com.netease.nimlib.sdk.nos.util;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

/**
 * Stand-in (NetEase IM SDK): the address of a stored picture's thumbnail, asked of the storage by
 * query parameters on the picture's own URL.
 */
public class NosThumbImageUtil {
    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType type, int width, int height) {
        String thumb = (type == NosThumbParam.ThumbType.Crop ? "thumbnail=" + width + "y" + height : "thumbnail=" + width + "x" + height);
        return url + (url.contains("?") ? "&" : "?") + thumb + "&imageView";
    }
}
