/*
 * Page-change callback for the PDF viewer that logs the new page and the page count; it changes no
 * state.
 */
package com.hy.app.activity;

import android.util.Log;

class ShowPDFPageChangeListener implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener {
  final ShowPDFActivity activity;

  ShowPDFPageChangeListener(ShowPDFActivity activity) { this.activity = activity; }

  @Override public void onPageChanged(int page, int pageCount) {
    Log.d("ShowPDFActivity", "onPageChanged page:"+page+" pageCount:"+pageCount);
  }
}
