package com.sysarix.kuasheng.func.richtext.htmltextview.listener;

/**
 * Decides how an @-mention tag is drawn: whether it is shown as a mention, whether it gets a
 * background, and which read/unread icon follows it (HtmlTagHandler.TYPE_AT_IMAGE_*).
 */
public interface AtTagListener {

    int getAtImageType(String accId);

    boolean needShowAt(String accId);

    boolean needShowAtBg(String accId);
}
