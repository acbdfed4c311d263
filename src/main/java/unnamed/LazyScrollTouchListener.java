/*
 * When a finger lifts, schedules message 1 on the scroll view's handler 200 ms later, so the
 * handler can check the scroll position after the view has settled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import alrinor.goodstar.view.LazyScrollView;

public class LazyScrollTouchListener implements View.OnTouchListener {

	final LazyScrollView scrollView;

	public LazyScrollTouchListener(LazyScrollView lazyScrollView) {
		scrollView = lazyScrollView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// 当手指离开屏幕的时候给handler发送消息，200毫秒后..
			if (LazyScrollView.getContentView(scrollView) != null) {
				if (LazyScrollView.getOnScrollListener(scrollView) != null) {
					// Posted only when both a content view and a scroll listener exist.
					LazyScrollView.getScrollHandler(scrollView).sendMessageDelayed(LazyScrollView.getScrollHandler(scrollView).obtainMessage(1), 200);
				}
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
