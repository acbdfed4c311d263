/*
 * Handles what value 1, which WaterpullTouchListener sends after a touch ends. It reports the
 * WaterpullScrollView's position to its scroll listener as bottom, top or in between; each call is
 * skipped when there is no listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.view.WaterpullScrollView;

public class WaterpullScrollHandler extends Handler
{
	final WaterpullScrollView view;
	public WaterpullScrollHandler(final WaterpullScrollView view){
		this.view = view;
	}
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch(msg.what)
		{
			case 1:
				// Bottom is checked first, with 20 pixels of slack. For example, child height
				// 1000, view height 400 and scrollY 590 gives 980 <= 990, so onBottom fires.
				// Content shorter than the view therefore reports bottom even at scrollY 0.
				if ((WaterpullScrollView.getChildView(view).getMeasuredHeight() - 20) <= view.getScrollY()+ view.getHeight()){
					if (WaterpullScrollView.getScrollListener(view) != null)
					{
						WaterpullScrollView.getScrollListener(view).onBottom();
					}
				}else if (view.getScrollY() == 0){
					if (WaterpullScrollView.getScrollListener(view) != null)
					{
						WaterpullScrollView.getScrollListener(view).onTop();
					}
				}else
				{
					if (WaterpullScrollView.getScrollListener(view) != null)
						WaterpullScrollView.getScrollListener(view).onScroll();
				}
				break;
			default:
				break;
		}
	}
}
