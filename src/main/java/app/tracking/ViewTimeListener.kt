package app.tracking

/** Receives the view times and lifecycle events of a view. */
interface ViewTimeListener {
    fun onReset()
    fun reportViewTime(viewTime: Long)
    fun onPause()
    fun onResume()
    fun onVisible()
    fun onHidden()
    fun onFocusGained()
    fun onFocusLost()
    fun onAttached()
    fun onDetached()
    fun onStart()
    fun onStop()
    fun onComplete()
    fun onError()
    fun onDispose()
}
