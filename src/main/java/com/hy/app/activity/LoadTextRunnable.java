/*
 * Runnable that, when run, shows the text captured at construction in the activity's tips view.
 */
package com.hy.app.activity;

class LoadTextRunnable implements Runnable {

    final MainActivity activity;
    final String text;

    LoadTextRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.tipsView.showText(text);
    }

}
