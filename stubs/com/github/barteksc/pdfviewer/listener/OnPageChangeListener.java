/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, package
 * com.github.barteksc.pdfviewer), not served in a version that fits (the served fork needs
 * androidx): told when another page becomes the current one (0-based).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
