/*
 * Loads one page of star-show images through the DataTask steps. The constructor turns loading
 * off, onPreExecute starts the refresh indicator, and doInBackground fills imageInfos from the
 * network using StarShowNetParams built from type and page. showData or showErr then finishes the
 * job. showErr and the empty branch of showData turn loading back on; the data branch leaves that
 * to the activity.
 */
package unnamed;

import android.widget.Toast;

import alrinor.goodstar.activity.starshow.StarShowActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.ImageInfos;

public class StarShowDataTask implements DataTask {
	final StarShowActivity activity;
	int page;
	int type;
	private ImageInfos imageInfos;
	private DataClassDecorator<ImageInfos> dataTask;

	public StarShowDataTask(StarShowActivity activity, int type, int page) {
		this.activity = activity;
		// Disabled in the constructor, so a bottom-of-scroll request is blocked as soon as this
		// task exists, before it runs.
		StarShowActivity.setLoadEnabled(activity, false);
		this.page = page;
		this.type = type;
		this.imageInfos = new ImageInfos();
		this.dataTask = new DataClassDecorator<ImageInfos>(this.imageInfos);
	}

	@Override
	public void onPreExecute() {
		StarShowActivity.startRefreshFor(this.activity);
	}

	@Override
	public boolean doInBackground() {
		this.dataTask.getDataClassFromNet(new StarShowNetParams(this), this.activity.getApplicationContext());
		// Success needs a non-null return head whose code reports success.
		return (this.dataTask.returnHead != null) && (this.dataTask.returnHead.isSuccessByCode());
	}

	@Override
	public void showErr() {
		Toast.makeText(this.activity, "加载失败...", Toast.LENGTH_SHORT).show();
		StarShowActivity.setLoadEnabled(this.activity, true);
		StarShowActivity.stopRefreshFor(this.activity);
	}

	@Override
	public void showData() {
		if ((this.imageInfos != null) && (this.imageInfos.imageInfoList != null)) {
			// The page index advances before the log, so the logged page is the index minus one:
			// index 4 logs page 3, the page just received.
			StarShowActivity.nextPageIndex(this.activity);
			int count = this.imageInfos.imageInfoList.size();
			Logger.d("starShow", "pageCount=" + count + ";page=" + (StarShowActivity.getPageIndex(this.activity) - 1));
			StarShowActivity.loadImagesFor(this.activity, this.page, count, this.imageInfos);
		} else {
			// A null list means there are no more items, so the page index is not advanced.
			Toast.makeText(this.activity, "没有更多搭配了...", Toast.LENGTH_SHORT).show();
			StarShowActivity.setLoadEnabled(this.activity, true);
			StarShowActivity.stopRefreshFor(this.activity);

		}
	}
}
