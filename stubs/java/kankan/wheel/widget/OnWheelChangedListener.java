/*
 * Stand-in for kankan.wheel.widget.OnWheelChangedListener of the android-wheel widget
 * (Apache License 2.0, not served by any registry): only the members the app calls.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	/** Called when the wheel's current item changes from oldValue to newValue. */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
