/*
 * Handles message 1, which the touch listener posts after a finger lifts, and tells the scroll
 * listener whether the view is at the bottom, at the top, or in between.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.view.LazyScrollView;

public class LazyScrollHandler extends Handler {

	final LazyScrollView scrollView;

	public LazyScrollHandler(LazyScrollView lazyScrollView) {
		scrollView = lazyScrollView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Bottom is checked first with 20 pixels of slack: with content 1000 tall and a 600-tall
		// view, scrollY 380 already counts as bottom. Content no taller than the view plus 20
		// therefore reports bottom even at scroll 0, never top.
		case 1:
			// 如果我们得到这个消息，就代表着我们的手指已经不在滚动了
			// 我们要获取控件的滚动距离
			if (LazyScrollView.getContentView(scrollView).getMeasuredHeight() - 20 <= scrollView.getScrollY() + scrollView.getHeight()) {
				// 证明已经到底了...
				if (LazyScrollView.getOnScrollListener(scrollView) != null) {
					LazyScrollView.getOnScrollListener(scrollView).onBottom();
				}
			} else if (scrollView.getScrollY() == 0) {
				// 证明已经到顶了...
				if (LazyScrollView.getOnScrollListener(scrollView) != null) {
					LazyScrollView.getOnScrollListener(scrollView).onTop();
				}
			} else {
				// 既不是到底也不是到顶，那么继续...
				if (LazyScrollView.getOnScrollListener(scrollView) != null) {
					LazyScrollView.getOnScrollListener(scrollView).onScroll();
				}
			}

			break;

		default:
			break;
		}
	}

}
