/*
 * Lets Html.fromHtml intercept the zlw tag. When Html reports the opening tag, this handler saves
 * the XMLReader's content handler and swaps itself in. From then on it forwards every SAX event to
 * the saved handler, except zlw element events, which it routes back into handleTag. The closing
 * zlw tag restores the original handler, so for each tag startHandleTag must run before
 * endHandleTag.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.text.Editable
import android.text.Html
import com.sysarix.kuasheng.common.kit.log.KyLog
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader
import java.util.Locale

class CustomHtmlTagHandler : Html.TagHandler, ContentHandler {

    companion object {
        private const val AT_TAG = "zlw"


        private const val TAG = "CustomHtmlTagHandler"
    }


    /**
     * Non-null only between a matched opening and closing zlw tag; it also serves as the guard
     * against swapping in twice.
     */
    private var tagContentHandler: ContentHandler? = null
    /**
     * The reader and the Editable are kept because SAX endElement carries neither, yet handleTag
     * needs both.
     */
    private var originXMLReader: XMLReader? = null
    private var originEditable: Editable? = null

    //    具体解析,含头含尾
    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable?,
        xmlReader: XMLReader?
    ) {
        // Called by Html for each tag it does not handle itself, and by startElement and
        // endElement below for zlw while this handler is swapped in.
        if (opening) {
            this.startHandleTag(tag, output, xmlReader)
        } else {
            this.endHandleTag(tag, output, xmlReader)
        }

    }


    //    只解析头标签:<tag
    private fun startHandleTag(tag: String, output: Editable?, xmlReader: XMLReader?) {
        KyLog.et(TAG, "startHandleTag: $tag $output")
        // Locale.ROOT keeps the match independent of device locale rules.
        val tagLowercase = tag.lowercase(Locale.ROOT)
        if (tagLowercase == AT_TAG && tagContentHandler == null) {
            tagContentHandler = xmlReader?.contentHandler
            originXMLReader = xmlReader
            originEditable = output
            // From here on the reader sends all its callbacks to this object.
            originXMLReader?.contentHandler = this
        }
    }

    //    只解析尾标签:tag>
    private fun endHandleTag(tag: String, output: Editable?, xmlReader: XMLReader?) {
        KyLog.et(TAG, "endHandleTag: $tag $output")
        val tagLowercase = tag.lowercase(Locale.ROOT)
        if (tagLowercase == AT_TAG) {
            // The original handler is restored before the fields are cleared; once
            // tagContentHandler is null again, the next zlw tag can swap in anew.
            originXMLReader?.contentHandler = tagContentHandler
            originXMLReader = null
            tagContentHandler = null
            originEditable = null
        }
    }

    // 开始解析一个node
    override fun startElement(
        uri: String?,
        localName: String?,
        qName: String?,
        atts: Attributes?
    ) {
        val localNameLowerCase = localName?.lowercase(Locale.ROOT)
        KyLog.et(
            TAG,
            "startElement: $uri $localName $qName ${atts?.length}"
        )
        // A nested zlw opening tag reaches startHandleTag, where the guard ignores it, and it is
        // not forwarded.
        if (localNameLowerCase == AT_TAG) {
            //自己解析
            handleTag(true, localNameLowerCase, originEditable, originXMLReader)
        } else {
            tagContentHandler?.startElement(uri, localName, qName, atts)
        }
    }

    // 结束解析一个node
    override fun endElement(
        uri: String?,
        localName: String?,
        qName: String?
    ) {
        val localNameLowerCase = localName?.lowercase(Locale.ROOT)
        KyLog.et(TAG, "endElement: $uri $localName $qName")
        // The first zlw closing tag, nested or not, restores the original handler and is not
        // forwarded to it.
        if (localNameLowerCase == AT_TAG) {
            //自己解析
            handleTag(false, localNameLowerCase, originEditable, originXMLReader)
        } else {
            tagContentHandler?.endElement(uri, localName, qName)
        }
    }

    /**
     * This and the remaining callbacks only log and forward; with no saved handler they do
     * nothing.
     */
    override fun setDocumentLocator(locator: Locator?) {
        KyLog.et(TAG, "setDocumentLocator: ")
        tagContentHandler?.setDocumentLocator(locator)
    }

    override fun startDocument() {
        KyLog.et(TAG, "startDocument: ")
        tagContentHandler?.startDocument()
    }

    override fun endDocument() {
        KyLog.et(TAG, "endDocument: ")
        tagContentHandler?.endDocument()

    }

    override fun startPrefixMapping(prefix: String?, uri: String?) {
        KyLog.et(TAG, "startPrefixMapping: ")
        tagContentHandler?.startPrefixMapping(prefix, uri)

    }

    override fun endPrefixMapping(prefix: String?) {
        KyLog.et(TAG, "endPrefixMapping: ")
        tagContentHandler?.endPrefixMapping(prefix)
    }

    override fun characters(
        ch: CharArray?,
        start: Int,
        length: Int
    ) {
        KyLog.et(TAG, "characters: ")
        tagContentHandler?.characters(ch, start, length)
    }

    override fun ignorableWhitespace(
        ch: CharArray?,
        start: Int,
        length: Int
    ) {
        KyLog.et(TAG, "ignorableWhitespace: ")
        tagContentHandler?.ignorableWhitespace(ch, start, length)
    }


    override fun processingInstruction(target: String?, data: String?) {
        KyLog.et(TAG, "processingInstruction: ")
        tagContentHandler?.processingInstruction(target, data)
    }

    //    实体
    override fun skippedEntity(name: String?) {
        KyLog.et(TAG, "skippedEntity: ")
        tagContentHandler?.skippedEntity(name)
    }
}
