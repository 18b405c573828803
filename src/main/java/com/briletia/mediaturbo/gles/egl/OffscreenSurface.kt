/*
 * Pbuffer surface whose fixed size is set at construction, freed by release().
 */
package com.briletia.mediaturbo.gles.egl

class OffscreenSurface(eglCore: EglCore, width:Int, height:Int) : EglSurfaceBase(eglCore) {
    init {
        createOffscreenSurface(width, height)
    }

    fun release() {
        releaseSurface()
    }
}
