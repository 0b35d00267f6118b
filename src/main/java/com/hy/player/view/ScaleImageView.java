/*
 * An image view that fits its drawable once, on a global layout after attach, and only when the
 * display width read at construction is 480, 320 or 240 pixels. The fit shrinks the view's layout
 * params to 80% of its current size and draws the drawable at 80% scale, centered in that size,
 * through the image matrix. The image matrix is baseMatrix followed by userMatrix, and applyMatrix
 * resets userMatrix first, so only baseMatrix takes effect.
 */
package com.hy.player.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * baseMatrix holds the fit, userMatrix is reset before each use, and displayMatrix is their
     * product, reused on every call.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private int screenWidth;
    private boolean autoScaleEnabled = true;

    public ScaleImageView(Context context) {
        super(context);
        readScreenWidth(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readScreenWidth(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readScreenWidth(context);
    }

    private void readScreenWidth(Context context) {
        // The context must be an Activity; any other context fails on this cast.
        screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    }

    public void fitToView() {
        // Cleared first, so the layout pass caused by setLayoutParams does not run the fit again.
        // Fitting happens at most once, once there is a drawable.
        autoScaleEnabled = false;
        super.setScaleType(ImageView.ScaleType.MATRIX);

        // Scale type is already MATRIX and autoScaleEnabled cleared on this return, so other
        // widths are never fitted and later layouts do not retry.
        if((screenWidth != 480) && (screenWidth != 320) && (screenWidth != 240)){
            return;
        }

        final Drawable d = getDrawable();
        if (d == null) {
            // No image yet (e.g. still loading): the fit waits for a layout after it is set.
            autoScaleEnabled = true;
            return;
        }

        // Example: a 400x300 view becomes 320x240. A 200x100 drawable is scaled to 160x80 and
        // translated to ((320-160)/2, (240-80)/2) = (80,80).
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();
        // resize
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutWidth *= 0.8F;
            layoutHeight *= 0.8F;
            layoutWidth = (int) layoutWidth;
            layoutHeight = (int) layoutHeight;
            lp.width = (int) layoutWidth;
            lp.height = (int) layoutHeight;
            setLayoutParams(lp);
        } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            layoutWidth *= 0.8F;
            layoutHeight *= 0.8F;
            layoutWidth = (int) layoutWidth;
            layoutHeight = (int) layoutHeight;
            lp.width = (int) layoutWidth;
            lp.height = (int) layoutHeight;
            setLayoutParams(lp);
        }

        int intrinsicWidth = d.getIntrinsicWidth();
        int intrinsicHeight = d.getIntrinsicHeight();

        // reset clears the previous fit, so a repeated fit does not scale twice.
        baseMatrix.reset();
        float widthScale = 0.8f;
        float heightScale = 0.8f;
        baseMatrix.postScale(widthScale, heightScale);
        baseMatrix.postTranslate((layoutWidth - widthScale * intrinsicWidth) / 2F, (layoutHeight - heightScale * intrinsicHeight) / 2F);

        applyMatrix();
    }

    private void applyMatrix() {
        if (userMatrix == null)
            return;

        userMatrix.reset();
        setImageMatrix(getDisplayMatrix());
    }

    /**
     * Returns the same Matrix object on each call, overwritten each time.
     */
    protected Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        return displayMatrix;
    }

    /**
     * Runs on every global layout, but fits only while autoScaleEnabled is set.
     */
    public void onGlobalLayout() {
        if (autoScaleEnabled)
            fitToView();
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so the listener lives only while the view is
        // in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

}
