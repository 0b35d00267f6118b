package com.hy.player.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Message 1, posted 5 s after both sticks are let go in double-hide mode, fades both sticks out;
 * both must be pressed together again to show them.
 */
class RockerHandler extends Handler {
    final RockerControlSuperView view;

    RockerHandler(RockerControlSuperView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && view.leftControl != null && view.rightControl != null) {
            view.controlsShown = false;
            view.leftControl.startAnimation(view.hideAnimation);
            view.leftControl.setVisibility(View.INVISIBLE);
            view.rightControl.startAnimation(view.hideAnimation);
            view.rightControl.setVisibility(View.INVISIBLE);
        }
    }
}
