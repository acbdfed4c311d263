/*
 * A Gallery that advances by one item per swipe. Each fling becomes a single D-pad key press in
 * the swipe's direction, and the Gallery's own fling scroll is not used.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 
 * 滑动切换的Gallery
 *
 */
public class AutoChangeGallery  extends Gallery {
	private AutoChangeGallery m_iact;
	
	public AutoChangeGallery(Context context) {
		super(context);
	}

	public AutoChangeGallery(Context context, AttributeSet attrs) {
		
		super(context, attrs);
	}

	public AutoChangeGallery(Context context, AttributeSet attrs, int defStyle) {
		
		super(context, attrs, defStyle);
	}
	
	
	public AutoChangeGallery getM_iact() {
		return m_iact;
	}
	
	public void setFrmHomeFoodActivity(AutoChangeGallery actv) {
		this.m_iact = actv;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		// A finger moving right (end x greater than start x) selects the previous item. For
		// example, a swipe from x=100 to x=300 sends KEYCODE_DPAD_LEFT. onKeyDown is called with a
		// null event.
		int keycode = isRightward(e1, e2)? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT; 
		onKeyDown(keycode, null);
		
		// super.onFling is never called, so returning true consumes the fling without any momentum
		// scrolling.
		return true;
	}
	
	private boolean isRightward(MotionEvent e1, MotionEvent e2) {
		return e2.getX()>e1.getX();
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
		
	}
	
}
