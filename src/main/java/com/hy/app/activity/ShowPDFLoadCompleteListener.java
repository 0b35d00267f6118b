/*
 * Load callback for the PDF viewer that logs the page count when loading completes and takes no
 * other action.
 */
package com.hy.app.activity;

import android.util.Log;

class ShowPDFLoadCompleteListener implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener {
  final ShowPDFActivity activity;

  ShowPDFLoadCompleteListener(ShowPDFActivity activity) { this.activity = activity; }

  @Override public void loadComplete(int nbPages) {
    Log.d("ShowPDFActivity", "loadComplete nbPages:" + nbPages);
  }
}
