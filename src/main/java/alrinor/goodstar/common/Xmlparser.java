/*
 * Parses text or a stream with a new SAX parser on each call, sending the events to the XMLHandler
 * it was built with; text is first checked against the handler's end word.
 */
package alrinor.goodstar.common;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Namespace-aware SAX parse feeding an XMLHandler.
 */
public class Xmlparser implements Parser {
	private XMLHandler handler;

	public Xmlparser(XMLHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean parser(String src) throws Exception {
		// a document cut short before its end word is not parsed
		if (handler.flagWord != null && !src.trim().endsWith(handler.flagWord)) {
			return false;
		}
		// The text is encoded as UTF-8 bytes; a null src throws NullPointerException on either
		// path.
		return parser(new ByteArrayInputStream(src.getBytes("UTF-8")));
	}

	@Override
	public boolean parser(InputStream is) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(is, handler);
		// Any parse error propagates from parse, so true only means the whole stream was read
		// without one; the end-word check of the text overload does not apply here.
		return true;
	}
}
