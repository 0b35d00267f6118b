/*
 * Draws the image, then a stroked border over it whose paint uses a vertical linear gradient
 * between two fixed colors. The gradient is built once, on the first draw, from the height stored
 * by onSizeChanged. The canvas clip rectangle is also read once, on the first draw, and is reused
 * for the bottom, right and top edges. The left edge runs from the origin to the stored height.
 */
package com.hy.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GalleryItemView extends AppCompatImageView {

	private int[] gradientColors = new int[2];
	private int[] spareColors = new int[2];
	private float[] gradientPositions = new float[2];

	/**
	 * Set in onSizeChanged. viewHeight sizes both the gradient and the left border line.
	 */
	private int viewWidth;
	private int viewHeight;
	private LinearGradient gradient;
	private Paint paint;
	private Rect clipBounds;

	public GalleryItemView(Context context) {
		super(context);
		init();
	}

	public GalleryItemView(Context context,
						   AttributeSet attrs) {
		super(context, attrs, 0);
		init();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = getWidth();
		viewHeight = getHeight();
	}

	private void init() {
		paint = new Paint();
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.STROKE);

        // Gradient stops: the first color at position 0 (top) and the second at position 1
        // (bottom).
        gradientColors[0] = 0xff0c5b94;
        gradientPositions[0] = 0f;

        gradientColors[1] = 0xff0e95d5;
        gradientPositions[1] = 1f;
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The clip rectangle is read only on the first draw and reused for every later draw.
		if(clipBounds == null){
			clipBounds = readClipBounds(canvas);
		}

        // The gradient spans y 0 to viewHeight as it was on the first draw. With MIRROR tiling,
        // colors past that height reflect back rather than repeat.
        if(gradient == null) {
            // draw border
            gradient = new LinearGradient(0, 0, 0, viewHeight, gradientColors,
                    gradientPositions, Shader.TileMode.MIRROR);
            paint.setShader(gradient);
        }

        //left
        canvas.drawLine(0,0,2, viewHeight,paint);
        //bottom
        canvas.drawLine(clipBounds.left, clipBounds.bottom-1, clipBounds.right, clipBounds.bottom-1,paint);
        //right
        canvas.drawLine(clipBounds.right-1, clipBounds.top, clipBounds.right-1, clipBounds.bottom,paint);
        //top
        canvas.drawLine(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.top,paint);
    }

    /**
     * Returns the canvas's current clip rectangle in local coordinates. It is package-private and
     * kept separate from onDraw.
     */
    Rect readClipBounds(Canvas canvas) {
        return canvas.getClipBounds();
    }

}
