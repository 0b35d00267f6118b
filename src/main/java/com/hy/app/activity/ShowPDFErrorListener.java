/*
 * Error callback for the PDF viewer: it only prints the throwable's stack trace and does not touch
 * the activity.
 */
package com.hy.app.activity;

class ShowPDFErrorListener implements com.github.barteksc.pdfviewer.listener.OnErrorListener {
  final ShowPDFActivity activity;

  ShowPDFErrorListener(ShowPDFActivity activity) { this.activity = activity; }

  @Override public void onError(Throwable error) {
    error.printStackTrace();
  }
}
