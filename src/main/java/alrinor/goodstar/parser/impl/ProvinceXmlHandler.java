/*
 * Builds one Province from a SAX stream of Province, City and area elements, filling the Province
 * object passed to the constructor. Start tags create the current City or Area from their
 * attributes. An area is attached to the most recent City at once, while a City is added to the
 * province only at its end tag. The handler therefore relies on area elements appearing inside a
 * City element.
 */
package alrinor.goodstar.parser.impl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import alrinor.goodstar.common.XMLHandler;
import alrinor.goodstar.dataclass.Province;

public class ProvinceXmlHandler extends XMLHandler {

	
	private Province.City currentCity;
	private Province.Area currentArea;
	private Province province;

	public ProvinceXmlHandler(Province province) {
		this.province = province;
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// Adding the city at its end tag means every area nested inside it is already attached.
		if(localName.equalsIgnoreCase("City")){
			province.addCity(currentCity);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if(localName.equalsIgnoreCase("Province")){
			// Element names are matched on localName without regard to case, so "province" and
			// "PROVINCE" match too.
			province.setName(attributes.getValue("name"));
		}
		if(localName.equalsIgnoreCase("City")){
			currentCity = new Province.City(province);
			currentCity.setName(attributes.getValue("name"));
		}
		if(localName.equalsIgnoreCase("area")){
			currentArea = new Province.Area(province);
			currentArea.setName(attributes.getValue("name"));
			currentArea.setPostcode(attributes.getValue("postCode"));
			currentArea.setAddressid(attributes.getValue("id"));
			
			// Needs a City start tag seen earlier; an area before any City leaves currentCity null
			// here.
			currentCity.addArea(currentArea);
		}
	}

	@Override
	public void setFlagWord() {
		// Sets the inherited flagWord to the closing Province tag text.
		flagWord = "</Province>";
	}

}
