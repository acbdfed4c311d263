/*
 * Forwards every scroll change of a ScrollView to one listener. Once bound, it hands its touch
 * events and a Handler to helper classes, which reach back through the static getters. getView
 * must run after the single child is added; until then the content view and handler stay null and
 * no touch listener is set. This class itself only calls onAutoScroll, from onScrollChanged, and
 * leaves onTop, onScroll and onBottom to those helpers.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.LazyScrollHandler;
import unnamed.LazyScrollTouchListener;

/**
 * ScrollView that tells its listener of every scroll change and, shortly after the finger lifts,
 * whether it stands at the top, at the bottom or in between.
 */
public class LazyScrollView extends ScrollView {
	private View view;
	private Handler handler;
	private LazyScrollView.OnScrollListener onScrollListener;

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static View getContentView(LazyScrollView scrollView) {
		return scrollView.view;
	}

	public static LazyScrollView.OnScrollListener getOnScrollListener(LazyScrollView scrollView) {
		return scrollView.onScrollListener;
	}

	public static Handler getScrollHandler(LazyScrollView scrollView) {
		return scrollView.handler;
	}

	/**
	 * Binds the content view and starts watching touches; call once the content is in place.
	 */
	public void getView() {
		// ScrollView holds at most one child, so index 0 is the whole content; it is null when
		// called before the content is added.
		view = getChildAt(0);
		if (view != null) {
			setOnTouchListener(new LazyScrollTouchListener(this));
			handler = new LazyScrollHandler(this);
		}
	}

	public void setOnScrollListener(LazyScrollView.OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Scroll changes that arrive before a listener is set are dropped.
		if (onScrollListener != null) {
			onScrollListener.onAutoScroll(l, t, oldl, oldt);
		}
	}

	public interface OnScrollListener {
		void onTop();

		void onScroll();

		void onBottom();

		void onAutoScroll(int l, int t, int oldl, int oldt);
	}
}
