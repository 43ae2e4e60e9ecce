/*
 * Runs status refreshes for the jalnonor screen on the handler's thread when a message arrives.
 */
package com.jalnonor.overclock;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final jalnonor owner;

    MessageHandler(jalnonor owner){this.owner = owner;}

    @Override
    public void handleMessage(Message msg) {
        // Only what == 0 triggers a refresh; any other code is ignored.
        switch(msg.what){
            case 0:
                owner.refresh_status_text();
                break;
        }
    }
}
