/*
 * Receives messages on the looper it was given; SoundPlayer passes the main looper. Every message,
 * including the what-0 message posted after each sample load, returns without any action.
 */
package com.hy.p.device2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SoundHandler extends Handler {
    final SoundPlayer owner;

    SoundHandler(SoundPlayer soundPlayer, Looper looper) {
        super(looper);
        this.owner = soundPlayer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                return;
            default:
                return;
        }
    }
}
