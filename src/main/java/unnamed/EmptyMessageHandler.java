/*
 * Handler that reads each message's arg1 and takes no action for any value, 101 included.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class EmptyMessageHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
			case 101:
				break;
		}
	}
}
