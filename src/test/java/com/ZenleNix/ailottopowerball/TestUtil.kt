package com.ZenleNix.ailottopowerball

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import powerballserver.PowerballServer

/** Starts the server stand-in that the app's ServerUrl setting points at. */
fun startServer() = PowerballServer.start()

/** Runs the main looper until the condition holds: OkHttp answers on its own thread. */
fun waitFor(what: String, seconds: Int = 15, condition: () -> Boolean)
{
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true)
    {
        shadowOf(Looper.getMainLooper()).idle()
        // The condition is checked before the deadline, so one that first holds on the last round
        // still passes.
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}
