/*
 * Stand-in for com.github.barteksc:android-pdf-viewer's PDFView, which no registry here serves.
 * It holds only the members the app calls (fromStream, Configurator.load) and renders every page
 * with android.graphics.pdf.PdfRenderer into a vertical, scrollable column of images.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the stream to a temporary file, renders every page at once at the view's width (or the
 * screen's width before layout) and shows them as a scrolling column of images. This stub renders
 * on the calling thread and offers no zoom or swiping, while the library's PDFView decodes in the
 * background and draws pages as they scroll into view.
 */
public class PDFView extends RelativeLayout {
  private final LinearLayout pages;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ScrollView scrollView = new ScrollView(context);
    pages = new LinearLayout(context);
    pages.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT));
    addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public Configurator fromStream(InputStream stream) {
    return new Configurator(stream);
  }

  public class Configurator {
    private final InputStream stream;

    private Configurator(InputStream stream) {
      this.stream = stream;
    }

    /**
     * Renders on the calling thread and shows the pages on the main thread. PdfRenderer needs a
     * seekable file, so the stream is copied to the cache folder first.
     */
    public void load() {
      List<Bitmap> bitmaps = new ArrayList<>();
      File file = null;
      try {
        file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
          byte[] buffer = new byte[8192];
          int read;
          while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
          }
        }
        int targetWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor =
                 ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
          for (int i = 0; i < renderer.getPageCount(); i++) {
            try (PdfRenderer.Page page = renderer.openPage(i)) {
              int height = Math.max(1, page.getHeight() * targetWidth / Math.max(1, page.getWidth()));
              Bitmap bitmap = Bitmap.createBitmap(targetWidth, height, Bitmap.Config.ARGB_8888);
              bitmap.eraseColor(Color.WHITE);
              page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
              bitmaps.add(bitmap);
            }
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        if (file != null) {
          file.delete();
        }
      }
      new Handler(Looper.getMainLooper()).post(() -> {
        pages.removeAllViews();
        for (Bitmap bitmap : bitmaps) {
          ImageView image = new ImageView(getContext());
          image.setAdjustViewBounds(true);
          image.setImageBitmap(bitmap);
          pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
              LayoutParams.WRAP_CONTENT));
        }
      });
    }
  }
}
