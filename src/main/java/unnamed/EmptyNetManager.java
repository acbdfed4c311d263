/*
 * AlrinorNetManager whose three overrides all return null: no terminating word, no request URL and
 * no request parameters.
 */
package unnamed;

import java.util.List;

import org.apache.http.NameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

public final class EmptyNetManager extends AlrinorNetManager{

	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public String getRequestUrl() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		return null;
	}

}
