// Stand-in for Tika's SafeContentHandler: text goes to the wrapped handler as characters or whitespace.
package org.apache.tika.sax;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class SafeContentHandler {
    public interface Output {
        void write(char[] ch, int start, int length) throws SAXException;
    }

    public final ContentHandler handler;

    public SafeContentHandler(ContentHandler handler) {
        this.handler = handler;
    }

    public static void a(SafeContentHandler h, char[] ch, int start, int length) throws SAXException {
        // Characters pass unfiltered here, whereas Tika's SafeContentHandler first replaces
        // characters that are invalid in XML.
        h.handler.characters(ch, start, length);
    }

    public static void b(SafeContentHandler h, char[] ch, int start, int length) throws SAXException {
        h.handler.ignorableWhitespace(ch, start, length);
    }
}
