/*
 * Stand-in for kankan.wheel.widget.adapters.AbstractWheelAdapter of the android-wheel widget
 * (Apache License 2.0, not served by any registry): the item source of a WheelView.
 */
package kankan.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelAdapter {
	private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	public abstract int getItemsCount();

	public abstract View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * Observers are only kept here; the library's adapter also has notify methods that call them.
	 */
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
