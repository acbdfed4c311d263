/*
 * Supplies network parameters for one gallery image download by having RemcommendGalleyAdapter3
 * build them from the runnable's photo info and the adapter's image size. Width and height are
 * each reduced by the pixel value that AppUtil.dip2px returns for 4 dp on the adapter's context.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.RemcommendGalleyAdapter3;
import alrinor.goodstar.activity.recommend.RemcommendGalleyAdapter3.DownloadRunnable;
import alrinor.goodstar.common.DataClass.NetParams;
import alrinor.goodstar.util.AppUtil;

public class DownloadNetParams extends NetParams {

	public DownloadNetParams(DownloadRunnable runnable) {
		super();
		this.runnable = runnable;
	}

	final DownloadRunnable runnable;
	
	@Override
	public String[] getNetParams() {
		return RemcommendGalleyAdapter3.buildImageParams(runnable.adapter,DownloadRunnable.getPhotoInfo(runnable),
				RemcommendGalleyAdapter3.getImgWidth(runnable.adapter) - AppUtil.dip2px(RemcommendGalleyAdapter3.getContext(runnable.adapter), 4.0F),
				RemcommendGalleyAdapter3.getImgHeight(runnable.adapter) - AppUtil.dip2px(RemcommendGalleyAdapter3.getContext(runnable.adapter), 4.0F));
	}

}
