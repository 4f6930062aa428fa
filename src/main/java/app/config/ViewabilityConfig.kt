package app.config

class ViewabilityConfig {
    /** The sample rate saved from the viewability config; negative while none is saved. */
    var sampleRate: Float = -1f

    fun savedSampleRate(): Float = sampleRate

    companion object {
        val instance = ViewabilityConfig()
    }
}
