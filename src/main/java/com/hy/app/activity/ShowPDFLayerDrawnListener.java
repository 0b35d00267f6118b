/*
 * Draw callback for the PDF viewer that only logs the canvas, page width and height and displayed
 * page on each layer draw; it draws nothing itself.
 */
package com.hy.app.activity;

import android.graphics.Canvas;
import android.util.Log;

class ShowPDFLayerDrawnListener implements com.github.barteksc.pdfviewer.listener.OnDrawListener {
  final ShowPDFActivity activity;

  ShowPDFLayerDrawnListener(ShowPDFActivity activity) { this.activity = activity; }

  @Override public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    Log.d("ShowPDFActivity", "onLayerDrawn canvas:"+canvas+" pageWidth:"+pageWidth+" pageHeight:"+pageHeight+" displayedPage:"+displayedPage);
  }
}
