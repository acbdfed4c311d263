/*
 * Share click handler for the collocation image screen. It builds the local file path of the
 * current page's first suit photo and passes it to the activity's share dialog. The name comes
 * from ImageFileNameUtil for the CollocationImgActivity type, and the folder is alrinor_app/img
 * under the SD card path.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.ImageFileNameUtil;

/**
 * 分享搭配按钮点击监听器
 *
 */
public class CollocationShareClickListener implements View.OnClickListener {
	
	final CollocationImgActivity activity;
	
	public CollocationShareClickListener(CollocationImgActivity activity) {
		this.activity=activity;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The file name comes from the first photo of the current page's suit, so that page needs
		// at least one photo.
		String imgName=ImageFileNameUtil.getLocalDiskName(CollocationImgActivity.getCollocation(activity).collocationList.get(CollocationImgActivity.getCurrentPage(activity)).photoList.get(0).suitPhotoId, ImageFileNameUtil.ImageFileNameType.CollocationImgActivity);
		String path=AppUtil.getSDPath();
		// Without an SD card path nothing happens and no dialog is shown.
		if(path!=null){
			// Drops one trailing slash so the join has a single separator, e.g. "/sdcard/" gives
			// "/sdcard/alrinor_app/img/name".
			if(path.endsWith("/")){
				path=path.substring(0, path.length()-1);
			}
			// The path is built whether or not the file exists, and showShareDialog receives it as
			// it is.
			String imgPath=path+"/alrinor_app/img"+"/"+imgName;
			CollocationImgActivity.showShareDialog(activity, imgPath);
		}
	}
}
