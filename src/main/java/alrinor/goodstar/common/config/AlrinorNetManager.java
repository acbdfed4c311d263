/*
 * Base for per-interface request descriptions: subclasses give the URL, the form parameters and
 * the end word of an XML reply, and may override getRequestParamsForJson to send a JSON body. The
 * shared helpers read a reply and build the timeout settings.
 */
package alrinor.goodstar.common.config;

import com.google.gson.JsonElement;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Address and parameters of one server interface.
 */
public abstract class AlrinorNetManager {
	/**
	 * Milliseconds, used for both the connect timeout and the socket read timeout: 20 seconds
	 * each.
	 */
	private static final int TIMEOUT = 20000;

	public abstract String getXMLOverWord();

	public abstract List<NameValuePair> getRequestParams(String... params);

	public abstract String getRequestUrl();

	/**
	 * JSON body of the request; null for the interfaces that take form parameters.
	 */
	public JsonElement getRequestParamsForJson(String[][] params) {
		return null;
	}

	/**
	 * The reply text (UTF-8), null unless the status is 200.
	 */
	public String getStringFromHttpResponse(HttpResponse response) throws Exception {
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			return null;
		}
		// EntityUtils uses the charset named in the reply's Content-Type when there is one; UTF-8
		// applies only when none is given.
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

	public static HttpParams getHttpConnectionParams() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		return params;
	}
}
