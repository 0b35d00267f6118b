/*
 * Loads manual.pdf from the app's assets into the PDFView on creation and hands load, page,
 * scroll, error and draw events to listener objects that are given this activity.
 */
package com.hy.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.hy.p.R;

/**
 * Shows the manual (assets/manual.pdf).
 */
public class ShowPDFActivity extends AppCompatActivity {
  PDFView pdfView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_pdf);
    pdfView = findViewById(R.id.pdf_view);
    // load() must come last: it starts loading with the callbacks set before it.
    pdfView.fromAsset("manual.pdf")
        .onLoad(new ShowPDFLoadCompleteListener(this))
        .onPageChange(new ShowPDFPageChangeListener(this))
        .onPageScroll(new ShowPDFPageScrollListener(this))
        .onError(new ShowPDFErrorListener(this))
        .onDraw(new ShowPDFLayerDrawnListener(this))
        .load();
  }
}
