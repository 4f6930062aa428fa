/*
 * Tests for the sampler: each test feeds view times to reportViewTime and checks the triples
 * recorded by the fake controller. The cases cover dropping non-positive times, a saved config
 * rate overriding the default, and a 0.2 rate when both rates are negative. The config singleton
 * is shared, so it is reset after every test.
 */
package app.viewability

import app.config.ViewabilityConfig
import app.event.EventController
import app.event.ViewEventSink
import com.hyprmx.android.sdk.assert_.ThreadAssert
import java.util.Random
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class ViewTimeSamplerTest {
    private val sent = mutableListOf<List<String>>()
    /**
     * Implements both interfaces so the sampler can send through it; each send is kept as a token,
     * id, time list.
     */
    private val controller = object : EventController, ViewEventSink {
        override fun sendViewTime(viewingToken: String, viewingId: String, viewTime: String) {
            sent += listOf(viewingToken, viewingId, viewTime)
        }
    }

    private fun sampler(defaultRate: Float) = ViewTimeSampler(controller, defaultRate, "token", "id", ThreadAssert())

    @AfterTest
    fun resetRate() {
        // Undoes savedRateWinsOverDefault's rate of 0, so later tests see no saved rate.
        ViewabilityConfig.instance.sampleRate = -1f
    }

    @Test
    fun sendsPositiveViewTimes() {
        val sampler = sampler(1f)
        sampler.reportViewTime(0)
        sampler.reportViewTime(-5)
        sampler.reportViewTime(1500)
        // The sends for 0 and -5 must not appear; with rate 1, only 1500 is sent.
        assertEquals(listOf(listOf("token", "id", "1500")), sent)
    }

    @Test
    fun savedRateWinsOverDefault() {
        ViewabilityConfig.instance.sampleRate = 0f
        val sampler = sampler(1f)
        repeat(50) { sampler.reportViewTime(100) }
        assertEquals(0, sent.size)
    }

    @Test
    fun fallsBackToTwentyPercent() {
        val sampler = sampler(-1f)
        // Seeding 7 lets Random(7) replay the same 500 draws, so the expected count equals draws
        // at or below 0.2.
        sampler.random.setSeed(7)
        repeat(500) { sampler.reportViewTime(100) }
        val same = Random(7)
        assertEquals((1..500).count { same.nextFloat() <= 0.2f }, sent.size)
    }
}
