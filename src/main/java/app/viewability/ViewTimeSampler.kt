package app.viewability

import app.config.ViewabilityConfig
import app.event.EventController
import app.event.ViewEventSink
import app.tracking.ViewTimeListener
import com.hyprmx.android.sdk.assert_.ThreadAssert
import java.util.Random

/**
 * Forwards reported view times to the event controller, subject to a sampling rate.
 *
 * @param eventController - For send view times to
 */
class ViewTimeSampler(
    val eventController: EventController,
    val defaultSampleRate: Float,
    val viewingToken: String,
    val viewingId: String,
    val threadAssert: ThreadAssert
) : ViewTimeListener {

    val random: Random = Random()

    override fun onReset() {
        // no-op
    }

    /**
     * Sends a positive view time to the controller when it passes the sampling check.
     */
    override fun reportViewTime(viewTime: Long) {
        // Zero or negative times are dropped before the thread check or sampling.
        if (viewTime > 0) {
            threadAssert.runningOnMainThread()
            // A rate of 0.3 sends roughly 30% of reports.
            val percent = random.nextFloat()
            // The saved config rate wins whenever it is zero or more; nextFloat is in [0, 1), so 0
            // never sends and 1 always sends.
            val shouldSend = if (ViewabilityConfig.instance.savedSampleRate() >= 0) {
                //if sample rate saved from viewability config is in bounds
                percent < ViewabilityConfig.instance.savedSampleRate()
            } else if (defaultSampleRate != -1.0f) {
                //if defaultSampleRate from controller is in bounds
                percent < defaultSampleRate
            } else {
                //Should revert to 20% event sampling rate if all other options are out of bounds
                percent <= 0.2f
            }

            // The cast throws if the controller does not implement ViewEventSink.
            if (shouldSend) {
                (eventController as ViewEventSink).sendViewTime(viewingToken, viewingId, viewTime.toString())
            }
        }
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onVisible() {}

    override fun onHidden() {}

    override fun onFocusGained() {}

    override fun onFocusLost() {}

    override fun onAttached() {}

    override fun onDetached() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onComplete() {}

    override fun onError() {}

    override fun onDispose() {}
}
