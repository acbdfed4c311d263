/*
 * When a finger lifts, posts what value 1 to the scroll view's scroll handler after a 200 ms
 * delay, but only if the view has a child and a scroll listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import alrinor.goodstar.view.WaterpullScrollView;

public class WaterpullTouchListener implements View.OnTouchListener
{
	final WaterpullScrollView view;
	public WaterpullTouchListener(final WaterpullScrollView view){
		this.view = view;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction()){
			case MotionEvent.ACTION_UP:
				if (WaterpullScrollView.getChildView(view) != null)
				{
					if (WaterpullScrollView.getScrollListener(view)!= null)
					{
						WaterpullScrollView.getScrollHandler(view).sendMessageDelayed(WaterpullScrollView.getScrollHandler(view).obtainMessage(1), 200);
					}
				}
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling, such as
		// scrolling, still runs.
		return false;
	}
}
