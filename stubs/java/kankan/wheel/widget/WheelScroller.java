/*
 * Stand-in for kankan.wheel.widget.WheelScroller of the android-wheel widget (Apache License 2.0,
 * not served by any registry): turns drags and flings into scroll distances for a WheelView. The
 * one-letter statics are the accessors the app's unnamed.WheelFlingListener calls.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import unnamed.WheelFlingListener;

/**
 * Turns touch moves into onScroll distances for its listener and animates scrolls and flings with
 * a Handler loop that re-posts the same message until the Scroller finishes; a SCROLL run then
 * calls justify, which starts a JUSTIFY run, and a finished JUSTIFY run calls finishScrolling, the
 * only place in this file where isScrollingPerformed is cleared and onFinished is sent.
 */
public class WheelScroller {

	/** What the scroller reports to its wheel. */
	public interface ScrollingListener {
		void onScroll(int distance);

		void onStarted();

		void onFinished();

		void onJustify();
	}

	public static final int MIN_DELTA_FOR_SCROLLING = 1;
	private static final int SCROLLING_DURATION = 400;
	private static final int MESSAGE_SCROLL = 0;
	private static final int MESSAGE_JUSTIFY = 1;

	private ScrollingListener listener;
	private GestureDetector gestureDetector;
	private Scroller scroller;
	private int lastScrollY;
	private float lastTouchedY;
	private boolean isScrollingPerformed;
	private Handler animationHandler = new AnimationHandler(this);

	public WheelScroller(Context context, ScrollingListener listener) {
		gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		this.listener = listener;
	}

	/** lastScrollY */
	public static int a(WheelScroller s) {
		return s.lastScrollY;
	}

	/** sets lastScrollY */
	public static void a(WheelScroller s, int y) {
		s.lastScrollY = y;
	}

	/** the Scroller */
	public static Scroller b(WheelScroller s) {
		return s.scroller;
	}

	/** setNextMessage */
	public static void b(WheelScroller s, int message) {
		s.setNextMessage(message);
	}

	public void scroll(int distance, int time) {
		scroller.forceFinished(true);
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
		setNextMessage(MESSAGE_SCROLL);
		startScrolling();
	}

	public void stopScrolling() {
		scroller.forceFinished(true);
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchedY = event.getY();
			scroller.forceFinished(true);
			clearMessages();
			break;
		case MotionEvent.ACTION_MOVE:
			int distanceY = (int) (event.getY() - lastTouchedY);
			if (distanceY != 0) {
				startScrolling();
				listener.onScroll(distanceY);
				lastTouchedY = event.getY();
			}
			break;
		}
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	private void setNextMessage(int message) {
		clearMessages();
		animationHandler.sendEmptyMessage(message);
	}

	private void clearMessages() {
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
	}

	private void justify() {
		listener.onJustify();
		setNextMessage(MESSAGE_JUSTIFY);
	}

	private void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			listener.onStarted();
		}
	}

	void finishScrolling() {
		if (isScrollingPerformed) {
			listener.onFinished();
			isScrollingPerformed = false;
		}
	}

	/** Steps a running scroll or fling and reports each step to the wheel. */
	private static class AnimationHandler extends Handler {
		final WheelScroller owner;

		AnimationHandler(WheelScroller owner) {
			this.owner = owner;
		}

		@Override
		public void handleMessage(Message msg) {
			Scroller scroller = owner.scroller;
			scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			int delta = owner.lastScrollY - currY;
			owner.lastScrollY = currY;
			if (delta != 0) {
				owner.listener.onScroll(delta);
			}
			if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
				scroller.forceFinished(true);
			}
			if (!scroller.isFinished()) {
				sendEmptyMessage(msg.what);
			} else if (msg.what == MESSAGE_SCROLL) {
				owner.justify();
			} else {
				owner.finishScrolling();
			}
		}
	}
}
