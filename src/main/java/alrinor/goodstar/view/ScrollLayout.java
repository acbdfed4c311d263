/*
 * Shows one page at a time by scrolling its own content to page index times width. Touches go to
 * the children until the finger has moved sideways past the touch slop, measured from the down
 * point only; vertical movement never takes the gesture. From then on the layout follows the
 * finger. On release, snapToScreen starts a Scroller animation that computeScroll plays frame by
 * frame.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: its children are full-size pages laid out side by side. A swipe, or a drag
 * past half a page, snaps to the next or previous page, and the page listener is told after
 * every page change.
 */
public class ScrollLayout extends ViewGroup {
	private final Scroller scroller;
	private final int touchSlop;
	private int curScreen;
	private float downX;
	private float lastX;
	private boolean dragging;
	private ScrollLayout.PageListener pageListener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getCurScreen() {
		return curScreen;
	}

	public void setPageListener(ScrollLayout.PageListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child gets the parent's own specs, so with exact specs every page is exactly
			// the size of the layout.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// Page i spans i*width to (i+1)*width, e.g. width 480 puts page 2 at 960 to 1440.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Children may have been removed since the last layout, so curScreen is pulled back to the
		// last page, or to 0 when there are none.
		if (curScreen >= getChildCount()) {
			curScreen = Math.max(getChildCount() - 1, 0);
		}
		scrollTo(curScreen * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
			dragging = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			downX = lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// After an intercept the down event never reaches this method, so lastX still holds
			// the down position from onInterceptTouchEvent and the first move scrolls by the whole
			// distance so far.
			scrollBy((int) (lastX - ev.getX()), 0);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float moved = downX - ev.getX();
			// The threshold is a quarter page: width 480 needs more than 120 px. A leftward drag
			// (moved > 0) goes to the next page.
			if (moved > getWidth() / 4 || moved < -getWidth() / 4) {
				snapToScreen(curScreen + (moved > 0 ? 1 : -1));
			} else {
				snapToScreen(curScreen);
			}
			break;
		}
		return true;
	}

	private void snapToScreen(int screen) {
		// Clamped so a swipe past the first or last page snaps back. The duration is 2 ms per
		// pixel, e.g. 480 px takes 960 ms.
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		int delta = screen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		boolean changed = screen != curScreen;
		curScreen = screen;
		invalidate();
		// The listener is told as the animation starts, not when it ends, and only when the page
		// really changes.
		if (changed && pageListener != null) {
			pageListener.page();
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public interface PageListener {
		void page();
	}
}
