/*
 * Reads an XML file from the app's assets and parses it with SAX, using this object as the
 * handler. startElement does nothing here, so a subclass that overrides it decides what each
 * element produces.
 */
package com.sysarix.kuasheng.common.ui.emoji;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BaseLoader extends DefaultHandler {
    protected String assetPath;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

    }

    public void load(Context context, String assetPath) {
        // Stored before parsing starts, so an overriding startElement can already read which file
        // is being parsed.
        this.assetPath = assetPath;
        InputStream in = null;
        try {
            in = context.getAssets().open(this.assetPath);
            android.util.Xml.parse(in, Xml.Encoding.UTF_8, this);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the stream is released after a successful parse and after any
            // caught failure.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
