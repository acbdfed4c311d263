/*
 * Handler that calls the service's updateUI when it receives a message with what 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.service.MessageService;

public class UiUpdateHandler extends Handler {
    final MessageService service;

    public UiUpdateHandler(MessageService service) {
        // The no-argument constructor binds to the creating thread's Looper, so updateUI runs on
        // that thread.
        super();

        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Other what values are ignored.
            case 0:
                service.updateUI();
                break;
        }
    }
}
