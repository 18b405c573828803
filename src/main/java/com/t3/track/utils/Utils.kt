/*
 * Builds a thread pool with no size limit that hands each task straight to a thread, creating
 * threads on demand and retiring idle ones after 60 seconds.
 */
package com.t3.track.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal fun createCachedThreadPool(): ExecutorService {
  return ThreadPoolExecutor(0, Integer.MAX_VALUE,60, TimeUnit.SECONDS,SynchronousQueue<Runnable>())
}
