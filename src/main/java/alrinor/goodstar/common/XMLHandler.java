/*
 * Xmlparser reads flagWord before parsing a string and skips that check when it is null.
 */
package alrinor.goodstar.common;

import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler filling a data object; flagWord is the end of a complete document.
 */
public abstract class XMLHandler extends DefaultHandler {
	protected String flagWord;

	public XMLHandler() {
		// Runs before any subclass field initializer or constructor body, so setFlagWord must only
		// assign flagWord; in LoginXmlHandler the user field is still null at this point.
		setFlagWord();
	}

	public abstract void setFlagWord();
}
