package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickATagListener;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickAtTagListener;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickFileTagListener;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickRegularTagListener;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Turns an HTML string into a Spanned: the custom tags (at, file, action, a, lists, tables) are
 * renamed and rendered by a fresh HtmlTagHandler, which gets the builder's listeners, table spans and
 * indent; everything else is rendered by the framework's HTML converter.
 */
public class HtmlFormatter {

    private HtmlFormatter() {
    }

    /**
     * Gives the tag handler's spans the click listeners at click time.
     */
    public interface TagClickListenerProvider {

        OnClickATagListener onClickATagListener();

        OnClickAtTagListener onClickAtListener();

        OnClickFileTagListener onClickFileListener();

        OnClickRegularTagListener onClickRegularTagListener();
    }

    /**
     * Stores html in the builder and formats it. A null html gives an empty result.
     */
    public static Spanned setHtml(final HtmlFormatterBuilder builder, String html) {
        builder.setHtml(html);
        String source = builder.getHtml() == null ? "" : builder.getHtml();

        HtmlTagHandler htmlTagHandler = new HtmlTagHandler();
        htmlTagHandler.setClickableTableSpan(builder.getClickableTableSpan());
        htmlTagHandler.setDrawTableLinkSpan(builder.getDrawTableLinkSpan());
        htmlTagHandler.setListIndentPx(builder.getIndent());
        htmlTagHandler.setAtTagListener(builder.atTagListener);
        htmlTagHandler.setTagClickListenerProvider(new TagClickListenerProvider() {
            @Override
            public OnClickATagListener onClickATagListener() {
                return builder.onClickATagListener;
            }

            @Override
            public OnClickAtTagListener onClickAtListener() {
                return builder.onClickAtTagListener;
            }

            @Override
            public OnClickFileTagListener onClickFileListener() {
                return builder.onClickFileTagListener;
            }

            @Override
            public OnClickRegularTagListener onClickRegularTagListener() {
                return builder.onClickRegularTagListener;
            }
        });

        source = htmlTagHandler.overrideTags(source);
        Spanned formatted = HtmlSys.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, builder.getImageGetter(),
                new WrapperContentHandler(htmlTagHandler));
        if (builder.isRemoveTrailingWhiteSpace()) {
            formatted = removeHtmlBottomPadding(formatted);
        }
        return formatted;
    }

    /**
     * Drops the line breaks the converter leaves after the last paragraph.
     */
    private static Spanned removeHtmlBottomPadding(Spanned text) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        return end == text.length() ? text : new SpannableStringBuilder(text, 0, end);
    }

    /**
     * Html.TagHandler that, on the first unknown tag (overrideTags puts one at the very start), puts
     * itself in front of the parser's content handler. From then on every element goes to the
     * WrapperTagHandler first, with its attributes; only the elements it declines reach the
     * framework's converter.
     */
    private static class WrapperContentHandler implements ContentHandler, Html.TagHandler {

        private ContentHandler mContentHandler;
        private final WrapperTagHandler mTagHandler;
        private Editable mSpannableStringBuilder;

        public WrapperContentHandler(WrapperTagHandler tagHandler) {
            this.mTagHandler = tagHandler;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (mContentHandler == null) {
                mSpannableStringBuilder = output;
                mContentHandler = xmlReader.getContentHandler();
                xmlReader.setContentHandler(this);
            }
        }

        @Override
        public void setDocumentLocator(Locator locator) {
            mContentHandler.setDocumentLocator(locator);
        }

        @Override
        public void startDocument() throws SAXException {
            mContentHandler.startDocument();
        }

        @Override
        public void endDocument() throws SAXException {
            mContentHandler.endDocument();
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) throws SAXException {
            mContentHandler.startPrefixMapping(prefix, uri);
        }

        @Override
        public void endPrefixMapping(String prefix) throws SAXException {
            mContentHandler.endPrefixMapping(prefix);
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if (!mTagHandler.handleTag(true, localName, mSpannableStringBuilder, attributes)) {
                mContentHandler.startElement(uri, localName, qName, attributes);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            if (!mTagHandler.handleTag(false, localName, mSpannableStringBuilder, null)) {
                mContentHandler.endElement(uri, localName, qName);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            mContentHandler.characters(ch, start, length);
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
            mContentHandler.ignorableWhitespace(ch, start, length);
        }

        @Override
        public void processingInstruction(String target, String data) throws SAXException {
            mContentHandler.processingInstruction(target, data);
        }

        @Override
        public void skippedEntity(String name) throws SAXException {
            mContentHandler.skippedEntity(name);
        }
    }
}
