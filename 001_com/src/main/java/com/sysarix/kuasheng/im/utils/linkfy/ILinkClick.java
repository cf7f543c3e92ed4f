package com.sysarix.kuasheng.im.utils.linkfy;

import android.content.Context;

import java.util.ArrayList;

/**
 * What a tapped link does: gets the link's action types (or null), its text and the option labels
 * the span built for it (or null).
 */
public interface ILinkClick {
    void onClick(Context context, String type, String content, ArrayList<String> dialogList);
}
