/*
 * Data task for the star-show detail screen. doInBackground installs a new sets object on the
 * activity, loads it over the network and returns whether the load succeeded; showErr shows a
 * failure toast and showData renders the first set. The task and the activity share the sets
 * object through static accessors, so showData must run after doInBackground has replaced it. The
 * constructor's varargs become the request row that StarShowInfoNetParams builds.
 */
package unnamed;

import android.widget.Toast;

import alrinor.goodstar.Alrinor;
import alrinor.goodstar.activity.recommend.CollocationsListViewAdapter;
import alrinor.goodstar.activity.starshow.StarShowInfoActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CollocationSetPictureS;

/**
 * Loads the star-show collocation sets into the activity and then fills its list, picture, share
 * and collect state.
 */
public class StarShowInfoLoadTask implements DataTask{

	final StarShowInfoActivity activity;
	String[] params;
	/**
	 * Built again on every doInBackground call, around the sets object just installed.
	 */
	private DataClassDecorator<CollocationSetPictureS> dataDecorator;

	public StarShowInfoLoadTask(StarShowInfoActivity activity,
			String... params) {
		super();
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void onPreExecute() {
		
	}

	@Override
	public boolean doInBackground() {
		// Installs a fresh, empty sets object in the activity first, so the decorator fills the
		// very object the activity reads in showData.
		StarShowInfoActivity.setCollocationSets(activity, new CollocationSetPictureS());
		this.dataDecorator = new DataClassDecorator<CollocationSetPictureS>(
				StarShowInfoActivity.getCollocationSets(activity));

		// The params object wraps this task, so the request reads params through it; the boolean
		// from the network load is returned unchanged.
		return this.dataDecorator.getDataClassFromNet(new StarShowInfoNetParams(this), activity.getApplicationContext());
	}

	@Override
	public void showErr() {
		Toast.makeText(activity.getApplicationContext(), "加载失败...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showData() {
		// Only the first collocation set is shown. An empty set list, or a first set with no
		// photos, gives the "no data" toast and leaves the views untouched.
		if (StarShowInfoActivity.getCollocationSets(activity).list
				.size() == 0
				|| StarShowInfoActivity.getCollocationSets(activity).list
						.get(0).photoList.size() == 0) {
			Toast.makeText(activity.getApplicationContext(), "没有数据...", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The first photo's id becomes the image path before the adapter and pictures are
			// bound.
			StarShowInfoActivity.setImagePath(activity, StarShowInfoActivity.getCollocationSets(activity).list
					.get(0).photoList.get(0).suitPhotoId);
			// The list view may be absent; the adapter is only set when it exists.
			if (StarShowInfoActivity.getListView(activity) != null) {
				StarShowInfoActivity.getListView(activity).setAdapter(
						new CollocationsListViewAdapter(activity,
								StarShowInfoActivity.getCollocationSets(activity).list
										.get(0), Alrinor
										.getWindowWidthInPx(activity)));
			}
			// Reached only with a non-empty first photo list, so the drawers are re-initialised
			// for every set that is shown.
			if (StarShowInfoActivity.getCollocationSets(activity).list
					.get(0).photoList != null
					&& StarShowInfoActivity.getCollocationSets(activity).list.get(0).photoList
							.size() > 0) {
				Logger
						.d(
								"showCollocationIView",
								"photoList.size() = "
										+ StarShowInfoActivity.getCollocationSets(activity).list
												.get(0).photoList.size());
				StarShowInfoActivity.reinitDrawersFor(activity);
			}
			// The first set's picture is applied whether or not the list view existed.
			StarShowInfoActivity.applyPictureFor(activity, StarShowInfoActivity.getCollocationSets(activity).list
					.get(0));
			// Share and collect state are bound last, after the picture is applied.
			activity.initShare();
			StarShowInfoActivity.bindCollectStateFor(activity);
		}
	}
	
}
