/*
 * Share button handler for the star-show screen. It turns the first photo's id into a local file
 * name, places that name under the app's image folder on external storage, and opens the share
 * dialog with the full path.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.starshow.StarShowInfoActivity;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.ImageFileNameUtil;

public class StarShowShareClickListener implements View.OnClickListener {
	final StarShowInfoActivity activity;

	public StarShowShareClickListener(StarShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The file name comes from the first photo of the first set.
		String localDiskName = ImageFileNameUtil.getLocalDiskName(StarShowInfoActivity.getCollocationSets(activity).list.get(0).photoList
				.get(0).suitPhotoId, ImageFileNameUtil.ImageFileNameType.CollocationImgActivity);
		String sdPath = AppUtil.getSDPath();
		if (sdPath != null) {
			// A trailing slash is dropped so the joined path has no double slash. With no SD path,
			// nothing happens.
			if (sdPath.endsWith("/")) {
				sdPath = sdPath.substring(0, sdPath.length() - 1);
			}
			// For example, /sdcard/ is trimmed to /sdcard, which gives /sdcard/alrinor_app/img/
			// followed by the file name.
			StarShowInfoActivity.showShareDialogFor(activity, sdPath + "/alrinor_app/img" + "/" + localDiskName);
		}
	}
}
