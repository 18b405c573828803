/*
 * Chains child filters so that each one's output texture is the next one's input. Size and release
 * calls go to every child in list order, and the group draws nothing of its own beyond what the
 * filters list holds.
 */
package com.briletia.mediaturbo.gles.filter

import java.nio.FloatBuffer

abstract class BaseFilterGroup : NormalFilter() {
    val filters: ArrayList<BaseFilter> = ArrayList()

    override fun resize(width: Int, height: Int) {
        for (filter in filters) {
            filter.resize(width, height)
        }
    }

    override fun draw(textureId: Int, vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer, toScreen: Boolean) {
        var id = textureId
        var i = 0
        for (filter in filters) {
            // Every filter but the last renders offscreen through process; the last one draws with
            // the caller's toScreen flag. An empty list draws nothing.
            if (i == filters.size - 1) {
                filter.draw(id, vertexBuffer, textureBuffer, toScreen)
            } else {
                id = filter.process(id, vertexBuffer, textureBuffer)
            }
            i++;
        }
    }

    override fun process(textureId: Int, vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer): Int {
        var id = textureId
        for (filter in filters) {
            id = filter.process(id, vertexBuffer, textureBuffer)
        }
        // With an empty list the input id comes back unchanged.
        return id
    }

    override fun setOutputSize(width: Int, height: Int) {
        for (filter in filters) {
            filter.setOutputSize(width, height)
        }
    }

    override fun setInputSize(width: Int, height: Int) {
        for (filter in filters) {
            filter.setInputSize(width, height)
        }
    }

    override fun release() {
        for (filter in filters) {
            filter.release()
        }
    }
}
