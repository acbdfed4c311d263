/*
 * Drives the star-show scroll view. Reaching the bottom asks for the next page when loading is
 * enabled, and each scroll step recycles FlowView tiles far from the viewport and reloads those
 * coming near it. For each column the activity keeps a top and bottom index bounding the loaded
 * rows, a map from row index to y position, and a last-row index. onAutoScroll moves each index by
 * at most one row per column per call.
 */
package unnamed;

import android.util.Log;
import android.widget.LinearLayout;

import alrinor.goodstar.activity.starshow.StarShowActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.view.FlowView;
import alrinor.goodstar.view.LazyScrollView.OnScrollListener;

public class StarShowScrollListener implements OnScrollListener {
	final StarShowActivity activity;

	public StarShowScrollListener(StarShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTop() {
		Log.d("LazyScroll", "Scroll to top");
	}

	@Override
	public void onScroll() {
	}

	@Override
	public void onBottom() {
		if (StarShowActivity.getLoadEnabled(this.activity))
			StarShowActivity.requestPageFor(this.activity);
	}

	@Override
	public void onAutoScroll(int l, int t, int oldl, int oldt) {
		Logger.d("starshow", "onAutoScroll() l=" + l + ";t=" + t + ";oldl=" + oldl + ";oldt=" + oldt);
		// Overwritten with the scroll view's measured height, which acts as the one-screen unit
		// for the load window below.
		activity.currentColumn = StarShowActivity.getScrollView(this.activity).getMeasuredHeight();
		Log.d("MainActivity", "scroll_height:" + activity.currentColumn);
		int k;
		// Scrolling down does nothing until the offset passes one screen height.
		if (t > oldt) {
			if (t > activity.currentColumn * 1) {
				k = 0;
				while (k < StarShowActivity.getColumnNum(activity)) {
					LinearLayout columnView = StarShowActivity.getColumns(activity).get(k);
					// The row after the bottom index, clamped to the last row, is reloaded once
					// its y is within two screens below the offset. With height 800 and t 1000, a
					// row at y 2600 or less qualifies.
					int bottomIndex = Math.min(StarShowActivity.getBottomIndexes(activity)[k] + 1, StarShowActivity.getLastRowIndexes(activity)[k]);
					if (StarShowActivity.getColumnRowMaps(activity)[k].get(bottomIndex) <= t + activity.currentColumn * 2) {
						((FlowView) columnView.getChildAt(bottomIndex)).Reload();
						StarShowActivity.getBottomIndexes(activity)[k] = bottomIndex;
					}

					Log.d("MainActivity", "headIndex:" + StarShowActivity.getTopIndexes(activity)[k] + "  footIndex:"
							+ StarShowActivity.getBottomIndexes(activity)[k] + "  headHeight:"
							+ StarShowActivity.getColumnRowMaps(activity)[k].get(StarShowActivity.getTopIndexes(activity)[k]));
					// Clamped too, so the top index never passes the column's last row.
					if (StarShowActivity.getTopIndexes(activity)[k] < StarShowActivity.getLastRowIndexes(activity)[k]
							&& StarShowActivity.getColumnRowMaps(activity)[k].get(StarShowActivity.getTopIndexes(activity)[k]) < t - activity.currentColumn
							* 1) {
						// A top row whose y is more than one screen above the offset is recycled
						// and skipped. With height 800 and t 1000, that means y below 200. The old
						// index is kept in i, so the row recycled is the one just passed.
						int i = StarShowActivity.getTopIndexes(activity)[k];
						StarShowActivity.getTopIndexes(activity)[k]++;
						((FlowView) columnView.getChildAt(i)).recycle();
						Log.d("MainActivity", "recycle,k:" + k + " headindex:"
								+ StarShowActivity.getTopIndexes(activity)[k]);
					}
					k++;
				}
			}
		} else {
			// When scrolling up or staying still, the bottom row is recycled once it starts more
			// than two screens below the offset. The row above the top index is reloaded once it
			// starts at or below one screen above the offset.
			k = 0;
			while (k < StarShowActivity.getColumnNum(activity)) {
				LinearLayout columnView = StarShowActivity.getColumns(activity).get(k);
				Integer footY = StarShowActivity.getColumnRowMaps(activity)[k].get(StarShowActivity.getBottomIndexes(activity)[k]);
				// Null-checked because the bottom index may name a row that has no entry in the
				// row map.
				if (footY != null && footY > t + activity.currentColumn * 2) {
					((FlowView) columnView.getChildAt(StarShowActivity.getBottomIndexes(activity)[k])).recycle();
					StarShowActivity.getBottomIndexes(activity)[k]--;
				}
				// At top index 0 nothing lies above, so nothing is reloaded; the Math.max calls
				// keep the index from dropping below 0.
				if (StarShowActivity.getTopIndexes(activity)[k] != 0) {
					int topY = StarShowActivity.getColumnRowMaps(activity)[k].get(Math.max(StarShowActivity.getTopIndexes(activity)[k] - 1, 0));
					if (topY >= t - activity.currentColumn * 1) {
						((FlowView) columnView.getChildAt(Math.max(StarShowActivity.getTopIndexes(activity)[k] - 1, 0))).Reload();
						StarShowActivity.getTopIndexes(activity)[k] = Math.max(StarShowActivity.getTopIndexes(activity)[k] - 1, 0);
					}
				}
				k++;
			}
		}
	}
}
