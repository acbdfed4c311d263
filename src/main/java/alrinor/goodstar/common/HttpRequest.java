/*
 * Sends one POST per call through execute and reads the reply in three ways: as text, as a stream,
 * or as status plus text. Each call builds a fresh client with the manager's connection
 * parameters. The request params may be set at construction or later through initParams, and must
 * be set before a call for the request to carry a body.
 */
package alrinor.goodstar.common;

import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * POSTs the manager's form pairs, or its JSON body, to its URL in UTF-8, with the request head.
 * Failures give null.
 */
public class HttpRequest implements NetStrategy {
	private static final String tag = HttpRequest.class.getSimpleName();
	private AlrinorNetManager manager;
	private DataClass.NetParams params;

	public HttpRequest(AlrinorNetManager manager) {
		this.manager = manager;
	}

	public HttpRequest(AlrinorNetManager manager, DataClass.NetParams params) {
		this.manager = manager;
		this.params = params;
	}

	@Override
	public void initParams(DataClass.NetParams params) {
		this.params = params;
	}

	private HttpResponse execute() throws Exception {
		HttpPost post = new HttpPost(manager.getRequestUrl());
		RequestHead head = RequestHead.getRequestHead();
		// Without a request head the extra headers are skipped and the post goes out without them.
		if (head != null) {
			post.addHeader("X-Client-Version", head.clientVersion);
			post.addHeader("X-Device-Id", head.deviceId);
			post.addHeader("X-Page-Code", head.operation.pageCode);
			post.addHeader("X-Action-Code", head.operation.actionCode);
		}
		// A JSON body wins when both JSON and form params are present.
		if (params != null && params.getNetParamsForJson() != null) {
			StringEntity entity = new StringEntity(manager.getRequestParamsForJson(params.getNetParamsForJson()).toString(), HTTP.UTF_8);
			entity.setContentType("application/json; charset=UTF-8");
			post.setEntity(entity);
		} else if (params != null && params.getNetParams() != null) {
			List<NameValuePair> pairs = manager.getRequestParams(params.getNetParams());
			// Null pairs leave the post without a body.
			if (pairs != null) {
				post.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));
			}
		}
		return new DefaultHttpClient(AlrinorNetManager.getHttpConnectionParams()).execute(post);
	}

	@Override
	public String getNetReturn() {
		try {
			// The text is read whatever the status code is; only getNetInputStream checks for 200.
			return manager.getStringFromHttpResponse(execute());
		} catch (Exception e) {
			Logger.e(tag, "request failed: " + e);
			return null;
		}
	}

	@Override
	public InputStream getNetInputStream() {
		try {
			HttpResponse response = execute();
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// The open stream goes to the caller, who must close it.
				return response.getEntity().getContent();
			}
		} catch (Exception e) {
			Logger.e(tag, "request failed: " + e);
		}
		return null;
	}

	@Override
	public NetResponse getNetResponse() {
		try {
			HttpResponse response = execute();
			return new NetResponse(response.getStatusLine().getStatusCode(), manager.getStringFromHttpResponse(response));
		} catch (Exception e) {
			Logger.e(tag, "request failed: " + e);
			// Status 0 with null text marks a request that never got a reply.
			return new NetResponse(0, null);
		}
	}
}
