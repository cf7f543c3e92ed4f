// Stands in for the device's native Expat parser behind android.util.Xml.parse under Robolectric: the JDK's SAX parser.
package com.sysarix.kuasheng.host;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Parses a stream with a namespace-aware SAX reader and reports to the handler, as the device's
 * parser does (e.g. the emoji catalogue assets/emoji/emoji.xml read by EmojiManager).
 */
@Implements(Xml.class)
public class ShadowXml {

    @Implementation
    protected static void parse(InputStream in, Xml.Encoding encoding, ContentHandler contentHandler)
            throws IOException, SAXException {
        XMLReader reader;
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            reader = factory.newSAXParser().getXMLReader();
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
        reader.setContentHandler(contentHandler);
        InputSource source = new InputSource(in);
        if (encoding != null) {
            source.setEncoding(encoding.name().replace('_', '-'));
        }
        reader.parse(source);
    }
}
