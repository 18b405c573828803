/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, package
 * com.github.barteksc.pdfviewer), not served in a version that fits (the served fork needs
 * androidx): told of every scroll: the current page and how far through
 * the document the view is (0 at the start, 1 at the end).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
