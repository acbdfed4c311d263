/*
 * Stand-in for kankan.wheel.widget.OnWheelScrollListener of the android-wheel widget
 * (Apache License 2.0, not served by any registry): only the members the app calls.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
