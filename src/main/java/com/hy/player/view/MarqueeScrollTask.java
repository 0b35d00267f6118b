/*
 * Runnable that starts one horizontal scroll on the view's scroller, from its current offset by
 * the stored distance over the stored duration, then redraws the view and clears its paused flag.
 */
package com.hy.player.view;

class MarqueeScrollTask implements Runnable {

    final MarqueeTextView view;

    final int distance;
    final int duration;

    MarqueeScrollTask(MarqueeTextView marqueeTextView, int distance, int duration) {
        this.view = marqueeTextView;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public void run() {
        view.scroller.startScroll(view.currentScrollX, 0, distance, 0, duration);
        view.invalidate();
        view.paused = false;
    }

}
