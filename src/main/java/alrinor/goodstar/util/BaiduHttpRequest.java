/*
 * Posts to the manager's request URL and returns the response body as text. getNetReturn builds
 * the request and turns setup errors into a string starting with "err:post". executePost runs the
 * request on a new client for each call, using the manager's shared connection parameters, and
 * shuts that client down in finally, so no connection outlives the request.
 */
package alrinor.goodstar.util;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

import alrinor.goodstar.common.DataClass.NetParams;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * Sends an empty-bodied POST to the URL supplied by the AlrinorNetManager.
 */
public class BaiduHttpRequest extends HttpRequest {
	/**
	 * Kept for getRequestUrl and getStringFromHttpResponse, which are called on it below.
	 */
	private AlrinorNetManager netManager;

	public BaiduHttpRequest(AlrinorNetManager manager, NetParams paramsObj) {
		super(manager, paramsObj);
		netManager = manager;
	}

	public BaiduHttpRequest(AlrinorNetManager manager) {
		super(manager);
		netManager = manager;
	}

	@Override
	public String getNetReturn() {
		String returnstr = "";
		HttpEntity requestEntity = null;
		try {
			String url = netManager.getRequestUrl();
			HttpPost post = new HttpPost(url);
			requestEntity = new StringEntity("", HTTP.UTF_8);
			post.setEntity(requestEntity);
			returnstr = executePost(post);
		} catch (Exception ex) {
			// A failure before the request runs returns "err:post" followed by the exception text
			// in place of a body.
			returnstr = "err:post" + ex.toString();
			ex.printStackTrace();
		}
		return returnstr;
	}

	private String executePost(HttpPost post) {
		String result = null;
		HttpResponse response = null;
		DefaultHttpClient httpClient = null;
		try {
			httpClient = new DefaultHttpClient(getHttpParams());

			response = httpClient.execute(post);
			result = netManager.getStringFromHttpResponse(response);
		} catch (Exception e) {
			// Errors while executing or reading are only printed here, so getNetReturn then
			// returns null rather than an "err:post" string.
			e.printStackTrace();
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	private HttpParams getHttpParams() {
		return AlrinorNetManager.getHttpConnectionParams();
	}

}
