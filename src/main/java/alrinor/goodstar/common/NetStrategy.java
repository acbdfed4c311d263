/*
 * Contract for a request sender: initParams is given the NetParams before one of the three getters
 * returns the reply as text, as a stream, or as status with body.
 */
package alrinor.goodstar.common;

import java.io.InputStream;

/**
 * 网络请求策略
 */
public interface NetStrategy {

	public void initParams(DataClass.NetParams params);

	/**
	 * The reply as text, null when the request failed.
	 */
	public String getNetReturn();

	/**
	 * The reply body as a stream, null when the request failed.
	 */
	public InputStream getNetInputStream();

	public NetResponse getNetResponse();
}
