/*
 * Reacts to the slide view's state changes. On state 1 it calls the fragment's unlock callback if
 * one is set, then dismisses the fragment. Other states are ignored.
 */
package com.hy.p.fragment;

import com.hy.player.view.SlideUnlockView;

class SlideUnlockListener implements SlideUnlockView.OnStateChangeListener {
    final SlideUnlockFragment fragment;

    SlideUnlockListener(SlideUnlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 1) {
            if (fragment.callback != null) {
                fragment.callback.onUnlock();
            }
            // Dismissal happens even when no callback is set.
            fragment.dismiss();
        }
    }
}
