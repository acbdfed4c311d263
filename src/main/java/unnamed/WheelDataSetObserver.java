/*
 * Redraws the wheel when its data changes. A change passes false to invalidateWheel and an
 * invalidation passes true.
 */
package unnamed;

import android.database.DataSetObserver;

import kankan.wheel.widget.WheelView;

public class WheelDataSetObserver extends DataSetObserver {
	final WheelView view;

	public WheelDataSetObserver(WheelView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.invalidateWheel(false);
	}

	@Override
	public void onInvalidated() {
		view.invalidateWheel(true);
	}
}
