package app.event

/** Receives the view times that the sampler sends. */
interface ViewEventSink {
    fun sendViewTime(viewingToken: String, viewingId: String, viewTime: String)
}
