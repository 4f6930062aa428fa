// Stand-in for the outside ad SDK's thread check, which is not to be had here.
package com.hyprmx.android.sdk.assert_

/** Takes the thread that creates it as the main thread. */
class ThreadAssert {
    private val mainThread = Thread.currentThread()

    fun runningOnMainThread() {
        check(Thread.currentThread() == mainThread) { "Not on the main thread" }
    }
}
