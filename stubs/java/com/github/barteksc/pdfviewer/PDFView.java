// Stand-in for com.github.barteksc.pdfviewer.PDFView of the PDF view library android-pdf-viewer,
// which Maven Central does not serve. It reads the PDF's page objects to count its pages and shows
// one page at a time as a plain sheet with its number; a tap turns to the next page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Configurator config;
    private int pageCount;
    private int page;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Configurator fromAsset(String name) {
        return new Configurator(name);
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub a tap turns to the next page and wraps from the last page to the first. The
        // library has no tap-to-turn and moves between pages by scrolling.
        if (event.getAction() == MotionEvent.ACTION_UP && pageCount > 0) {
            page = (page + 1) % pageCount;
            if (config.scrollListener != null) config.scrollListener.onPageScrolled(page, (float) page / pageCount);
            if (config.pageChangeListener != null) config.pageChangeListener.onPageChanged(page, pageCount);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints a numbered blank sheet, where the library renders the page's actual content.
        if (pageCount == 0) return;
        canvas.drawColor(Color.DKGRAY);
        float width = getWidth() * 0.9f, height = getHeight() * 0.9f;
        canvas.translate(getWidth() * 0.05f, getHeight() * 0.05f);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText((page + 1) + " / " + pageCount, width / 2, height / 2, paint);
        if (config.drawListener != null) config.drawListener.onLayerDrawn(canvas, width, height, page);
    }

    public class Configurator {
        private final String asset;
        private OnLoadCompleteListener loadListener;
        private OnPageChangeListener pageChangeListener;
        private OnPageScrollListener scrollListener;
        private OnErrorListener errorListener;
        private OnDrawListener drawListener;

        Configurator(String asset) {
            this.asset = asset;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            scrollListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            drawListener = listener;
            return this;
        }

        /**
         * Reads the asset and calls the load and page listeners synchronously inside load(). The
         * library decodes the document in the background and reports completion later.
         */
        public void load() {
            config = this;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = getContext().getAssets().open(asset)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
                Matcher matcher = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
                int count = 0;
                while (matcher.find()) count++;
                if (count == 0) throw new IOException(asset + " has no pages");
                pageCount = count;
                page = 0;
                if (loadListener != null) loadListener.loadComplete(pageCount);
                if (pageChangeListener != null) pageChangeListener.onPageChanged(page, pageCount);
                invalidate();
            } catch (IOException e) {
                if (errorListener != null) errorListener.onError(e);
            }
        }
    }
}
