/*
 * Handler that calls the fragment's refresh for messages with what 0 and ignores all others.
 */
package com.hy.p.fragment;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final FolderFragmentBase f;

    RefreshHandler(FolderFragmentBase f) {
        this.f = f;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            f.refresh();
        }
    }
}
