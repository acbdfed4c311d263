/*
 * Plain holder that a NetStrategy hands back from getNetResponse; both fields are public and can
 * be changed after construction.
 */
package alrinor.goodstar.common;

/**
 * HTTP status and reply text of one request; status 0 when no reply arrived.
 */
public class NetResponse {
	public int statusCode;
	public String body;

	public NetResponse(int statusCode, String body) {
		this.statusCode = statusCode;
		this.body = body;
	}
}
