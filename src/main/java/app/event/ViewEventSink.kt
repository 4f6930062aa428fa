package app.event

interface ViewEventSink {
    fun sendViewTime(viewingToken: String, viewingId: String, viewTime: String)
}
