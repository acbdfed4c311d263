/*
 * A gesture listener for the wheel that consumes every scroll without acting and turns a fling
 * into a call on WheelScroller.b's result, bracketed by calls to WheelScroller.a and
 * WheelScroller.b with 0.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kankan.wheel.widget.WheelScroller;

public class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
	final WheelScroller scroller;
	
	public WheelFlingListener(WheelScroller scroller) {
		this.scroller = scroller;
	}

	@Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Returning true marks the scroll as consumed, though nothing is done with it.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    	WheelScroller.a(scroller, 0);
    	// The vertical velocity is negated, e.g. velocityY -1200 is passed as 1200. The horizontal
    	// arguments are all 0, and the last two limits span almost the whole int range.
    	WheelScroller.b(scroller).fling(0, WheelScroller.a(scroller), 0, 
    			(int) -velocityY,
    			0,
    			0, 
    			-Integer.MAX_VALUE, 
    			Integer.MAX_VALUE);
    	
    	WheelScroller.b(scroller, 0);
    	return true;
    }
}
