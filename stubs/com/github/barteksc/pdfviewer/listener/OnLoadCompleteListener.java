/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, package
 * com.github.barteksc.pdfviewer), not served in a version that fits (the served fork needs
 * androidx): told the page count once the document is open.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
