/*
 * Scroll callback for the PDF viewer that logs the page and position offset on each scroll and
 * takes no other action.
 */
package com.hy.app.activity;

import android.util.Log;

class ShowPDFPageScrollListener implements com.github.barteksc.pdfviewer.listener.OnPageScrollListener {
  final ShowPDFActivity activity;

  ShowPDFPageScrollListener(ShowPDFActivity activity) { this.activity = activity; }

  @Override public void onPageScrolled(int page, float positionOffset) {
    Log.d("ShowPDFActivity", "onPageScrolled page:"+page+" positionOffset:"+positionOffset);
  }
}
