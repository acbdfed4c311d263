/*
 * SAX handler for the login reply that copies any userId attribute it meets into the User passed
 * in.
 */
package alrinor.goodstar.parser.impl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import alrinor.goodstar.common.XMLHandler;
import alrinor.goodstar.dataclass.User;

/**
 * Reads the user id from the login reply, a single element such as &lt;Login userId="1"/&gt;.
 */
public class LoginXmlHandler extends XMLHandler {
	private User user;

	public LoginXmlHandler(User user) {
		this.user = user;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Checked on every element, so when several elements carry userId the last one wins;
		// elements without it leave the user unchanged.
		if (attributes.getValue("userId") != null) {
			user.setUserID(attributes.getValue("userId"));
		}
	}

	@Override
	public void setFlagWord() {
		// Xmlparser refuses text that does not end in "/>" after trimming, so a reply written as
		// an element with a separate closing tag is not parsed.
		flagWord = "/>";
	}
}
