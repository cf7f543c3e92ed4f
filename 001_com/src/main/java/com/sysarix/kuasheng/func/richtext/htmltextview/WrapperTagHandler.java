package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.text.Editable;

import org.xml.sax.Attributes;

/**
 * Tag handler that sees every element with its attributes (attributes are null on closing tags).
 * Returning false leaves the element to the framework's own HTML handling.
 */
public interface WrapperTagHandler {

    boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
}
