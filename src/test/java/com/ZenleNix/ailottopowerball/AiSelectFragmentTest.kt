/*
 * Robolectric tests of the AI select screen, reached through MainActivity's navigation. They cover
 * picking from the grids, how slots sort, replace and clear, the semi-auto button's timers, and
 * the Intent sent for analysis. open starts the server, waits for navigation to be free, switches
 * to the screen and keeps its root view in v. The helpers read slot numbers from the slot images'
 * tags and find grid buttons by ids built from two-digit numbers.
 */
package com.ZenleNix.ailottopowerball

import android.os.Looper
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AiSelectFragmentTest
{
    private lateinit var activity: MainActivity
    private lateinit var v: View

    private fun open()
    {
        startServer()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("navigation") { activity.findViewById<Button>(R.id.btnNavAiSelect).isEnabled }
        activity.findViewById<Button>(R.id.btnNavAiSelect).performClick()
        // Runs the pending fragment transaction, so the fragment's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        v = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
    }

    private fun tap(vararg ids: Int) = ids.forEach { v.findViewById<View>(it).performClick() }

    // An empty slot reads as tag 0, as the checks after Clear show.
    private fun slots() = intArrayOf(R.id.imgB1, R.id.imgB2, R.id.imgB3, R.id.imgB4, R.id.imgB5, R.id.imgPB).map { v.findViewById<View>(it).tag.toString().toInt() }

    // Numbers are padded to two digits: white 7 becomes ib_select_B07 and Powerball 10 becomes
    // ib_select_PB10.
    private fun grid(n: Int, pb: Boolean = false) = v.findViewById<View>(v.resources.getIdentifier((if (pb) "ib_select_PB%02d" else "ib_select_B%02d").format(n), "id", v.context.packageName))

    private fun anal() = v.findViewById<View>(R.id.btnAnal).isEnabled

    @Test
    fun picksSixAndAnalysesThem()
    {
        open()
        tap(R.id.ib_select_B50, R.id.ib_select_B07, R.id.ib_select_B64, R.id.ib_select_B03, R.id.ib_select_B21)
        // Five white picks are not enough: btnAnal stays disabled until a Powerball is chosen.
        assertFalse(anal())
        tap(R.id.ib_select_PB10)
        // White slots come out sorted whatever the tap order: 50, 7, 64, 3, 21 becomes 3, 7, 21,
        // 50, 64.
        assertEquals(listOf(3, 7, 21, 50, 64, 10), slots())
        // A chosen number's grid button is disabled, so it cannot be picked twice.
        assertFalse(grid(50).isEnabled || grid(10, true).isEnabled)
        assertTrue(anal())
        tap(R.id.btnAnal)
        val i = shadowOf(activity).nextStartedActivity
        // getIntExtra defaults to 0 here, so a missing key would show up as 0 in the list.
        assertEquals(listOf(3, 7, 21, 50, 64, 10), listOf("B1", "B2", "B3", "B4", "B5", "PB").map { i.getIntExtra(it, 0) })
        assertEquals("Save", i.getStringExtra("ActionCd"))
    }

    // From empty (white balls, then the Powerball), then again after a white slot is removed (white balls only).
    @Test
    fun semiAutoFillsTheEmptySlots()
    {
        open()
        for (round in 1..2)
        {
            tap(R.id.btnSemiAuto)
            waitFor("semi-auto") { anal() }
            val s = slots()
            // Equal to its own sorted and distinct copy only when the whites are strictly
            // ascending with no repeats.
            assertEquals(s.take(5).sorted().distinct(), s.take(5))
            assertTrue(s.all { it > 0 })
            assertFalse(s.take(5).any { grid(it).isEnabled } || grid(s[5], true).isEnabled)
            // Removing slot 3 leaves four whites and the Powerball, so round 2 has one white slot
            // to fill.
            tap(R.id.imgB3)
            assertFalse(anal())
        }
    }

    // A second press, then Clear, or leaving the screen, stops every semi-auto timer.
    @Test
    fun semiAutoStopsOnClearAndWhenTheScreenGoes()
    {
        open()
        // Two presses before any wait; Clear must stop every timer they started.
        tap(R.id.btnSemiAuto, R.id.btnSemiAuto)
        waitFor("semi-auto") { anal() }
        tap(R.id.btnClear)
        shadowOf(Looper.getMainLooper()).idle()
        // A real sleep lets any timer due within that time fire, and idle then runs whatever it
        // posted.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
        // A timer that was still running would have refilled a slot by now.
        assertEquals(listOf(0, 0, 0, 0, 0, 0), slots())
        val failed = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // An exception thrown on a timer's thread after the screen has gone would not reach the
        // test thread. Collecting it through the default handler makes the test fail here.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failed.add(e) }
        try
        {
            tap(R.id.btnSemiAuto)
            // Home replaces the fragment while semi-auto is running.
            activity.findViewById<Button>(R.id.btnNavHome).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1200)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), failed)
        }
        finally
        {
            // Restored even on failure, so later tests keep the normal handler.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun sixthReplacesTheLargestThenRemoveAndClear()
    {
        open()
        tap(R.id.ib_select_B50, R.id.ib_select_B07, R.id.ib_select_B64, R.id.ib_select_B03, R.id.ib_select_B21, R.id.ib_select_PB10, R.id.ib_select_B30, R.id.ib_select_PB20)
        // The sixth white, 30, pushes out the largest, 64: 3, 7, 21, 50, 64 becomes 3, 7, 21, 30,
        // 50. The second Powerball, 20, replaces 10.
        assertEquals(listOf(3, 7, 21, 30, 50, 20), slots())
        // Numbers that were replaced become selectable again in the grid.
        assertTrue(grid(64).isEnabled && grid(10, true).isEnabled)
        tap(R.id.imgB2)
        // Removing slot 2 (7) shifts the later whites left and leaves 0 in slot 5.
        assertEquals(listOf(3, 21, 30, 50, 0, 20), slots())
        assertTrue(grid(7).isEnabled)
        assertFalse(anal())
        tap(R.id.btnClear)
        assertEquals(listOf(0, 0, 0, 0, 0, 0), slots())
        // Clear re-enables every grid button it had disabled.
        assertTrue(listOf(3, 21, 30, 50).all { grid(it).isEnabled } && grid(20, true).isEnabled)
    }
}
