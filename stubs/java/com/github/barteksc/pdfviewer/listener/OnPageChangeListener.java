// Stand-in for the listener of the same name of the PDF view library com.github.barteksc:android-pdf-viewer (not on Maven Central).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
