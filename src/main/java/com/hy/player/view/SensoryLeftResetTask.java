/*
 * Runnable that finds the view's top and bottom limits. It moves the point to top-center and then
 * bottom-center through updatePosition, records the resulting currentY each time, and then
 * restores the original point.
 */
package com.hy.player.view;

class SensoryLeftResetTask implements Runnable {

    final SensoryLeftView view;

    SensoryLeftResetTask(SensoryLeftView sensoryLeftView) {
        this.view = sensoryLeftView;
    }

    @Override
    public void run() {
        float x1 = view.currentX;
        float y1 = view.currentY;
        view.updatePosition(view.getWidth() / 2, 0.0f);
        view.topLimit = view.currentY;
        view.updatePosition(view.getWidth() / 2, view.getHeight());
        view.bottomLimit = view.currentY;
        view.updatePosition(x1, y1);
    }

}
