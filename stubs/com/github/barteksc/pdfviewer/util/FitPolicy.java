/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, package
 * com.github.barteksc.pdfviewer), not served in a version that fits (the served fork needs
 * androidx): how a page is scaled into the view.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
