/*
 * Handler for a WaterpullScrollView that reads each message's what value and takes no further
 * action.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.view.WaterpullScrollView;

public class WaterpullMessageHandler extends Handler
{
	final WaterpullScrollView view;
	public WaterpullMessageHandler(final WaterpullScrollView view){
		this.view = view;
	}
	@Override
	public void handleMessage(Message msg)
	{
		int what = msg.what;
	}
}
