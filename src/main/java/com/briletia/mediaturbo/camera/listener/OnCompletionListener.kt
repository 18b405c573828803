/*
 * Callback that receives a file path once some output has been finished.
 */
package com.briletia.mediaturbo.camera.listener

interface OnCompletionListener {
    fun onCompletion(path: String)
}
