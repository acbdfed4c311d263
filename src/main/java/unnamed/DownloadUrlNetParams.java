/*
 * Hands the URL array it was given to the request unchanged as its network parameters.
 * SuitImageDownloadTask passes its execute arguments here, so the first entry is the image URL.
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;
import alrinor.goodstar.common.DataClass;

class DownloadUrlNetParams extends DataClass.NetParams{
	final SuitImageDownloadTask task;
	final String[] urls;
	DownloadUrlNetParams(final SuitImageDownloadTask task,final String[] urls){
		this.task = task;
		this.urls = urls;
	}
	@Override
	public String[] getNetParams() {
		return urls;
	}
}
